// Stand-in for AndEngine's TMXObjectGroupProperty: a property of a TMX object group.
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty extends TMXProperty {
	public TMXObjectGroupProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
