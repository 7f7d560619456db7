/*
 * Builds the launcher activity and records it twice, straight after setup and after four seconds
 * of looper time. Each record prints the texts of its visible views and saves a 480×800 PNG of the
 * whole window.
 */
package com.garberia.hypnotherapist.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.hypnotherapist.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app from its launcher activity and shows its first screens: prints their texts and
 * saves target/start-screen.png (the first screen) and target/main-screen.png (after loading).
 * Run: mvn -q test -Dtest=StartScreenShot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenShot {

	/**
	 * Walks the tree depth-first; a view that is INVISIBLE or GONE is skipped along with all its
	 * children. Each TextView with non-empty text adds one line, indented two spaces.
	 */
	static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	static void show(MainActivity activity, String name) throws Exception {
		// The decor view covers the whole window, so the texts and the picture include everything
		// the activity shows.
		View root = activity.getWindow().getDecorView();
		StringBuilder out = new StringBuilder(name + " shows:\n");
		texts(root, out);
		System.out.print(out);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// Measured and laid out at exactly 480×800 so the drawing has a fixed size whatever the
		// test display is. The target directory must already exist, or the FileOutputStream
		// constructor throws.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream file = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		}
		System.out.println("  picture: target/" + name + ".png");
	}

	@Test
	public void startScreens() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first picture is taken before any looper time passes, so it shows the screen as
		// setup left it.
		show(activity, "start-screen");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		show(activity, "main-screen");
	}
}
