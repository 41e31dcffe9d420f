/*
 * Holds one row of the apps table as AppRegistry.getAppInfo reads it; any of its strings can be
 * null.
 */
package com.galsanix.vividruntime.launcher;

class AppInfo {
	String title;
	String orientation;
	String fixedSize;
	String aspect;
}
