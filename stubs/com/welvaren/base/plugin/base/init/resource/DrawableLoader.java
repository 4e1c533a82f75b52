/*
 * Stand-in for the login base SDK's art loader: images from the app's assets by file name, with
 * the context BaseLoginView keeps (none before init or after release), and normal/pressed pairs.
 */
package com.welvaren.base.plugin.base.init.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.welvaren.base.plugin.base.login.view.logout.BaseLoginView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DrawableLoader {

	public static Drawable loadAsset(String fileName) {
		Context context = BaseLoginView.getContext();
		if (context == null) return null;
		try (InputStream in = context.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
		} catch (IOException e) {
			return null;
		}
	}

	public static Drawable getDrawable(String fileName) { return loadAsset(fileName); }

	public static Drawable loadDrawable(String fileName) { return loadAsset(fileName); }

	/** An image file on the device, or null when it can't be read. */
	public static Drawable loadFromPath(Context context, String path) {
		if (path == null || !new File(path).canRead()) return null;
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	public static Drawable createSelector(Drawable normal, Drawable pressed) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
		selector.addState(new int[] {}, normal);
		return selector;
	}

	public static Drawable getStateDrawable(Drawable normal, Drawable pressed) { return createSelector(normal, pressed); }

	public static Drawable createStateDrawable(Drawable normal, Drawable pressed) { return createSelector(normal, pressed); }

	public static Drawable getStateDrawable(String normal, String pressed) {
		return createSelector(loadAsset(normal), loadAsset(pressed));
	}

	public static Drawable createStateDrawable(String normal, String pressed) { return getStateDrawable(normal, pressed); }
}
