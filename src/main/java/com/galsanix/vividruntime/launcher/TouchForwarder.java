/*
 * Adapts a TouchListener to View.OnTouchListener by passing each event on and returning the
 * listener's answer about whether it consumed the event.
 */
package com.galsanix.vividruntime.launcher;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
	private final TouchListener listener;

	TouchForwarder(TouchListener listener) {
		this.listener = listener;
	}

	public boolean onTouch(View view, MotionEvent event) {
		return listener.onTouch(view, event);
	}
}
