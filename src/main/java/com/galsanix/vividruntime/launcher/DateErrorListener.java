/*
 * Behaves exactly like WifiCloseListener: running it or clicking any dialog button shuts the
 * launcher down.
 */
package com.galsanix.vividruntime.launcher;

class DateErrorListener extends WifiCloseListener {
	DateErrorListener(Launcher launcher) {
		super(launcher);
	}
}
