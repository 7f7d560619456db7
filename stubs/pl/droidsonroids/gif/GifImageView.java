/*
 * Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable), whose GIF decoder is
 * native code that does not load under Robolectric. It is a plain ImageView: the picture is
 * shown still, without animation.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
