/*
 * Frame that holds the game view as its only child; the handler argument is not kept.
 */
package com.galsanix.vividruntime.launcher;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

class AvatarView extends FrameLayout {
	AvatarView(Launcher launcher, View game, Handler handler) {
		super(launcher);
		addView(game);
	}

	@Override
	public void finalize() {
		// Detaches the game view when the object is finalized.
		removeAllViews();
	}
}
