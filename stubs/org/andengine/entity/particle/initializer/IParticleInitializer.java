// Stand-in for AndEngine's IParticleInitializer: marks what sets up a new particle of entity type T.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
