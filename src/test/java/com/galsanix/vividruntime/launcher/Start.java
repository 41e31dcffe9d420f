/*
 * Starts the Launcher activity under Robolectric through LauncherTest.start, with an intent built
 * from the uri and extras system properties, then prints what came up. It prints the content view
 * tree with sizes, any showing alert dialog with its buttons and items, the values Runtime
 * recorded if the engine was started, and every activity or service the app started. Last it draws
 * the top window into target/start.png.
 */
package com.galsanix.vividruntime.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

// Starts the app as Android would: mvn -B -q test -Dtest=Start [-Dextras=k=v,...] [-Duri=...]
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// Set before the launch so that the app sees mounted storage from its first check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String uri = System.getProperty("uri");
		// Without -Duri this is a plain ACTION_MAIN intent; with it, an ACTION_VIEW intent on that
		// URI.
		Intent intent = uri == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// An unset property gives "", which splits to one empty entry that the length check below
		// skips; the split limit of 2 keeps "a=b=c" as key a and value "b=c".
		for (String extra : System.getProperty("extras", "").split(",")) {
			String[] pair = extra.split("=", 2);
			if (pair.length < 2)
				continue;
			// The type comes from the text: "n=-3" puts int -3, "d=true" a boolean, "s=x" a
			// String; digits beyond int range make parseInt throw.
			if (pair[1].matches("-?\\d+"))
				intent.putExtra(pair[0], Integer.parseInt(pair[1]));
			else if (pair[1].equals("true") || pair[1].equals("false"))
				intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
			else
				intent.putExtra(pair[0], pair[1]);
		}
		Launcher launcher = LauncherTest.start(intent);
		if (launcher.runtimeView != null)
			LauncherTest.createSurface(launcher);
		// Replaced by the dialog's decor view when a dialog is showing, so the PNG shows whatever
		// is on top.
		View window = launcher.getWindow().getDecorView();
		System.out.println("content:");
		print(launcher.findViewById(android.R.id.content), "  ");
		AlertDialog dialog = LauncherTest.dialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
				Button view = dialog.getButton(button);
				if (view != null && view.getVisibility() == View.VISIBLE)
					System.out.println("  button: " + view.getText());
			}
			if (dialog.getListView() != null)
				System.out.println("  items: " + Arrays.toString(shadowOf(dialog).getItems()));
			window = dialog.getWindow().getDecorView();
		}
		// appId is set only by Runtime.start, so a value here means the launcher called it.
		if (Runtime.appId != null)
			System.out.println("engine started: app " + Runtime.appId + ", root " + Runtime.rootDirectory
					+ ", arguments " + Arrays.toString(Runtime.arguments) + ", screen " + Arrays.toString(Runtime.screen));
		Application application = RuntimeEnvironment.getApplication();
		// getNextStartedActivity removes each intent it returns, so the loop ends once every one
		// has been printed.
		for (Intent started; (started = shadowOf(application).getNextStartedActivity()) != null;)
			System.out.println("activity started: " + started);
		for (Intent started; (started = shadowOf(application).getNextStartedService()) != null;)
			System.out.println("service bound: " + started + " " + started.getExtras());
		// createBitmap throws when the width or height is 0, so the window must have been laid out
		// by now.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * Prints depth-first, one line per view, adding two spaces per level, e.g. "  FrameLayout
	 * 480x800" and then its children at four spaces.
	 */
	static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
