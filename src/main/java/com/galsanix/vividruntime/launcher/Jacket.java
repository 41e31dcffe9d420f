/*
 * WebView subclass that exposes the web view's onPause and onResume under shorter names for
 * callers.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.webkit.WebView;

class Jacket extends WebView {
	Jacket(Context context) {
		super(context);
	}

	void pause() {
		onPause();
	}

	void resume() {
		onResume();
	}
}
