/*
 * Prints, rather than asserts, what the app shows at launch: the label and visible texts of each
 * launcher activity in this package, then the recorded draw calls of one wallpaper frame.
 * Activities are found through the package manager as a launcher would find them, so the output
 * follows the manifest rather than a fixed list.
 */
package com.lorrilio.enix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric as Android would: each launcher activity that the manifest
 * names, then the live wallpaper's engine for one frame. Run with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Only activities of this package that answer MAIN with the LAUNCHER category are listed.
		for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
			Intent launch = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
			// The manifest's class name is loaded by reflection; a class that is not an Activity
			// makes asSubclass throw ClassCastException and fails the run.
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// setup takes the activity through create, start and resume with the launch intent, so
			// the printed tree is the first screen a user would see.
			Activity activity = Robolectric.buildActivity(type, launch).setup().get();
			System.out.println("== " + info.activityInfo.name + " \"" + info.loadLabel(pm) + "\" shows:");
			print(activity.getWindow().getDecorView());
		}

		// The system attaches a surface and allows drawing on it; here the host's part is only that flag.
		WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// Running the main looper lets the engine draw its first frame before the canvas is read
		// below.
		shadowOf(Looper.getMainLooper()).idle();
		SurfaceHolder holder = engine.getSurfaceHolder();
		Canvas frame = holder.lockCanvas();
		System.out.println("== ClockWallpaperService frame:\n" + shadowOf(frame).getDescription());
		holder.unlockCanvasAndPost(frame);
	}

	private static void print(View view) {
		// A view that is not shown, including any under a hidden parent, is skipped with its whole
		// subtree.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		// Children are printed depth-first in child order, so the output follows the layout's
		// nesting.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
