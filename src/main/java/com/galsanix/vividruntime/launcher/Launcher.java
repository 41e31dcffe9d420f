/*
 * Hosts the runtime for one app, or for the game center when no installed app id arrives, inside a
 * single activity. onCreate checks device preconditions, reads the launch intent into fields and
 * shows a blank placeholder view; the first window focus measures the status bar and starts
 * loading. setupRuntime builds the surface layout, either when called directly or when
 * onConfigurationChanged sees the orientation that fixOrientation requested. Key, focus and
 * lifecycle events are forwarded to Runtime's static methods and to the extension, while other
 * classes reach back through the public getters and setters and through handler messages. Exit
 * goes through shutdown, quitRuntime or a direct process kill, guarded by the static restarting
 * flag.
 */
package com.galsanix.vividruntime.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

import com.galsanix.vividruntime.util.Util;
import com.ggee.vividruntime.gg_943.R;

public class Launcher extends Activity {
	/**
	 * Static so that it outlives this instance: once quitRuntime sets it, later quit calls do
	 * nothing, and a new Launcher created in the same process only forwards its app id to the
	 * handler instead of initializing.
	 */
	private static boolean restarting = false;
	/**
	 * Shared with whichever layout createLayout built last; each call replaces it with a new bar
	 * that starts hidden.
	 */
	private static ProgressBar progressBar = null;
	/**
	 * Public and static so other classes can reach the dispatcher of the current instance;
	 * onCreate replaces it, and dispatchKeyEvent uses it whenever key events are enabled.
	 */
	public static KeyDispatcher keyDispatcher = null;
	private String[] arguments;
	String marketUrl;
	SensorHelper sensorHelper;
	/**
	 * Set by requestRestart; onPause waits 500 ms after dismissing a dialog while it is set, and
	 * onResume passes it to the sensor helper as the active flag.
	 */
	boolean restartPending;
	String ggeeUrl;
	String ggeePackage;
	private String cookieUrl;
	private boolean keyEventsEnabled;
	private Vibrator vibrator;
	private String runtimeDirectory;
	private final String defaultOrientation;
	MyExtension extension;
	private MyMediaManager mediaManager;
	private TouchListener touchListener;
	private View gameView;
	View runtimeView;
	private View mainView;
	private View backgroundView;
	private View dummyView;
	Jacket jacket;
	private AvatarView avatarView;
	ReschkView reschkView;
	/**
	 * Becomes true only in readIntent, when no usable app id is left; it then skips the foreground
	 * service binding, the music volume stream, the forced fullscreen and the landscape redraw,
	 * and changes menu key handling.
	 */
	Boolean gameCenterMode;
	/**
	 * Set by fixOrientation and cleared by setupRuntime, so onConfigurationChanged builds the
	 * runtime at most once per orientation check.
	 */
	private boolean orientationChecked;
	/**
	 * The Configuration orientation value that fixOrientation last asked for; it starts as
	 * landscape, which also makes onResume's landscape redraw apply before any request is made.
	 */
	private int requestedOrientation;
	private final BroadcastReceiver finishReceiver;
	/**
	 * Status bar height in pixels, measured in onWindowFocusChanged and passed to
	 * Util.initDisplaySize before createLayout reads the display size.
	 */
	int statusBarHeight;
	ProgressDialog progressDialog;
	/**
	 * While true, key presses are not passed to Runtime and a long back press does not open
	 * another finish dialog; showFinishDialog sets it and onPause clears it.
	 */
	boolean menuDialogShowing;
	/**
	 * Set by requestExit; makes onDestroy kill the process instead of calling quitRuntime, and
	 * stops onPause and onResume from pausing or resuming Runtime.
	 */
	private boolean killOnDestroy;
	boolean destroyed;
	private String rootDirectory;
	String appId;
	private String fullscreenFlag;
	private String orientation;
	private String fixedSize;
	private String aspect;
	private Boolean debugMode;
	Boolean reschkMode;
	AlertDialog alertDialog;
	private String title;
	TrialTimer trialTimer;
	private boolean avatarEnabled;
	/**
	 * LaunchHandler bound to this activity; the code posts tasks to it and sends it the message
	 * codes 2, 3, 5 and 6.
	 */
	final Handler handler;
	private ServiceConnection serviceConnection;
	View overlayView;
	/**
	 * Remembers the last requested overlay visibility so setOverlayVisible touches the view only
	 * on a real transition.
	 */
	private boolean overlayVisible;
	private final String slideOpenAction;
	private boolean finishRequested;

	/**
	 * Sets defaults only; the real values arrive in readIntent, which runs from onCreate. The
	 * handler, service connection and receiver are created here so they exist before any callback
	 * uses them.
	 */
	public Launcher() {
		defaultOrientation = "portrait";
		extension = null;
		mediaManager = null;
		touchListener = null;
		gameView = null;
		runtimeView = null;
		mainView = null;
		backgroundView = null;
		dummyView = null;
		jacket = null;
		avatarView = null;
		reschkView = null;
		gameCenterMode = Boolean.valueOf(false);
		orientationChecked = false;
		requestedOrientation = Configuration.ORIENTATION_LANDSCAPE;
		finishReceiver = new FinishReceiver(this);
		statusBarHeight = 0;
		progressDialog = null;
		menuDialogShowing = false;
		killOnDestroy = false;
		destroyed = false;
		rootDirectory = "";
		appId = "";
		fullscreenFlag = "";
		orientation = "";
		fixedSize = "";
		aspect = "";
		debugMode = Boolean.valueOf(false);
		reschkMode = Boolean.valueOf(false);
		alertDialog = null;
		title = "";
		trialTimer = null;
		avatarEnabled = false;
		handler = new LaunchHandler(this);
		serviceConnection = new LaunchConnection(this);
		overlayView = null;
		overlayVisible = false;
		slideOpenAction = "com.kyocera.intent.action.SLIDE_OPEN";
		finishRequested = false;
	}

