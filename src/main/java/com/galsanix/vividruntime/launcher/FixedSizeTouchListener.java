/*
 * Maps touches on the game view back to the engine's own pixel grid. It adds the view's position
 * in its layout, subtracts the offset where the scaled surface starts, and divides by the scale
 * ratio.
 */
package com.galsanix.vividruntime.launcher;

import android.view.MotionEvent;
import android.view.View;

class FixedSizeTouchListener implements TouchListener {
	private final int offsetX;
	private final int offsetY;
	private final double ratio;

	FixedSizeTouchListener() {
		// With no offset and a ratio of 1, view coordinates pass through unchanged.
		this(0, 0, 1.0);
	}

	FixedSizeTouchListener(int offsetX, int offsetY, double ratio) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.ratio = ratio;
	}

	// the offsets are in the layout's coordinates, where the touched view sits at its left and top
	public boolean onTouch(View view, MotionEvent event) {
		// Example: with ratio 320/480 and the view at 0,0, a touch at 160,235 becomes 240 and
		// 352.5, and the cast truncates the second to 352.
		Runtime.touch(event.getAction(),
				(int) ((event.getX() + view.getLeft() - offsetX) / ratio),
				(int) ((event.getY() + view.getTop() - offsetY) / ratio));
		// Always consumes the event, so the touch is not passed on to other views.
		return true;
	}
}
