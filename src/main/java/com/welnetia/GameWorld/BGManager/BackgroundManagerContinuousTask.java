/*
 * Abstract base that adds nothing to IBackgroundManagerTask, so subclasses implement both of its
 * methods.
 */
package com.welnetia.GameWorld.BGManager;

public abstract class BackgroundManagerContinuousTask implements
		IBackgroundManagerTask {

}
