/*
 * Contract HeroManager implements: set up the hero, advance it each frame, and create its sprite
 * at a position.
 */
package com.welnetia.GameWorld.Hero;

public interface IHeroManager {
    abstract void Init();
    abstract void Update(float pSeconds);
    abstract void createHero(float pX, float pY); 
}
