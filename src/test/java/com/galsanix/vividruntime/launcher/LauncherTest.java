package com.galsanix.vividruntime.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	ActivityController<Launcher> controller;

	@Before
	public void reset() throws Exception {
		Field restarting = Launcher.class.getDeclaredField("restarting");
		restarting.setAccessible(true);
		restarting.setBoolean(null, false);
		Runtime.events.clear();
		Runtime.appId = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	Launcher start(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(Launcher.class, intent).setup();
		controller.windowFocusChanged(true);
		Launcher launcher = controller.get();
		for (int i = 0; i < 1000 && launcher.getMainView() == null; i++) {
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

	@Test
	public void gameCenterStartsFromTheLauncherIcon() throws Exception {
		Launcher launcher = start(new Intent(Intent.ACTION_MAIN));
		ViewGroup content = (ViewGroup) launcher.findViewById(android.R.id.content);
		AvatarView avatar = (AvatarView) content.getChildAt(0);
		assertSame(launcher.getMainView(), avatar.getChildAt(0));
		assertSame(launcher.runtimeView, launcher.findViewById(1));
		createSurface(launcher);
		assertEquals("com.galsanix.gamecenter", Runtime.appId);
		assertEquals("/data/data/com.ggee.vividruntime.gg_943/runtime/", Runtime.rootDirectory);
		assertEquals(0, Runtime.arguments.length);
		assertArrayEquals(new int[] { 480, 705, 0 }, Runtime.screen);
	}
}
