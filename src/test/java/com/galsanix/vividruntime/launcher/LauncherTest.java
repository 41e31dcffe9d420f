package com.galsanix.vividruntime.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;

import com.ggee.vividruntime.gg_943.R;

import com.galsanix.vividruntime.util.Util;
import com.sun.net.httpserver.HttpsServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	static final String GAME_CENTER = "com.galsanix.gamecenter";
	static ActivityController<Launcher> controller;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void reset() throws Exception {
		Field restarting = Launcher.class.getDeclaredField("restarting");
		restarting.setAccessible(true);
		restarting.setBoolean(null, false);
		Runtime.events.clear();
		Runtime.appId = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	// builds the activity as Android starts it, gives it the window focus and runs its loading
	static Launcher start(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(Launcher.class, intent).setup();
		controller.windowFocusChanged(true);
		Launcher launcher = controller.get();
		for (int i = 0; i < 300 && launcher.getRequestedOrientation() == -1
				&& (dialog() == null || !dialog().isShowing()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return launcher;
	}

	static void createSurface(Launcher launcher) {
		SurfaceHolder holder = ((SurfaceView) launcher.runtimeView).getHolder();
		for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) launcher.runtimeView)
				.getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(holder);
	}

	static void install(String appId, String title, String orientation, String fixedSize, String aspect) {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase database = new AppDatabaseHelper(context, AppRegistry.getDatabaseName(context))
				.getWritableDatabase();
		database.execSQL("INSERT INTO apps VALUES (?, ?, ?, ?, ?)",
				new Object[] { appId, title, orientation, fixedSize, aspect });
		database.close();
	}

	Intent app(String appId, String... extras) {
		Intent intent = new Intent().putExtra("appid", appId).putExtra("playtype", "normal")
				.putExtra("rootdirectory", folder.getRoot().getPath());
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return intent;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent nextStarted(Launcher launcher) {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void gameCenterStartsFromTheLauncherIcon() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		ViewGroup content = (ViewGroup) launcher.findViewById(android.R.id.content);
		AvatarView avatar = (AvatarView) content.getChildAt(0);
		assertSame(launcher.getMainView(), avatar.getChildAt(0));
		assertSame(launcher.runtimeView, launcher.findViewById(1));
		createSurface(launcher);
		assertEquals(GAME_CENTER, Runtime.appId);
		assertEquals("/data/data/com.ggee.vividruntime.gg_943/runtime/", Runtime.rootDirectory);
		assertEquals(0, Runtime.arguments.length);
		assertArrayEquals(new int[] { 480, 705, 0 }, Runtime.screen);
	}

	@Test
	public void installedAppStartsWithItsOwnSettings() throws Exception {
		install("com.example.game", "Game", "portrait", "240x320", "fixed");
		Launcher launcher = start(app("com.example.game"));
		assertTrue(new File(folder.getRoot(), "com.example.game").isDirectory());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("Game", service.getStringExtra("title"));
		assertEquals("com.example.game", service.getStringExtra("appid"));
		ViewGroup.LayoutParams params = launcher.runtimeView.getLayoutParams();
		assertEquals(320, params.width);
		assertEquals(426, params.height);
		createSurface(launcher);
		assertEquals("com.example.game", Runtime.appId);
		assertArrayEquals(new int[] { 240, 320, 0 }, Runtime.screen);
	}

	@Test
	public void uninstalledAppGoesToTheGameCenterWithATicket() throws Exception {
		Launcher launcher = start(app("com.example.other", "mkt", "store"));
		createSurface(launcher);
		assertEquals(GAME_CENTER, Runtime.appId);
		assertArrayEquals(new String[] { "com.example.other", "ticket", "mkt=store" }, Runtime.arguments);
	}

	@Test
	public void linkHandsItsIdToTheGameCenter() throws Exception {
		createSurface(start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://ap.service.example/app?id=7"))));
		assertEquals(GAME_CENTER, Runtime.appId);
		assertArrayEquals(new String[] { "7" }, Runtime.arguments);
	}

	@Test
	public void intentAndLinkParsing() throws Exception {
		createSurface(start(app("com.example.other")));
		assertArrayEquals(new String[] { "com.example.other", "ticket", "" }, Runtime.arguments);
		createSurface(start(new Intent(Intent.ACTION_VIEW, Uri.parse("ggee://pay?stat=ok&id=5"))));
		assertArrayEquals(new String[] { "5", "paid_ok" }, Runtime.arguments);
		createSurface(start(new Intent(Intent.ACTION_VIEW, Uri.parse("ggee://pay?id=5&stat=ng"))));
		assertArrayEquals(new String[] { "5" }, Runtime.arguments);
		createSurface(start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://ap.service.example/?x=1"))));
		assertEquals(0, Runtime.arguments.length);
	}

	@Test
	public void startRefusalsCloseTheApp() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		WifiInfo noWifi = ShadowWifiInfo.newInstance();
		shadowOf(noWifi).setMacAddress(null);
		shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noWifi);
		Launcher launcher = Robolectric.buildActivity(Launcher.class, new Intent()).setup().get();
		assertEquals(launcher.getString(R.string.wifi_check_error), shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(launcher.isFinishing());
		shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE))
				.setConnectionInfo(ShadowWifiInfo.newInstance());
		for (String state : new String[] { Environment.MEDIA_SHARED, Environment.MEDIA_REMOVED }) {
			ShadowEnvironment.setExternalStorageState(state);
			launcher = Robolectric.buildActivity(Launcher.class, new Intent()).setup().get();
			assertEquals(launcher.getString(state == Environment.MEDIA_SHARED ? R.string.Main_sdcard_busy_dlg_msg
					: R.string.Main_no_sdcard_dlg_msg), shadowOf(dialog()).getMessage());
			click(DialogInterface.BUTTON_POSITIVE);
			assertTrue(launcher.isFinishing());
			assertNull(launcher.getMainView());
		}
	}

	@Test
	public void touchReachesTheEngineInSurfacePixels() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		launcher.runtimeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 235, 0));
		assertEquals(Arrays.asList("touch 0 240 352"), Runtime.events.subList(Runtime.events.size() - 1, Runtime.events.size()));
	}

	@Test
	public void updateCheckAsksTheServerOnceADay() throws Exception {
		HttpsServer server = CheckServer.start(2);
		try {
			Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
			assertEquals(launcher.getString(R.string.update_available), shadowOf(dialog()).getMessage());
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals("market://details?id=com.ggee.vividruntime.gg_943", nextStarted(launcher).getDataString());
			assertTrue(launcher.isFinishing());
		} finally {
			server.stop(0);
		}
		server = CheckServer.start(1);
		CheckServer.requests = 0;
		try {
			assertNotNull(start(new Intent(Intent.ACTION_MAIN)).getMainView());
			String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
			assertEquals(today, Util.loadPreference(controller.get(), "apk_update_check_time", "PREFERENCE_SECRET_KEY"));
			assertNotNull(start(new Intent(Intent.ACTION_MAIN)).getMainView());
			assertEquals(1, CheckServer.requests);
		} finally {
			server.stop(0);
		}
	}
}
