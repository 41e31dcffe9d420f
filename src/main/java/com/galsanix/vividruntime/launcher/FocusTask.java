/*
 * Runnable that gives input focus to the launcher's runtime view when it runs.
 */
package com.galsanix.vividruntime.launcher;

class FocusTask implements Runnable {
	private final Launcher launcher;

	FocusTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		launcher.runtimeView.requestFocus();
	}
}
