// Stand-in for AndEngine's HorizontalAlign: how a Text lines up its lines.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
