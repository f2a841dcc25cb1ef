// Stand-in for AndEngine's AlphaParticleModifier: holds an alpha change over a span of a particle's life (order as the game's caller reads it).
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public final float mFromAlpha;
	public final float mToAlpha;
	public final float mFromTime;
	public final float mToTime;

	public AlphaParticleModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}
}