	/**
	 * Builds the view tree around a new RuntimeSurfaceView. s is the surface size as
	 * "WIDTHxHEIGHT" and s1 the aspect mode; when s parses to two integers that are not both -1,
	 * the surface gets that buffer size and is drawn centered in a black layout at a size chosen
	 * by s1, otherwise it fills the display with a background view below and an overlay view
	 * above. Both paths set touchListener and runtimeView and add the shared progress bar.
	 */
	private View createLayout(String s, String s1) {
		Util.initDisplaySize(this, statusBarHeight);
		int ai[] = Util.getDisplaySize();
		int displayWidth = ai[0];
		int displayHeight = ai[1];
		progressBar = new ProgressBar(getApplicationContext(), null,
				android.R.attr.progressBarStyleInverse);
		progressBar.setVisibility(View.GONE);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		String s4 = (new StringBuilder()).append("disp size w:").append(displayWidth)
				.append(" h:").append(displayHeight).toString();
		try {
			// A value like "480x800" splits into two parts; any other part count, or a part that
			// makes parseInt throw, leads to the full-display layout below.
			String as4[] = s.split("x");
			if (as4.length == 2) {
				int width = Integer.parseInt(as4[0]);
				int height = Integer.parseInt(as4[1]);
				String s10 = (new StringBuilder()).append("w:").append(width)
						.append(" h:").append(height).toString();
				// Only the pair -1x-1 opts out; a single -1 still takes this path.
				if (width != -1 || height != -1) {
					RuntimeSurfaceView runtimesurfaceview1 = new RuntimeSurfaceView(
							this, rootDirectory, appId, arguments, debugMode,
							reschkMode);
					runtimesurfaceview1.getHolder()
							.setFixedSize(width, height);
					int drawHeight;
					int drawWidth;
					if (s1.equals("fixed")) {
						// scale to fit the display, keeping the aspect ratio
						double scaleWidth = (double) displayWidth / width;
						double scaleHeight = (double) displayHeight / height;
						String s11 = (new StringBuilder())
								.append("fw:").append(scaleWidth).append(" fh:")
								.append(scaleHeight).toString();
						// The smaller factor wins so the whole surface fits: with a 720x1280
						// display and a 480x800 surface, scaleWidth is 1.5 and scaleHeight 1.6, so
						// the else branch gives a drawn size of 720x1200.
						if (scaleWidth > scaleHeight) {
							drawHeight = (int) (scaleHeight * height);
							drawWidth = (int) (width * scaleHeight);
						} else {
							drawWidth = (int) (width * scaleWidth);
							drawHeight = (int) (scaleWidth * height);
						}
					} else if (s1.equals("original")) {
						// "original" draws the surface at its own size with no scaling.
						drawHeight = height;
						drawWidth = width;
					} else if (s1.equals("width_fixed")) {
						// fill the display width and derive the surface height from it
						drawWidth = (int) ((double) displayWidth / width * width);
						// The buffer height is stretched to the display's shape: for a 720x1280
						// display and 480x800 size, drawWidth is 720 and height becomes
						// 1280*480/720 = 853, so the buffer is reset to 480x853 and drawn over the
						// full 1280 height.
						height = (displayHeight * width) / drawWidth;
						runtimesurfaceview1.getHolder()
								.setFixedSize(width, height);
						drawHeight = displayHeight;
					} else {
						// Any other mode stretches the surface to the whole display, ignoring its
						// aspect ratio.
						drawHeight = displayHeight;
						drawWidth = displayWidth;
					}
					// The offsets center the drawn area; in the fixed example, 720x1200 on
					// 720x1280 gives 0 and 40, and drawRatio is 720/480 = 1.5, all handed to the
					// touch listener.
					int drawStartX = (displayWidth - drawWidth) / 2;
					int drawStartY = (displayHeight - drawHeight) / 2;
					double drawRatio = (double) drawWidth / width;
					touchListener = new FixedSizeTouchListener(drawStartX, drawStartY, drawRatio);
					runtimesurfaceview1
							.setOnTouchListener(touchListener);
					runtimesurfaceview1.setScreenSize(width, height);
					String s16 = (new StringBuilder()).append("drawWidth:")
							.append(drawWidth).append(" drawHeight:").append(drawHeight)
							.toString();
					String s17 = (new StringBuilder()).append("drawStartX:")
							.append(drawStartX).append(" drawStartY:")
							.append(drawStartY).toString();
					String s18 = (new StringBuilder())
							.append("drawRatio:").append(drawRatio).toString();
					RelativeLayout relativelayout1 = new RelativeLayout(this);
					relativelayout1.setBackgroundColor(Color.BLACK);
					RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(
							drawWidth, drawHeight);
					String s19 = (new StringBuilder())
							.append("drawWidth=").append(drawWidth)
							.append(" drawHeight=").append(drawHeight).toString();
					layoutparams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutparams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
					relativelayout1.addView(runtimesurfaceview1,
							layoutparams1);
					runtimesurfaceview1.setId(1);
					relativelayout1.addView(progressBar,
							layoutparams);
					// Game center mode hands the bar to MyDeviceUtil; otherwise MyGgee receives
					// both the layout and the bar.
					if (gameCenterMode.booleanValue())
						MyDeviceUtil
								.setMarketProgress(progressBar);
					else
						MyGgee.setProgress(relativelayout1,
								progressBar);
					runtimeView = runtimesurfaceview1;
					return relativelayout1;
				}
			}
		} catch (Exception exception) {
			String s7 = (new StringBuilder()).append("FixedSize error e=[")
					.append(exception.toString()).append("]").toString();
		}
		// Fallback used when no fixed size applies or parsing failed: the surface fills the
		// display and reports the display size as its screen size.
		RelativeLayout relativelayout2 = new RelativeLayout(this);
		RuntimeSurfaceView runtimesurfaceview2 = new RuntimeSurfaceView(
				this, rootDirectory, appId, arguments, debugMode,
				reschkMode);
		touchListener = new FixedSizeTouchListener();
		runtimesurfaceview2.setOnTouchListener(touchListener);
		runtimesurfaceview2.setScreenSize(displayWidth, displayHeight);
		// Any orientation other than "portrait" is passed as 2.
		if (orientation.equals("portrait"))
			runtimesurfaceview2.setScreenOrientation(1);
		else
			runtimesurfaceview2.setScreenOrientation(2);
		// Overlay and background views exist only in this layout; after the fixed-size path they
		// stay null, so setOverlayColor and setOverlayVisible swallow the resulting exception and
		// setupRuntime skips the background listener.
		overlayView = new View(getApplicationContext());
		overlayView.setVisibility(View.GONE);
		backgroundView = new View(this);
		backgroundView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Views are added in this order, so the background lies under the surface, the overlay
		// above it and the progress bar on top.
		relativelayout2.addView(backgroundView, layoutparams2);
		RelativeLayout.LayoutParams layoutparams3 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		relativelayout2.addView(runtimesurfaceview2, layoutparams3);
		RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		relativelayout2.addView(overlayView, layoutparams4);
		relativelayout2.addView(progressBar,
				layoutparams);
		MyGgee.setProgress(relativelayout2, progressBar);
		runtimeView = runtimesurfaceview2;
		return relativelayout2;
	}

