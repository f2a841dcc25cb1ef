package com.welnetia.scene;

/**
 * Background type held by GameScene; nothing is called on it.
 */
public class ParallaxBackground2d {
}
