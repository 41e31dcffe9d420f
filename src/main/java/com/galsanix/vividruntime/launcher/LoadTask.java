/*
 * Runs the launcher's APK version check, and only when the check returns true does it send
 * LaunchHandler message 1 to continue setup.
 */
package com.galsanix.vividruntime.launcher;

class LoadTask implements Runnable {
	private final Launcher launcher;

	LoadTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		if (launcher.checkApkVersion())
			launcher.handler.sendEmptyMessage(1);
	}
}
