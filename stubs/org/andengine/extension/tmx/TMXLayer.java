// Stand-in for AndEngine's TMXLayer: a tile layer as a plain entity covering the map, from 0,0 to its width and height (no tiles drawn).
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	private final String mName;

	public TMXLayer(final String pName, final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
		this.mName = pName;
	}

	public String getName() {
		return this.mName;
	}
}
