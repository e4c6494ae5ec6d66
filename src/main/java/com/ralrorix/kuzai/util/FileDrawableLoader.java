/*
 * Decodes an image file from a filesystem path and wraps it as a BitmapDrawable, with null
 * standing for a file that can't be used.
 */
package com.ralrorix.kuzai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Loads an animation frame from an image file, such as the ".png.dat" frames on external storage.
 */
public class FileDrawableLoader {
	/**
	 * Decodes the image file at path into a Drawable for the context's resources. Returns null
	 * when the file can't be read or decoded, so that the caller can skip the frame.
	 */
	public static Drawable loadDrawable(Context context, String path) {
		// decodeFile returns null for a file it can't open or decode, so no try block is needed
		// here.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}
}
