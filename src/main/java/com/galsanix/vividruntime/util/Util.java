/*
 * Static helpers for the launcher. It keeps an application context, a key and the usable display
 * size, and wraps package, dialog, network, preference, telephony and Wi-Fi queries. Missing data
 * comes back as false, "" or null instead of exceptions.
 */
package com.galsanix.vividruntime.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class Util {
	private static Context context = null;
	private static String secretKey = null;
	/**
	 * Zeros until initDisplaySize runs.
	 */
	private static int[] displaySize = new int[2];

	public static void init(Context c) {
		// Keeps the application context, so this static field holds no activity.
		context = c.getApplicationContext();
	}

	public static void setSecretKey(Context c, String key) {
		secretKey = key;
	}

	public static void initDisplaySize(Activity activity, int statusBarHeight) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The height excludes the status bar; for example, 480x800 with a 25-pixel bar gives
		// 480x775.
		displaySize = new int[] { metrics.widthPixels, metrics.heightPixels - statusBarHeight };
	}

	public static int[] getDisplaySize() {
		// Returns the stored array itself, so callers share and can change it.
		return displaySize;
	}

	public static boolean isLauncherActivity(Context c, String className) {
		// Returns true only when className is one of this package's launcher-icon activities.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setPackage(c.getPackageName());
		for (ResolveInfo info : c.getPackageManager().queryIntentActivities(intent, 0)) {
			if (info.activityInfo.name.equals(className))
				return true;
		}
		return false;
	}

	public static void setupDialog(AlertDialog.Builder builder) {
		builder.setIcon(android.R.drawable.ic_dialog_info);
	}

	public static boolean isNetworkConnected(ConnectivityManager manager) {
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network counts as not connected.
		return info != null && info.isConnected();
	}

	public static String loadPreference(Context c, String key, String fileName) {
		// A key that is missing from the preference file gives an empty string.
		return c.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void savePreference(Context c, String key, String value, String fileName) {
		// commit writes synchronously, so the value is saved when this returns.
		c.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getSubscriberId(TelephonyManager manager) {
		try {
			// Without phone-state permission this throws SecurityException, which becomes null.
			return manager.getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getWifiMacAddress(Context c) {
		WifiInfo info = ((WifiManager) c.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		// No connection info or no address gives an empty string, never null.
		String mac = info == null ? null : info.getMacAddress();
		return mac == null ? "" : mac;
	}
}
