package com.QUARIZO.men.face.changer.utilsFAG;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapScalingUtilFAG {

	/**
	 * Reads a picture through the ContentResolver, so a gallery's content:// Uri and the camera's
	 * file:// Uri both work, and scales it down (never up) to fit the screen, keeping its aspect.
	 */
	public static Bitmap bitmapFromUri(Context context, Uri uri) throws FileNotFoundException, IOException {
		ContentResolver resolver = context.getContentResolver();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = resolver.openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		if (options.outWidth <= 0)
			throw new IOException("Not a picture: " + uri);

		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		float scale = Math.min(1f, Math.min((float) screen.widthPixels / options.outWidth,
				(float) screen.heightPixels / options.outHeight));
		int width = Math.round(options.outWidth * scale);
		int height = Math.round(options.outHeight * scale);

		// Decode at the largest power-of-two reduction that is still at least the target size.
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		in = resolver.openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
