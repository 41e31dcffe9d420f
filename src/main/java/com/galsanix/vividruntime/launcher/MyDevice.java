/*
 * Process-wide static flag recording whether a volume button was pressed, written through the
 * setter.
 */
package com.galsanix.vividruntime.launcher;

class MyDevice {
	static boolean volumeButtonPushed;

	static void setVolumeButtonPushed(boolean pushed) {
		volumeButtonPushed = pushed;
	}
}
