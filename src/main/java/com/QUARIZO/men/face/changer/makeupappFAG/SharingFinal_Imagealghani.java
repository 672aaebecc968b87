package com.QUARIZO.men.face.changer.makeupappFAG;

import android.graphics.Bitmap;

/**
 * Hands pictures between screens: the one that the editor opens, and the one that it builds.
 */
public class SharingFinal_Imagealghani {

	private static Bitmap originalBitmap;
	private static Bitmap ageingbitmap;

	public static Bitmap getOriginalBitmap() {
		return originalBitmap;
	}

	public static void setOriginalBitmap(Bitmap bitmap) {
		originalBitmap = bitmap;
	}

	public static void setAgeingbitmap(Bitmap bitmap) {
		ageingbitmap = bitmap;
	}
}
