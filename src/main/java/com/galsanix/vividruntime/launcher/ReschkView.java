/*
 * Frame used in resource-check mode: the game view comes first, with a yellow text line drawn over
 * it that shows the latest sensor reading.
 */
package com.galsanix.vividruntime.launcher;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

class ReschkView extends FrameLayout {
	private final TextView sensorText;

	ReschkView(Launcher launcher, View game) {
		super(launcher);
		addView(game);
		// Added after the game view, so it is drawn on top of it.
		sensorText = new TextView(launcher);
		sensorText.setTextColor(Color.YELLOW);
		addView(sensorText);
	}

	void setSensorValues(String name, float[] values) {
		// For example, "accel" with {1, 2} shows "accel [1.0, 2.0]".
		sensorText.setText(name + " " + Arrays.toString(values));
	}
}
