/*
 * Reads the status bar height as the top of the window's visible frame and stores it on the
 * launcher before loading starts, so loading can use that height.
 */
package com.galsanix.vividruntime.launcher;

import android.graphics.Rect;

class LayoutTask implements Runnable {
	private final Launcher launcher;

	LayoutTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		Rect frame = new Rect();
		launcher.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		launcher.statusBarHeight = frame.top;
		launcher.startLoading();
	}
}
