/*
 * Turns a picture uri into a small JPEG in two decodes: the first reads only the bounds to pick a
 * power-of-two sample size, and the second decodes the pixels at that size. Those pixels are then
 * scaled exactly and written under getFilesDir. decode opens and closes a new stream for each
 * pass.
 */
package com.Ixmezo.FakeCall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Scales a picked or captured caller photo down and saves it as a JPEG among the app's files.
 */
public class CPImage {
	/** The longest side, in pixels, of a saved photo. */
	static final int MAX_SIDE = 512;
	private final Context context;

	public CPImage(Context context) {
		this.context = context;
	}

	/**
	 * Reads the picture at uri (content: or file:), scales it to at most MAX_SIDE a side and writes
	 * it as a JPEG file. Returns that file's path, or null when the picture can't be read.
	 */
	public String compressImage(String uri) {
		Uri source = Uri.parse(uri);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decode(source, options);
			// A power of two keeps the first decode small; the exact scale comes after.
			options.inSampleSize = 1;
			// Halves until the longer side divided by the sample is at most 1024: for 1600x1200
			// the loop stops at 2, which decodes 800x600. An unreadable picture leaves the bounds
			// at -1 and the loop at 1, and the null bitmap below then returns null.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2 * MAX_SIDE) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			Bitmap bitmap = decode(source, options);
			if (bitmap == null) {
				return null;
			}
			// Capped at 1 so small pictures are never enlarged; 800x600 gives 0.64 and so 512x384.
			float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
			File file = new File(context.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			try {
				scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
			} finally {
				out.close();
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			Log.e(getClass().getName(), "cannot compress " + uri, e);
			return null;
		}
	}

	private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(source);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
