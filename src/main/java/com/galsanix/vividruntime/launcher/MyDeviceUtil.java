/*
 * Static holder for one progress bar, set from outside and kept for the life of the process.
 */
package com.galsanix.vividruntime.launcher;

import android.widget.ProgressBar;

class MyDeviceUtil {
	static ProgressBar marketProgress;

	static void setMarketProgress(ProgressBar progressBar) {
		marketProgress = progressBar;
	}
}
