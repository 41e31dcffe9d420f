// Stand-in for the native game engine, which this project does not hold: it keeps what
// the launcher hands it in static fields that a run or a test reads, and runs no game.
package com.galsanix.vividruntime.launcher;

import java.util.ArrayList;
import java.util.List;

public class Runtime {
	public static Launcher launcher;
	public static String rootDirectory;
	public static String appId;
	public static String[] arguments;
	public static int[] screen;
	public static boolean debug;
	public static boolean reschk;
	public static final List<String> events = new ArrayList<String>();

	public static void set(Launcher l) {
		launcher = l;
	}

	public static void start(String root, String id, String[] args, int width, int height,
			int orientation, boolean debugMode, boolean reschkMode) {
		rootDirectory = root;
		appId = id;
		arguments = args;
		screen = new int[] { width, height, orientation };
		debug = debugMode;
		reschk = reschkMode;
	}

	public static void quit() {
		event("quit");
	}

	public static void pause() {
		event("pause");
	}

	public static void resume() {
		event("resume");
	}

	public static void keyDown(int key, int unicode, int repeat) {
		event("keyDown " + key);
	}

	public static void keyUp(int key, int unicode, int repeat) {
		event("keyUp " + key);
	}

	public static void touch(int action, int x, int y) {
		event("touch " + action + " " + x + " " + y);
	}

	public static synchronized void event(String event) {
		events.add(event);
	}
}
