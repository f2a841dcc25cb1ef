package com.welnetia.GameWorld.Enemy;

/**
 * The Interface EnemyOperations defines the operations that can be performed
 * on the enemies of the game.
 */
public interface EnemyOperations {

	/**
	 * Updates the enemies.
	 *
	 * @param pSecond seconds elapsed since the last update
	 */
	public void Update(float pSecond);

	/**
	 * Creates an enemy of the given type at the given position.
	 */
	public void createEnemy(float px, float py, float uheight,
							float setEMoveSpeed, boolean isRight,int enemyType);
}
