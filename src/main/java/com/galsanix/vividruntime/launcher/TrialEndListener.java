/*
 * Runnable that ends a trial by shutting the launcher down, exactly as ExitTask does.
 */
package com.galsanix.vividruntime.launcher;

class TrialEndListener extends ExitTask {
	TrialEndListener(Launcher launcher) {
		super(launcher);
	}
}
