/*
 * Contract LevelManager implements: a per-frame update and the creation of a given number of
 * levels.
 */
package com.welnetia.GameWorld.Level;

public interface LevelOperations {
    abstract void Update(float pSecond);
    abstract void createlevel(int nlevel);
}
