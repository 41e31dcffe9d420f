/*
 * Drives the Launcher activity end to end. Each test builds the activity from an intent, lets its
 * loading run on the main looper, creates the game surface by hand, and then checks what Runtime
 * recorded (app id, root, arguments, screen, event strings), which dialogs appeared, and whether
 * the activity finished. Helpers write apps straight into the registry database and build app
 * intents rooted in a temporary folder. Static state in the launcher and in Runtime is cleared
 * before every test because it outlives each activity.
 */
package com.galsanix.vividruntime.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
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
	/**
	 * App id the launcher starts when no installed app is requested.
	 */
	static final String GAME_CENTER = "com.galsanix.gamecenter";
	/**
	 * Controller of the most recent start, kept so tests can reach the activity it built and send
	 * it lifecycle steps.
	 */
	static ActivityController<Launcher> controller;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void reset() throws Exception {
		// The launcher's private static restarting flag is cleared by reflection, because a
		// restart in one test would otherwise carry into the next.
		Field restarting = Launcher.class.getDeclaredField("restarting");
		restarting.setAccessible(true);
		restarting.setBoolean(null, false);
		// Runtime keeps its events and app id in statics, so clearing them means assertions see
		// only this test's calls.
		Runtime.events.clear();
		Runtime.appId = null;
		// Mounted storage is the normal case; the refusal test changes it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	// builds the activity as Android starts it, gives it the window focus and runs its loading
	static Launcher start(Intent intent) throws Exception {
		// setup runs the activity through create, start, resume and visible; window focus is then
		// given separately, as the device would.
		controller = Robolectric.buildActivity(Launcher.class, intent).setup();
		controller.windowFocusChanged(true);
		Launcher launcher = controller.get();
		// Idles the main looper until an orientation other than unspecified (-1) is requested or a
		// dialog shows, for at most 1000 rounds of about 10 ms each.
		for (int i = 0; i < 1000 && launcher.getRequestedOrientation() == -1
				&& (dialog() == null || !dialog().isShowing()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Real sleeps give any work off the main thread time to post back.
			Thread.sleep(10);
		}
		return launcher;
	}

	static void createSurface(Launcher launcher) {
		// Robolectric never creates a surface, so the holder's callbacks are called by hand; this
		// is what makes RuntimeSurfaceView call Runtime.start.
		SurfaceHolder holder = ((SurfaceView) launcher.runtimeView).getHolder();
		for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) launcher.runtimeView)
				.getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(holder);
	}

	static void install(String appId, String title, String orientation, String fixedSize, String aspect) {
		Context context = RuntimeEnvironment.getApplication();
		// Writes the same database file that AppRegistry reads, so a row here makes the app count
		// as installed.
		SQLiteDatabase database = new AppDatabaseHelper(context, AppRegistry.getDatabaseName(context))
				.getWritableDatabase();
		database.execSQL("INSERT INTO apps VALUES (?, ?, ?, ?, ?)",
				new Object[] { appId, title, orientation, fixedSize, aspect });
		database.close();
	}

	Intent app(String appId, String... extras) {
		// Every app intent carries the app id, the normal play type, and the temporary folder as
		// root. Extras are given as name and value pairs, for example "mkt", "store".
		Intent intent = new Intent().putExtra("appid", appId).putExtra("playtype", "normal")
				.putExtra("rootdirectory", folder.getRoot().getPath());
		// An odd number of extras would throw on the last name.
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return intent;
	}

	static AlertDialog dialog() {
		// Most recent dialog shown, or null when none has shown yet.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(int button) {
		// Idles so that work posted by the click listener runs before the assertions.
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent nextStarted() {
		// Takes the oldest started activity not yet taken, or null.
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
		// Fixed size 240x320 in portrait: the view is scaled up to the 320-pixel width, so its
		// height is 320 × 320/240 = 426.7, kept as 426, while the engine still gets 240x320.
		install("com.example.game", "Game", "portrait", "240x320", "fixed");
		Launcher launcher = start(app("com.example.game"));
		// AppSetup has made the app's directory under the root.
		assertTrue(new File(folder.getRoot(), "com.example.game").isDirectory());
		// The foreground service is started with the title from the registry and the app id.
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
		// The link's id query parameter becomes the only argument.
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
		// Util.getWifiMacAddress turns a null MAC into an empty string, and the launcher answers
		// that with the Wi-Fi error.
		shadowOf(noWifi).setMacAddress(null);
		shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noWifi);
		Launcher launcher = Robolectric.buildActivity(Launcher.class, new Intent()).setup().get();
		assertEquals(launcher.getString(R.string.wifi_check_error), shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(launcher.isFinishing());
		// Wi-Fi is restored, so that the storage checks are what fail next.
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
		// Only the last event is compared, because other events come before it.
		assertEquals(Arrays.asList("touch 0 240 352"), Runtime.events.subList(Runtime.events.size() - 1, Runtime.events.size()));
	}

	@Test
	public void updateCheckAsksTheServerOnceADay() throws Exception {
		HttpsServer server = CheckServer.start(2);
		try {
			Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
			assertEquals(launcher.getString(R.string.update_available), shadowOf(dialog()).getMessage());
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals("market://details?id=com.ggee.vividruntime.gg_943", nextStarted().getDataString());
			assertTrue(launcher.isFinishing());
		} finally {
			server.stop(0);
		}
		server = CheckServer.start(1);
		CheckServer.requests = 0;
		try {
			assertNotNull(start(new Intent(Intent.ACTION_MAIN)).getMainView());
			// Stored as year/month/day text in the preference file.
			String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
			assertEquals(today, Util.loadPreference(controller.get(), "apk_update_check_time", "PREFERENCE_SECRET_KEY"));
			assertNotNull(start(new Intent(Intent.ACTION_MAIN)).getMainView());
			Util.savePreference(controller.get(), "apk_update_check_time", "", "PREFERENCE_SECRET_KEY");
			shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
					.setActiveNetworkInfo(null);
			assertNotNull(start(new Intent(Intent.ACTION_MAIN)).getMainView());
			assertEquals(1, CheckServer.requests);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aspectsPlaceAndScaleTheSurface() throws Exception {
		String[] aspects = { "original", "width_fixed", "stretch", null };
		// "original" keeps 240x320 unscaled and centres it at (320-240)/2 = 40 and (470-320)/2 =
		// 75, so the touch 120,160 maps one to one. "width_fixed" fills the view and gives the
		// engine a height of 470 × 240/320 = 352. "stretch" gives the engine 240x320, yet the
		// single ratio 320/240 still maps y 235 to 176. With no aspect, the engine gets the view's
		// size.
		int[][] expected = { { 240, 320, 40, 75, 240, 320, 120, 160 }, { 320, 470, 0, 0, 240, 352, 120, 176 },
				{ 320, 470, 0, 0, 240, 320, 120, 176 }, { 320, 470, 0, 0, 320, 470, 160, 235 } };
		for (int i = 0; i < aspects.length; i++) {
			// A null aspect installs a null fixed size too.
			install("app" + i, "App", "portrait", aspects[i] == null ? null : "240x320", aspects[i]);
			Launcher launcher = start(app("app" + i));
			createSurface(launcher);
			View view = launcher.runtimeView;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
					view.getWidth() / 2, view.getHeight() / 2, 0));
			String[] touch = Runtime.events.get(Runtime.events.size() - 1).split(" ");
			assertArrayEquals(expected[i], new int[] { view.getWidth(), view.getHeight(), view.getLeft(),
					view.getTop(), Runtime.screen[0], Runtime.screen[1], Integer.parseInt(touch[2]),
					Integer.parseInt(touch[3]) });
		}
	}

	/**
	 * A long press of back from the given input source: repeat count 1 with FLAG_LONG_PRESS, on
	 * device -1.
	 */
	static KeyEvent longBack(int source) {
		return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1, 0, -1, 0,
				KeyEvent.FLAG_LONG_PRESS, source);
	}

	@Test
	public void keysReachTheEngineOnceEnabled() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		launcher.dispatchKeyEvent(down);
		assertFalse(Runtime.events.contains("keyDown 29"));
		launcher.setKeyEnabled(1);
		launcher.dispatchKeyEvent(down);
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		assertTrue(Runtime.events.containsAll(Arrays.asList("keyDown 29", "extension key 0 29", "keyUp 29")));
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(MyDevice.volumeButtonPushed);
		launcher.dispatchKeyEvent(longBack(InputDevice.SOURCE_GAMEPAD));
		assertNull(dialog());
		launcher.dispatchKeyEvent(longBack(InputDevice.SOURCE_KEYBOARD));
		assertTrue(dialog().isShowing());
		Runtime.events.clear();
		launcher.dispatchKeyEvent(down);
		assertFalse(Runtime.events.contains("keyDown 29"));
	}

	@Test
	public void optionsMenuOpensTheFinishAndLicencesDialogs() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		shadowOf(launcher).clickMenuItem(0);
		assertEquals(launcher.getString(R.string.MainFinish_Title), shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		shadowOf(launcher).clickMenuItem(1);
		assertEquals(launcher.getString(R.string.Main_about_licenses), shadowOf(dialog()).getTitle());
	}

	@Test
	public void gameCenterFinishDialogQuitsOrCloses() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		shadowOf(launcher).clickMenuItem(0);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(launcher.menuDialogShowing || dialog().isShowing() || launcher.isFinishing());
		shadowOf(launcher).clickMenuItem(0);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void appFinishDialogItemsByMode() throws Exception {
		install("com.example.game", "Game", "portrait", "240x320", "fixed");
		Launcher launcher = start(app("com.example.game", "url_ggee", "http://service.example/"));
		shadowOf(launcher).clickMenuItem(0);
		assertEquals("Game", shadowOf(dialog()).getTitle());
		assertArrayEquals(new CharSequence[] { "Quit", "Cancel", "Go to the game service" },
				shadowOf(dialog()).getItems());
		shadowOf(dialog()).clickOnItem(2);
		assertEquals("http://service.example/", nextStarted().getDataString());
		shadowOf(launcher).clickMenuItem(0);
		shadowOf(dialog()).clickOnItem(1);
		assertFalse(launcher.menuDialogShowing || launcher.isFinishing());
		shadowOf(launcher).clickMenuItem(0);
		shadowOf(dialog()).clickOnItem(0);
		assertTrue(launcher.isFinishing());
		install("com.example.check", "", "portrait", "240x320", "fixed");
		launcher = start(app("com.example.check", "reschk", "1"));
		shadowOf(launcher).clickMenuItem(0);
		assertEquals(launcher.getString(R.string.resource_check_message), shadowOf(dialog()).getItems()[3]);
		shadowOf(dialog()).clickOnItem(3);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void newIntentRestartsOrAsksToResume() throws Exception {
		install("com.example.game", "Game", "portrait", "240x320", "fixed");
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		controller.newIntent(app("com.example.game"));
		assertEquals("Stop this game and start Game?", shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(launcher.isFinishing() || dialog().isShowing());
		controller.newIntent(app("com.example.game"));
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("com.example.game", nextStarted().getStringExtra("appid"));
		assertTrue(launcher.isFinishing());
		launcher = start(new Intent(Intent.ACTION_MAIN));
		controller.newIntent(app("com.example.other"));
		assertEquals("com.example.other", nextStarted().getStringExtra("appid"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void activityResultsLaunchRestartOrExit() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		Intent data = new Intent().putExtra("appid", "com.example.game");
		launcher.onActivityResult(65539, 131075, data);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.example.game", nextStarted().getDataString());
		launcher.onActivityResult(65539, 131078, data);
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = nextStarted();
		assertEquals(Launcher.class.getName(), restart.getComponent().getClassName());
		assertEquals("com.example.game", restart.getStringExtra("appid"));
		assertTrue(launcher.isFinishing());
		launcher = start(new Intent(Intent.ACTION_MAIN));
		launcher.onActivityResult(65540, 131076, null);
		assertFalse(launcher.isFinishing());
		assertTrue(Runtime.events.contains("extension activityResult 65540 131076"));
		launcher.onActivityResult(65540, 131077, null);
		assertSame(launcher.getIntent(), nextStarted());
		assertTrue(launcher.isFinishing());
		launcher = start(new Intent(Intent.ACTION_MAIN));
		launcher.onActivityResult(65540, 0, null);
		assertNull(nextStarted());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void engineCallsReachTheLauncher() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) application.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Null fixed size and aspect.
		install("com.example.full", "Full", "portrait", null, null);
		Launcher launcher = start(app("com.example.full"));
		assertEquals(1, launcher.getSensorState());
		assertEquals("en_US", launcher.getLocale());
		assertEquals("/data/data/com.ggee.vividruntime.gg_943/runtime/", launcher.getRuntimeDirectory());
		launcher.setOverlayColor(0xff00ff00);
		launcher.setOverlayVisible(true);
		assertEquals(View.VISIBLE, launcher.overlayView.getVisibility());
		assertEquals(0xff00ff00, ((ColorDrawable) launcher.overlayView.getBackground()).getColor());
		launcher.setVibrate(true);
		assertTrue(shadowOf((Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		launcher.requestStop();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
		launcher = start(new Intent(Intent.ACTION_MAIN));
		launcher.requestExit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
		controller.destroy();
		assertTrue(ShadowProcess.wasKilled(0));
		assertFalse(Runtime.events.contains("quit"));
	}

	@Test
	public void trialEndsWithTheTrialOverDialog() throws Exception {
		install("com.example.trial", "Trial", "portrait", "240x320", "fixed");
		Launcher launcher = start(app("com.example.trial", "playtype", "trialloader").putExtra("trial_limit_time", 1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertNull(dialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(launcher.getString(R.string.trial_over), shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void trialPlayCountAndEngineTrial() throws Exception {
		install("com.example.trial", "Trial", "portrait", "240x320", "fixed");
		Intent intent = app("com.example.trial", "playtype", "trialloader").putExtra("trial_limit_count", 1);
		assertNotNull(start(intent).getMainView());
		assertNull(dialog());
		start(intent);
		assertEquals(controller.get().getString(R.string.trial_over), shadowOf(dialog()).getMessage());
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		launcher.startTrial(5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void broadcastsReachTheEngineOrCloseTheApp() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		launcher.sendBroadcast(new Intent("android.intent.action.TIME_SET"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Runtime.events.contains("android.intent.action.TIME_SET"));
		assertFalse(launcher.isFinishing());
		launcher.sendBroadcast(new Intent("android.intent.action.vividruntime.finish"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void lifeCycleReachesTheEngine() throws Exception {
		start(new Intent(Intent.ACTION_MAIN));
		controller.pause().resume();
		assertTrue(Runtime.events.containsAll(Arrays.asList("pause", "extension pause", "extension resume", "resume")));
		controller.pause().stop().destroy();
		assertTrue(Runtime.events.contains("quit"));
		Thread.sleep(10500);
		assertTrue(ShadowProcess.wasKilled(0));
		reset();
		install("com.example.wide", "Wide", "landscape", "320x240", "fixed");
		Launcher launcher = start(app("com.example.wide"));
		assertNull(launcher.getMainView());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launcher.getRequestedOrientation());
		Configuration configuration = new Configuration(launcher.getResources().getConfiguration());
		configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(configuration);
		assertNotNull(launcher.getMainView());
	}

	@Test
	public void foregroundServiceShowsTheTitleWhileBound() {
		Intent intent = new Intent().putExtra("title", "Game").putExtra("appid", "com.example.game");
		ForegroundService service = Robolectric.buildService(ForegroundService.class, intent).create().get();
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		service.onBind(intent);
		assertEquals("Game", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		service.onUnbind(intent);
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void avatarAndResourceCheckViewsWrapTheGame() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN).putExtra("avatar", false));
		ViewGroup content = (ViewGroup) launcher.findViewById(android.R.id.content);
		assertSame(launcher.getMainView(), content.getChildAt(0));
		launcher = start(new Intent(Intent.ACTION_MAIN).putExtra("reschk", true));
		ReschkView reschk = (ReschkView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(reschk.getChildAt(0) instanceof AvatarView);
		launcher.setSensorValues("accel", new float[] { 1, 2 });
		assertEquals("accel [1.0, 2.0]", ((TextView) reschk.getChildAt(1)).getText().toString());
	}
}