	/**
	 * Runs LoadTask on a new thread; onWindowFocusChanged calls this after measuring the status
	 * bar.
	 */
	final void startLoading() {
		(new Thread(new LoadTask(this))).start();
	}

	/**
	 * Tears down in a fixed order: dismiss the progress dialog, drop the jacket and avatar
	 * references, stop the extension's runtime and then the extension, unbind the foreground
	 * service, cancel the trial timer and finish. The unbind has its own catch because
	 * unbindService throws when nothing is bound.
	 */
	final void shutdown() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (jacket != null)
				jacket = null;
			if (avatarView != null)
				avatarView = null;
			if (extension != null) {
				extension.runtime_stop();
				extension.stop();
			}
			try {
				if (!gameCenterMode.booleanValue())
					unbindService(serviceConnection);
			} catch (Exception exception2) {
			}
			if (trialTimer != null)
				trialTimer.cancel();
			finish();
		} catch (Exception exception) {
		}
	}

	/**
	 * Runs once per process because of the static restarting flag, and only after a runtime view
	 * exists. Runtime.quit starts the shutdown, then QuitTask follows after 500 ms and KillTask
	 * after 10 seconds, each on its own daemon timer.
	 */
	final void quitRuntime() {
		if (!restarting && runtimeView != null) {
			// When Util.isLauncherActivity reports false for this class, IntentReceiverActivity is
			// reset first.
			if (!Util.isLauncherActivity(this, Launcher.class
					.getName()))
				IntentReceiverActivity.reset();
			restarting = true;
			Runtime.quit();
			new Timer(true).schedule(new QuitTask(this), 500L);
			new Timer(true).schedule(new KillTask(this), 10000L);
		}
	}

	/**
	 * Returns true only when the current clock is later than a fixed start date. If the clock is
	 * earlier or parsing fails, it shows a non-cancelable error dialog whose button goes to
	 * DateErrorListener and returns false, which keeps onCreate from initializing.
	 */
	private boolean checkBuildDate() {
		try {
			SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy.MM.dd");
			Date date = simpledateformat.parse("2010.11.20");
			Date date1 = new Date();
			String s1 = (new StringBuilder()).append("startdate:")
					.append(date).append(" time:").append(date.getTime())
					.toString();
			String s2 = (new StringBuilder()).append("localtime:")
					.append(date1).append(" time:").append(date1.getTime())
					.toString();
			if (date.getTime() < date1.getTime())
				return true;
		} catch (Exception exception) {
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Util.setupDialog(builder);
		builder.setMessage(getString(R.string.Main_date_error));
		builder.setPositiveButton("OK", new DateErrorListener(this));
		AlertDialog alertdialog = builder.create();
		alertdialog.setCancelable(false);
		alertdialog.show();
		return false;
	}

	/**
	 * Returns true to let startup continue and false only when the server reports an update, in
	 * which case handler message 5 is sent. An offline device, a check already made today, a
	 * non-2xx response, a stat other than "ok" and any exception all return true.
	 */
	final boolean checkApkVersion() {
		try {
			ConnectivityManager connectivitymanager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telephonymanager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			boolean flag;
			if (!Util.isNetworkConnected(connectivitymanager)) {
				flag = true;
			} else {
				String s = "";
				try {
					Date date = new Date();
					SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy/MM/dd");
					// Today's date as yyyy/MM/dd is compared with the stored date as plain text.
					s = simpledateformat.format(Long.valueOf(date.getTime()));
					String s1 = Util.loadPreference(this,
							"apk_update_check_time", "PREFERENCE_SECRET_KEY");
					String s2 = (new StringBuilder()).append("save date:")
							.append(s1).toString();
					String s3 = (new StringBuilder()).append("now  date:")
							.append(s).toString();
					// the version is checked only once a day
					if (s.equals(s1))
						return true;
				} catch (Exception exception) {
				}

				// The installed versionCode and the shortened subscriber id are the only post
				// fields sent.
				PackageInfo packageinfo = getPackageManager().getPackageInfo(
						getPackageName(), PackageManager.GET_META_DATA);
				String s5 = Util.getSubscriberId(telephonymanager);
				// Sends only the first six characters of the subscriber id, or "000000" when none
				// is available.
				String s6 = (s5 != null) ? s5.substring(0, 6) : "000000";
				String s7 = (new StringBuilder())
						.append("versionCode:").append(packageinfo.versionCode)
						.toString();

				MyHttp myhttp = new MyHttp(0);
				myhttp.setUserPtr(-1);
				myhttp.setContext(this);
				myhttp.setTimeout(5000, 10000);
				myhttp.init(
						"https://ap.service.example/app/1.0.0/api/client.getCheckInfo", 0,
						2, 0);
				myhttp.SetPostKey("version");
				myhttp.SetPostValue(Integer.toString(packageinfo.versionCode));
				myhttp.SetPostKey("imsi");
				myhttp.SetPostValue(s6);
				myhttp.connectRun();
				// Integer division by 100 keeps only the status class, so any code from 200 to 299
				// counts as success.
				if (myhttp.getResponseCode() / 100 != 2) {
					flag = true;
				} else {
					marketUrl = "";
					String s11 = new String(myhttp.getBody(), "UTF-8");
					JSONObject jsonobject = new JSONObject(s11);
					String s13 = jsonobject.getString("stat");
					String s15 = jsonobject.getString("versionUpdateAvailable");
					marketUrl = jsonobject.getString("marketUrl");
					String s17 = (new StringBuilder()).append("stat:")
							.append(s13).toString();
					String s18 = (new StringBuilder())
							.append("available:").append(s15).toString();
					String s19 = (new StringBuilder())
							.append("mMarketUrl:").append(marketUrl).toString();
					// The stored date is written, and MarketOpenTask started, only when
					// versionUpdateAvailable is not "true"; a failed check or an update answer
					// leaves the date alone, so the next start checks again.
					if (!s13.equals("ok")) {
						flag = true;
					} else if (!s15.equals("true")) {
						Util.savePreference(this,
								"apk_update_check_time", s, "PREFERENCE_SECRET_KEY");
						new Thread(new MarketOpenTask(this)).start();
						flag = true;
					} else {
						Message message = handler.obtainMessage(5, null);
						handler.sendMessage(message);
						flag = false;
					}
				}
			}
			return flag;
		} catch (Exception exception1) {
			String s27 = (new StringBuilder())
					.append("checkApkVersion e:").append(exception1.toString())
					.toString();
			return true;
		}
	}

	/**
	 * Copies launch extras into fields and always returns 0. An app id that is not installed
	 * becomes a ticket argument list for the game center, an installed one takes orientation,
	 * size, aspect and title from its AppInfo, and a trial loader start creates a trial timer.
	 * With no app id left, game center settings are applied and a VIEW intent's query fills
	 * arguments. Each half swallows its own exceptions, so fields not yet set keep their earlier
	 * values.
	 */
	private int readIntent() {
		String s = (new StringBuilder()).append("/data/data/")
				.append(getPackageName()).append("/runtime/").toString();
		try {
			Intent intent = getIntent();
			// Only the presence of these extras counts, not their values.
			debugMode = Boolean.valueOf(intent.hasExtra("debug"));
			reschkMode = Boolean.valueOf(intent.hasExtra("reschk"));
			String s1 = (new StringBuilder()).append("Debug:")
					.append(debugMode).toString();
			String s2 = (new StringBuilder())
					.append("mReschk:").append(reschkMode)
					.toString();
			rootDirectory = intent.getStringExtra("rootdirectory");
			appId = intent.getStringExtra("appid");
			fullscreenFlag = intent.getStringExtra("fullscreen");
			orientation = intent.getStringExtra("orientation");
			fixedSize = intent.getStringExtra("fixedsize");
			aspect = intent.getStringExtra("aspect");
			String s10 = intent.getStringExtra("playtype");
			avatarEnabled = intent.getBooleanExtra("avatar", true);
			ggeeUrl = intent.getStringExtra("url_ggee");
			ggeePackage = intent.getStringExtra("package_ggee");
			cookieUrl = intent.getStringExtra("cookie_url");

			// Without the extra, an empty array is used.
			if (intent.hasExtra("arguments")) {
				arguments = intent.getStringArrayExtra("arguments");
			} else {
				arguments = new String[0];
			}
			if (cookieUrl == null) {
				cookieUrl = "https://ap.service.example/app/1.0.0/api/";
			}
			// A "manager" play type skips the install check and registry lookup, keeping the
			// intent's own values.
			if (appId != null
					&& (s10 == null || !s10.equals("manager"))) {
				if (!AppRegistry.isInstalled(this, appId)) {
					// not installed: hand the id over to the game center as a ticket
					arguments = new String[3];
					// For app id X with extra mkt=Y the list becomes [X, "ticket", "mkt=Y"];
					// without mkt the third entry is an empty string.
					arguments[0] = appId;
					arguments[1] = "ticket";
					arguments[2] = null;
					try {
						if (intent.hasExtra("mkt"))
							arguments[2] = (new StringBuilder()).append("mkt=")
									.append(intent.getStringExtra("mkt")).toString();
					} catch (Exception exception1) {
					}
					if (arguments[2] == null)
						arguments[2] = "";
					// Clearing appId makes the second block switch to game center mode.
					appId = null;
				}
				if (appId != null) {
					AppInfo appinfo = AppRegistry.getAppInfo(this, appId);
					if (appinfo != null) {
						orientation = appinfo.orientation;
						fixedSize = appinfo.fixedSize;
						aspect = appinfo.aspect;
						title = appinfo.title;
					}
				}
				// The time limit extra is multiplied by 60 before reaching TrialTimer, so 5
				// becomes 300; TrialListener is set as its listener before it starts.
				if (s10.equals("trialloader")) {
					int l = intent.getIntExtra("trial_limit_time", 0) * 60;
					int i1 = intent.getIntExtra("trial_limit_count", 0);
					trialTimer = new TrialTimer(this, handler, l, i1);
					trialTimer.setListener(new TrialListener(this));
					trialTimer.start();
				}
			}
		} catch (Exception exception) {
		}
		try {
			// Defaults apply only when the extras were missing.
			if (rootDirectory == null)
				rootDirectory = getDefaultRootDirectory();
			if (orientation == null)
				orientation = "";
			// Game center mode overrides every layout setting and uses the app's private runtime
			// directory as root.
			if (appId == null) {
				gameCenterMode = Boolean.valueOf(true);
				rootDirectory = s;
				appId = "com.galsanix.gamecenter";
				fullscreenFlag = "false";
				orientation = "portrait";
				fixedSize = "480x800";
				aspect = "width_fixed";
				title = getString(R.string.application_name);
				// Opening and closing an empty transaction opens the registry database once
				// through its helper; failures are ignored.
				AppDatabaseHelper appdatabasehelper = new AppDatabaseHelper(
						this, AppRegistry.getDatabaseName(this));
				try {
					SQLiteDatabase sqlitedatabase = appdatabasehelper
							.getReadableDatabase();
					sqlitedatabase.beginTransaction();
					sqlitedatabase.endTransaction();
					sqlitedatabase.close();
				} catch (Exception exception5) {
				}
				if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
					Uri uri = getIntent().getData();
					String s1 = (new StringBuilder())
							.append("b intent uri:").append(uri.toString()).toString();
					String s2;
					String s3;
					// http links carry no payment status; other schemes set "paid_ok" when the
					// query contains stat=ok. For example "?id=42&stat=ok" on a non-http link
					// yields arguments ["42", "paid_ok"], and the same query on http yields
					// ["42"].
					if (uri.getScheme().equals("http")) {
						s2 = uri.getQuery();
						s3 = null;
					} else {
						String as[] = uri.getEncodedSchemeSpecificPart().split("\\?");
						if (as.length > 0) {
							String s4 = (new StringBuilder()).append("type:")
									.append(as[0]).toString();
						}
						s2 = uri.getQuery();
						String as1[] = s2.split("&");
						s3 = null;
						for (int k = 0; k < as1.length; k++) {
							String as2[] = as1[k].split("=");
							if (as2.length == 2 && as2[0].equals("stat") && as2[1].equals("ok"))
								s3 = "paid_ok";
						}
					}
					if (s2 != null) {
						String as3[] = s2.split("&");
						for (int k = 0; k < as3.length; k++) {
							String as4[] = as3[k].split("=");
							// The first id pair wins and ends the method; a query without one
							// leaves arguments unchanged.
							if (as4.length == 2 && as4[0].equals("id")) {
								if (s3 != null) {
									arguments = new String[2];
									arguments[0] = as4[1];
									arguments[1] = s3;
									return 0;
								}
								arguments = new String[1];
								arguments[0] = as4[1];
								return 0;
							}
						}
						return 0;
					}
				}
			}
		} catch (Exception exception6) {
		}
		return 0;
	}

	/**
	 * Compares the wanted orientation, where anything but "portrait" means landscape, with the
	 * current one. If they differ it requests the wanted one, stores it in requestedOrientation
	 * and returns true, so setup waits for onConfigurationChanged; otherwise it locks the current
	 * orientation and returns false. orientationChecked is set either way so that callback can
	 * act.
	 */
	final boolean fixOrientation() {
		try {
			Configuration configuration = getResources()
					.getConfiguration();
			String s1 = (new StringBuilder())
					.append("orientation:").append(configuration.orientation)
					.toString();
			String s3 = (new StringBuilder()).append("mOrientation:")
					.append(orientation).toString();
			orientationChecked = true;
			if (orientation.equals("portrait")) {
				if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
					requestedOrientation = Configuration.ORIENTATION_PORTRAIT;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					return true;
				}
			} else if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
				requestedOrientation = Configuration.ORIENTATION_LANDSCAPE;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				return true;
			}
			if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			else
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} catch (Exception exception1) {
		}
		return false;
	}

	/**
	 * External storage root plus "/RuntimeApps", used when the intent names no root directory.
	 */
	static String getDefaultRootDirectory() {
		return (new StringBuilder())
				.append(Environment.getExternalStorageDirectory().getAbsolutePath())
				.append("/RuntimeApps").toString();
	}

	/**
	 * Builds the layout, then wraps gameView in order: the plain layout, then AvatarView when
	 * enabled, then ReschkView in resource check mode, and the outermost view becomes the content.
	 * MyExtension and MyMediaManager receive the layout before any wrapping. Outside game center
	 * mode it binds ForegroundService with the app's title and id.
	 */
	final void setupRuntime() {
		mainView = createLayout(fixedSize, aspect);
		try {
			if (backgroundView != null) {
				// Touches on the background view go to the same listener as the surface.
				backgroundView.setOnTouchListener(new TouchForwarder(touchListener));
			}
		} catch (Exception exception) {
		}
		gameView = mainView;
		extension = new MyExtension(this, this, gameView, gameCenterMode.booleanValue());
		extension.setExtData(appId, rootDirectory);
		extension.setCookieURL(cookieUrl);
		mediaManager = new MyMediaManager(this, gameView);
		// Cleared so a later configuration change does not build the runtime a second time.
		orientationChecked = false;
		new AppSetup(appId, rootDirectory);
		if (avatarEnabled) {
			avatarView = new AvatarView(this, gameView, handler);
			gameView = avatarView;
			extension.setAvatarView(avatarView);
		}
		if (reschkMode.booleanValue()) {
			reschkView = new ReschkView(this, gameView);
			gameView = reschkView;
		}
		setContentView(gameView);
		try {
			if (!gameCenterMode.booleanValue()) {
				Intent intent = new Intent("com.ggee.FOREGROUND");
				intent.setClass(this, ForegroundService.class);
				intent.putExtra("title", title);
				intent.putExtra("appid", appId);
				String s2 = (new StringBuilder()).append("bind Service id:")
						.append(appId).append(" title:").append(title)
						.toString();
				bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			}
		} catch (Exception exception1) {
		}
	}

	/**
	 * Shows the exit menu and sets menuDialogShowing so keys stop reaching Runtime. Game center
	 * mode gets a plain two-button dialog; otherwise a list of OK, cancel and market entries, plus
	 * one more entry when the title and launcher conditions allow, all routed to
	 * FinishDialogListener.
	 */
	private void showFinishDialog() {
		menuDialogShowing = true;
		AlertDialog.Builder builder;
		String s2;
		String s3;
		String s4;
		builder = new AlertDialog.Builder(this);
		Util.setupDialog(builder);
		builder.setCancelable(false);
		s4 = getString(R.string.MainFinish_GoMarket,
				getString(R.string.service_name));

		s2 = getString(R.string.MainFinish_OKButton);

		s3 = getString(R.string.MainFinish_OKCancel);

		String s = getString(R.string.MainFinish_GoAssess);
		if (Util.isLauncherActivity(getApplicationContext(), Launcher.class.getName())) {
			s = getString(R.string.jacket_webview_move_mypage);
		}
		// Assigned after the launcher check, so resource check mode decides the extra entry's
		// label whenever it is on.
		if (reschkMode.booleanValue())
			s = getString(R.string.resource_check_message);
		FinishDialogListener finishdialoglistener = new FinishDialogListener(
				this);
		if (gameCenterMode.booleanValue()) {
			builder.setMessage(getString(R.string.MainFinish_Title));
			builder.setPositiveButton(s2,
					finishdialoglistener);
			builder.setNegativeButton(s3,
					finishdialoglistener);
		} else {
			String s5 = (new StringBuilder()).append("mTitle:")
					.append(title).toString();
			if (title.length() > 0) 
				builder.setTitle(title);
			else 
				builder.setTitle(getString(R.string.MainFinish_Title));
			ArrayList<String> arraylist = new ArrayList<String>();
			arraylist.add(s2);
			arraylist.add(s3);
			arraylist.add(s4);
			// With a title the extra entry appears only when this is not the launcher activity;
			// without a title, only in resource check mode.
			if (title.length() > 0) {
				if (!Util.isLauncherActivity(
								getApplicationContext(), Launcher.class.getName()))
					arraylist.add(s);
			} else if (reschkMode.booleanValue())
				arraylist.add(s);
			builder.setAdapter(new FinishMenuAdapter(this, this,
					arraylist), finishdialoglistener);
		}
		// Kept so onPause can dismiss it.
		alertDialog = builder.show();
	}

	public final View getRuntimeView() {
		return runtimeView;
	}

	/**
	 * Only the value 1 enables key forwarding; any other int disables it.
	 */
	public final void setKeyEnabled(int enabled) {
		keyEventsEnabled = enabled == 1;
	}

	/**
	 * Queues message 2 with the id, then blocks the caller for 100 ms; an interruption is ignored.
	 */
	public final void launchRuntime(String id) {
		String s = (new StringBuilder()).append("launchRuntime appid:")
				.append(id).toString();
		Message message = handler.obtainMessage(2, id);
		handler.sendMessage(message);
		try {
			Thread.sleep(100L);
		} catch (Exception exception) {
		}
	}

	public final void setSensorValues(String name, float[] values) {
		if (reschkView != null) {
			reschkView.setSensorValues(name, values);
		}
	}

	/**
	 * Both focus methods do nothing once the activity is finishing; otherwise extension is used
	 * without a null check, so setupRuntime must have run.
	 */
	protected final void notifyFocusChange(boolean isFocus) {
		if (!isFinishing()) {
			extension.focusChange(isFocus);
		}
	}

	public final View getMainView() {
		return mainView;
	}

	/**
	 * Only one trial timer exists; a call while one is set, including one started by readIntent,
	 * does nothing.
	 */
	public final void startTrial(int time) {
		if (trialTimer == null) {
			trialTimer = new TrialTimer(this, handler, time, 0);
			trialTimer.setListener(new TrialEndListener(this));
			trialTimer.start();
		}
	}

	public final void launchMarket(String id) {
		String s = (new StringBuilder()).append("launchMarket appid:")
				.append(id).toString();
		Message message = handler.obtainMessage(3, id);
		handler.sendMessage(message);
		try {
			Thread.sleep(100L);
		} catch (Exception exception) {
		}
	}

	/**
	 * On focus gain with a visible background view, FocusTask is posted to the handler after 1 ms.
	 */
	protected final void notifyFocusChanged(boolean isFocus) {
		if (!isFinishing()) {
			extension.focusChanged(isFocus);
			if (isFocus) {
				try {
					if (overlayView != null && backgroundView != null) {
						String s2 = (new StringBuilder())
								.append("bg:")
								.append(backgroundView.getVisibility())
								.toString();
						if (backgroundView.getVisibility() != View.GONE) {
							handler.postDelayed(new FocusTask(this), 1L);
						}
					}
				} catch (Exception exception) {
				}
			}
		}
	}

	public final View getBackgroundView() {
		return backgroundView;
	}

	public final void setOverlayColor(int color) {
		try {
			overlayView.setBackgroundColor(color);
		} catch (Exception exception) {
		}
	}

	/**
	 * true vibrates for Integer.MAX_VALUE milliseconds, which lasts until a call with false
	 * cancels it.
	 */
	public final void setVibrate(boolean b) {
		if (b) {
			vibrator.vibrate(Integer.MAX_VALUE);
		} else {
			vibrator.cancel();
		}
	}

	public final Handler getHandler() {
		return handler;
	}

	/**
	 * The flag is stored before RestartTask is posted, so the task sees it.
	 */
	final void requestRestart(boolean pending) {
		restartPending = pending;
		RestartTask restarttask = new RestartTask(this);
		handler.post(restarttask);
	}

	@Override
	public synchronized boolean dispatchKeyEvent(KeyEvent keyevent) {
		int i = keyevent.getKeyCode();
		boolean flag1;
		if (keyEventsEnabled) {
			switch (keyevent.getAction()) {
			default:
				break;
			case KeyEvent.ACTION_DOWN:
				if (!menuDialogShowing)
					Runtime.keyDown(i, keyevent
							.getUnicodeChar(), keyevent.getRepeatCount());
				break;
			case KeyEvent.ACTION_UP:
				if (!menuDialogShowing)
					Runtime.keyUp(i, keyevent.getUnicodeChar(),
							keyevent.getRepeatCount());
				break;
			}
			keyDispatcher.dispatch(keyevent);
		}
		switch (i) {
		case KeyEvent.KEYCODE_HOME:
			flag1 = super.dispatchKeyEvent(keyevent);
			break;
		case KeyEvent.KEYCODE_BACK:
			// isLongPress holds only on the repeated down event, so a short back press falls
			// through to the else branch.
			if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keyevent.isLongPress() && !menuDialogShowing && !keyevent.isAltPressed()) {
				try {
					// long presses from a gamepad do not open the finish dialog
					if (Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT && (keyevent.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
						flag1 = true;
						break;
					}
				} catch (Exception exception) {
				}
				showFinishDialog();
				flag1 = true;
			} else {
				super.dispatchKeyEvent(keyevent);
				flag1 = true;
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			MyDevice.setVolumeButtonPushed(true);
			flag1 = super.dispatchKeyEvent(keyevent);
			break;
		case KeyEvent.KEYCODE_MENU:
			if (gameCenterMode.booleanValue()) {
				flag1 = super.dispatchKeyEvent(keyevent);
			} else {
				super.dispatchKeyEvent(keyevent);
				flag1 = true;
			}
			break;
		default:
			flag1 = super.dispatchKeyEvent(keyevent);
			break;
		}
		return flag1;
	}

	public final TouchListener getTouchListener() {
		return touchListener;
	}

	public final void setOverlayVisible(boolean isVisible) {
		try {
			if (!overlayVisible && isVisible) {
				overlayView.setVisibility(View.VISIBLE);
			}
			if (overlayVisible && !isVisible) {
				overlayView.setVisibility(View.GONE);
			}
			overlayVisible = isVisible;
		} catch (Exception exception) {
		}
	}

	public final String getRuntimeDirectory() {
		return runtimeDirectory;
	}

	public final Boolean getGameCenterMode() {
		return gameCenterMode;
	}

	/**
	 * killOnDestroy is set before ExitTask is posted, so onDestroy kills the process rather than
	 * running quitRuntime.
	 */
	public final void requestExit() {
		killOnDestroy = true;
		handler.post(new ExitTask(this));
	}

	public final String getLocale() {
		return getResources().getConfiguration().locale.toString();
	}

	/**
	 * Queues message 6 and blocks the caller for 100 ms, like launchRuntime and launchMarket.
	 */
	public final void requestStop() {
		Message message = handler.obtainMessage(6, null);
		handler.sendMessage(message);
		try {
			Thread.sleep(100L);
		} catch (Exception exception) {
		}
	}

	/**
	 * 1 when the helper has a sensor, 0 otherwise.
	 */
	final int getSensorState() {
		return sensorHelper.getSensor() == null ? 0 : 1;
	}

	final float getSensorValue() {
		return sensorHelper.getValue();
	}

	public final void setFinishRequested() {
		finishRequested = true;
	}

	@Override
	protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
		super.onActivityResult(requestcode, resultcode, intent);
		String s = (new StringBuilder())
				.append("onActivityResult requestCode:")
				.append(requestcode).append(" resultCode:")
				.append(resultcode).append(" data:")
				.append(intent).toString();

		switch (requestcode) {

		case 65539:
			if (resultcode == 131075) {
				String s1 = intent.getStringExtra("appid");
				launchMarket(s1);
				return;
			}
			if (resultcode == 131078) {
				String s2 = intent.getStringExtra("appid");
				launchRuntime(s2);
				return;
			}
			break;

		case 65540:
			if (resultcode != 131076) {
				if (resultcode == 131077) {
					Intent intent1 = getIntent();
					shutdown();
					try {
						startActivity(intent1);
					} catch (Exception exception) {
					}
					android.os.Process.killProcess(android.os.Process.myPid());
					break;
				}
				shutdown();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			break;

		default:
			break;
		}
		if (extension != null)
			extension.extActivityResult(requestcode, resultcode, intent);
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		String s = (new StringBuilder())
				.append("onConfigurationChanged:").append(configuration)
				.toString();
		if (extension != null)
			extension.configurationChanged();
		if (orientationChecked) {
			String s1 = (new StringBuilder())
					.append("orientation       :")
					.append(configuration.orientation).toString();
			String s2 = (new StringBuilder()).append("mOrientationVaules:")
					.append(requestedOrientation).toString();
			if (requestedOrientation == configuration.orientation)
				setupRuntime();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (restarting) {
			String s1 = getIntent().getStringExtra("appid");
			Message message = handler.obtainMessage(2, s1);
			handler.sendMessage(message);
			return;
		}
		restarting = false;
		
		sensorHelper = new SensorHelper(this);
		restartPending = false;
		keyDispatcher = new KeyDispatcher(this);
		// The receiver covers the runtime's own finish and install actions plus headset, Bluetooth
		// audio and clock changes; onDestroy unregisters it.
		IntentFilter intentfilter = new IntentFilter(
				"android.intent.action.vividruntime.finish");
		intentfilter
				.addAction("android.intent.action.vividruntime.installed");
		intentfilter
				.addAction("android.intent.action.vividruntime.uninstalled");
		intentfilter
				.addAction("android.intent.action.vividruntime.installerror");
		intentfilter.addAction("android.intent.action.HEADSET_PLUG");
		intentfilter
				.addAction("android.bluetooth.headset.action.STATE_CHANGED");
		intentfilter
				.addAction("android.bluetooth.a2dp.action.SINK_STATE_CHANGED");
		intentfilter.addAction("android.intent.action.TIME_SET");
		intentfilter.addAction("android.intent.action.TIMEZONE_CHANGED");
		registerReceiver(finishReceiver, intentfilter);

		String s = Util.getWifiMacAddress(getApplicationContext());
		if (s.equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			Util.setupDialog(builder);
			builder.setCancelable(false);
			builder.setMessage(getString(R.string.wifi_check_error));
			String s2 = getString(R.string.wifi_check_error_close);
			builder.setPositiveButton(s2, new WifiCloseListener(this));
			builder.show();
			
		} else if (checkBuildDate()) {
			String s3 = Environment.getExternalStorageState();

			boolean flag1;

			// The "shared" state, storage exported over USB, gets a busy message; any other state
			// that is not mounted reports a missing card.
			if (!s3.equals("mounted")) {
				String s4;
				if (s3.equals("shared")) {
					s4 = getString(R.string.Main_sdcard_busy_dlg_msg);
				} else {
					s4 = getString(R.string.Main_no_sdcard_dlg_msg);
				}
				AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
				Util.setupDialog(builder1);
				builder1.setMessage(s4);
				String s7 = getString(R.string.MainFinish_OKButton);
				builder1.setPositiveButton(s7, new SdcardCloseListener(this));
				AlertDialog alertdialog = builder1.create();
				alertdialog.setCancelable(false);
				alertdialog.show();
				flag1 = false;
			} else {
				flag1 = true;
			}

			if (flag1) {
				vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				Runtime.set(this);
				Util.init(this);
				Util.setSecretKey(this, "RUNTIME_SECRET_KEY");
				// readIntent runs after Util.init and the secret key are set, and before the
				// window flags, since fullscreenFlag and gameCenterMode come from it.
				readIntent();
				if (!gameCenterMode.booleanValue()) {
					setVolumeControlStream(AudioManager.STREAM_MUSIC);
				}
				try {
					String s8 = (new StringBuilder())
							.append("fullscreen:").append(fullscreenFlag)
							.toString();
					// Only the exact string "false" keeps the status bar; onResume forces
					// fullscreen again outside game center mode.
					if (fullscreenFlag.equals("false")) {
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					}
				} catch (Exception exception) {
				}
				// requestWindowFeature has to run before any setContentView call, which is why it
				// precedes the dummy view.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				String s12 = (new StringBuilder())
						.append(rootDirectory).append("/.nomedia")
						.toString();
				File file = new File(s12);
				// An empty .nomedia file in the root keeps the media scanner from indexing app
				// files; a creation failure is ignored.
				if (!file.isFile())
					try {
						file.createNewFile();
					} catch (Exception exception5) {
					}
				String s14 = (new StringBuilder()).append("/data/data/").append(
						getPackageName()).append("/runtime/").toString();
				runtimeDirectory = s14;
				dummyView = new View(this);
				// The dummy view fills the window so its height reveals the space left by the
				// status bar in onWindowFocusChanged.
				setContentView(dummyView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 match the cases in onOptionsItemSelected.
		menu.add(0, 0, 0, R.string.MainFinish_OKButton)
				.setIcon(R.drawable.menu_finish);
		menu.add(0, 1, 0, R.string.Main_about_licenses)
				.setIcon(R.drawable.menu_info_details);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (jacket != null)
			jacket = null;
		if (avatarView != null) {
			avatarView.finalize();
			avatarView = null;
		}
		if (extension != null)
			extension.stop();
		if (mediaManager != null)
			mediaManager.stop();
		try {
			if (!gameCenterMode.booleanValue())
				unbindService(serviceConnection);
		} catch (Exception exception1) {
		}
		try {
			unregisterReceiver(finishReceiver);
		} catch (Exception exception) {
		}
		if (!isFinishing())
			shutdown();
		destroyed = true;
		if (killOnDestroy) {
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
		quitRuntime();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		int i;
		String s = (new StringBuilder()).append("onNewIntent : ").append(intent.toString()).toString();
		try {
			String s1 = (new StringBuilder()).append("action:").append(intent.getAction()).toString();
			if ("android.intent.action.VIEW".equals(intent.getAction())) {
				i = appId.equals("com.galsanix.gamecenter") ? 0 : 1;
			} else {
				String s2 = intent.getStringExtra("appid");
				if (s2 == null) {
					s2 = "com.galsanix.gamecenter";
					i = 1;
				} else {
					String s3 = (new StringBuilder()).append("appid:").append(s2).toString();
					String s4 = (new StringBuilder()).append("mAppID:").append(appId).toString();
					i = !AppRegistry.isInstalled(this, s2) && appId.equals("com.galsanix.gamecenter") ? 0 : 1;
				}
				if (s2.equals(appId))
					return;
			}
		} catch (Exception exception) {
			String s15 = (new StringBuilder()).append("error:").append(exception.toString()).toString();
			return;
		}
		// When this class is not the launcher activity, the intent is redirected to
		// IntentReceiverActivity before either path uses it.
		if (!Util.isLauncherActivity(this, Launcher.class.getName())) {
			intent.setClassName(getPackageName(), IntentReceiverActivity.class.getName());
		}
		if (i == 0) {
			shutdown();
			try {
				startActivity(intent);
			} catch (Exception exception1) {
			}
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			String s10;
			try {
				// The dialog names the target by its registry title, falling back to the
				// application name when there is no appid or the lookup throws.
				s10 = intent.getStringExtra("appid");
				if (s10 == null) {
					s10 = getString(R.string.application_name);
				} else {
					AppInfo appinfo = AppRegistry.getAppInfo(this, s10);
					if (appinfo != null)
						s10 = appinfo.title;
				}
			} catch (Exception exception2) {
				s10 = getString(R.string.application_name);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			Util.setupDialog(builder);
			builder.setTitle(title);
			String s14 = getString(R.string.MainResume_Popup, s10);
			builder.setMessage(s14);
			String s15 = getString(R.string.Main_Yes);
			ResumeYesListener resumeyeslistener = new ResumeYesListener(
					this, intent);
			builder.setPositiveButton(s15, resumeyeslistener);
			String s16 = getString(R.string.Main_No);
			ResumeNoListener resumenolistener = new ResumeNoListener(
					this);
			builder.setNegativeButton(s16, resumenolistener);
			builder.setCancelable(false);
			alertDialog = builder.show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {
		// Always returns false, even after handling an item.
		switch (menuitem.getItemId()) {
		case 0: // '\0'
			showFinishDialog();
			break;

		case 1: // '\001'
			MyLicensesDialog mylicensesdialog = new MyLicensesDialog(this);
			mylicensesdialog.showLicensesDialog();
			break;

		default:
			return false;

		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (jacket != null) {
			jacket.pause();
		}
		if (gameView != null) {
			if (!killOnDestroy) {
				Runtime.pause();
			}
			if (extension != null) {
				extension.pause();
			}
			if (alertDialog != null) {
				alertDialog.dismiss();
				alertDialog = null;
				menuDialogShowing = false;
				if (restartPending)
					try {
						Thread.sleep(500L);
					} catch (Exception exception) {
					}
			}
			sensorHelper.setActive(false);
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!gameCenterMode.booleanValue()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		if (Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT) {
			String s = (new StringBuilder()).append("mOrientationVaules=")
					.append(requestedOrientation).toString();
			// Applies to landscape requests, including the initial landscape default, and blocks
			// the UI thread for 200 ms between hiding and showing the view.
			if (!gameCenterMode.booleanValue()
					&& requestedOrientation == Configuration.ORIENTATION_LANDSCAPE)
				try {
					// redraw the runtime view so it regains focus after a landscape resume
					if (runtimeView != null) {
						runtimeView.setVisibility(View.INVISIBLE);
						try {
							Thread.sleep(200L);
						} catch (Exception exception) {
						}
						runtimeView.setVisibility(View.VISIBLE);
						runtimeView.requestFocus();
					}
				} catch (Exception exception1) {
				}
		}
		if (jacket != null)
			jacket.resume();
		if (extension != null)
			extension.resume();
		if (gameView != null) {
			if (!killOnDestroy)
				Runtime.resume();
			sensorHelper.setActive(restartPending);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (dummyView != null) {
			String s = (new StringBuilder()).append("hasFocus:").append(hasFocus)
					.append(" mDummy h:").append(dummyView.getHeight())
					.toString();
			// the status bar height is what the full-size dummy view does not cover
			statusBarHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getHeight() - dummyView.getHeight();
			String s1 = (new StringBuilder())
					.append("mStatusBarSize:")
					.append(statusBarHeight).toString();
			if (dummyView.getHeight() == 0)
				statusBarHeight = 0;
			dummyView = null;
			if (statusBarHeight < 0)
				statusBarHeight = 0;
			// In game center mode on SDK levels up to GINGERBREAD_MR1, a zero height defers to
			// LayoutTask after 100 ms; every other case starts loading now.
			if (statusBarHeight == 0
					&& gameCenterMode.booleanValue()
					&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				handler.postDelayed(new LayoutTask(this), 100L);
			} else {
				startLoading();
			}
		}
	}
}
