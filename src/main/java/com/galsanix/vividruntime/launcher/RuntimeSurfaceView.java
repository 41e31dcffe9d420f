/*
 * Surface the engine draws into. It keeps the launch settings given at construction, plus a screen
 * size and orientation set later, and starts the engine with all of them when its surface is
 * created. Focus changes on the view and on its window are reported to the launcher separately.
 */
package com.galsanix.vividruntime.launcher;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class RuntimeSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private final Launcher launcher;
	private final String rootDirectory;
	private final String appId;
	private final String[] arguments;
	private final Boolean debug;
	private final Boolean reschk;
	/**
	 * Must be set before the surface exists; otherwise the engine starts with zeros.
	 */
	private int screenWidth;
	private int screenHeight;
	private int screenOrientation;

	RuntimeSurfaceView(Launcher launcher, String rootDirectory, String appId,
			String[] arguments, Boolean debug, Boolean reschk) {
		super(launcher);
		this.launcher = launcher;
		this.rootDirectory = rootDirectory;
		this.appId = appId;
		this.arguments = arguments;
		this.debug = debug;
		this.reschk = reschk;
		// Focusable in touch mode too, so it can take key input after a touch.
		setFocusable(true);
		setFocusableInTouchMode(true);
		getHolder().addCallback(this);
	}

	void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	void setScreenOrientation(int orientation) {
		screenOrientation = orientation;
	}

	/**
	 * The holder calls this each time the surface is created again, so Runtime.start can run more
	 * than once for one view.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// The Boolean fields are unboxed here, so neither may be null.
		Runtime.start(rootDirectory, appId, arguments, screenWidth, screenHeight,
				screenOrientation, debug.booleanValue(), reschk.booleanValue());
	}

	/**
	 * Size changes are not passed on; the engine keeps the size from setScreenSize.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		launcher.notifyFocusChanged(hasFocus);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previous) {
		super.onFocusChanged(focused, direction, previous);
		launcher.notifyFocusChange(focused);
	}
}
