/*
 * Extension hook that forwards lifecycle, focus, configuration and activity-result changes to the
 * engine as event strings prefixed "extension". It also stores the app id, root directory, cookie
 * link and avatar view it is given, for others to read. The constructor keeps none of its
 * arguments.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class MyExtension {
	String appId;
	String rootDirectory;
	String cookieUrl;
	AvatarView avatarView;

	MyExtension(Context context, Launcher launcher, View game, boolean gameCenter) {
	}

	void setExtData(String appId, String rootDirectory) {
		this.appId = appId;
		this.rootDirectory = rootDirectory;
	}

	void setCookieURL(String url) {
		cookieUrl = url;
	}

	void setAvatarView(AvatarView view) {
		avatarView = view;
	}

	/**
	 * Called for view focus; it uses a different event name from focusChanged, so the two kinds of
	 * focus arrive at the engine as distinct events.
	 */
	void focusChange(boolean focus) {
		Runtime.event("extension focusChange " + focus);
	}

	/**
	 * Called for window focus, for example when a dialog covers the game.
	 */
	void focusChanged(boolean focus) {
		Runtime.event("extension focusChanged " + focus);
	}

	/**
	 * Only the two codes are sent; the result data is dropped.
	 */
	void extActivityResult(int requestCode, int resultCode, Intent data) {
		Runtime.event("extension activityResult " + requestCode + " " + resultCode);
	}

	void configurationChanged() {
		Runtime.event("extension configurationChanged");
	}

	void pause() {
		Runtime.event("extension pause");
	}

	void resume() {
		Runtime.event("extension resume");
	}

	void runtime_stop() {
		Runtime.event("extension runtime_stop");
	}

	void stop() {
		Runtime.event("extension stop");
	}
}
