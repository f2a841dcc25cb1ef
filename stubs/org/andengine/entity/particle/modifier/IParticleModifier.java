// Stand-in for AndEngine's IParticleModifier: marks what changes a particle of entity type T over its life.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
