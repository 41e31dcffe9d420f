/*
 * Static holder for a layout and its progress bar, which setProgress always replaces together;
 * both are shared across the process.
 */
package com.galsanix.vividruntime.launcher;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class MyGgee {
	static RelativeLayout layout;
	static ProgressBar progressBar;

	static void setProgress(RelativeLayout layout, ProgressBar progressBar) {
		MyGgee.layout = layout;
		MyGgee.progressBar = progressBar;
	}
}
