/*
 * Decodes an image at a path inside the app's assets and wraps it as a BitmapDrawable, so that any
 * failure comes back as null rather than as an exception.
 */
package com.ralrorix.kuzai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an animation frame from the app's assets, such as "kuzai_res/kuzaipic/NAME<i>.png".
 */
public class AssetDrawableLoader {
	/**
	 * Opens the asset through the context's AssetManager and decodes it into a Drawable for the
	 * context's resources. Returns null when the asset is missing or can't be decoded.
	 */
	public static Drawable loadDrawable(Context context, String assetPath) {
		// Try-with-resources closes the asset stream on every exit: a decoded bitmap, a null
		// bitmap, or an exception.
		try (InputStream in = context.getAssets().open(assetPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				return null;
			}
			return new BitmapDrawable(context.getResources(), bitmap);
		} catch (IOException e) {
			// An IOException from opening a missing asset, or from closing the stream, also ends
			// in null.
			return null;
		}
	}
}
