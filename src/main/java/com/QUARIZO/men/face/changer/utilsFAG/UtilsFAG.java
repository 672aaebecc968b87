package com.QUARIZO.men.face.changer.utilsFAG;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.QUARIZO.men.face.changer.R;

/**
 * Shared state and small helpers, and the drawables that the editor's rows and galleries offer.
 */
public class UtilsFAG {

	/** The camera's output file, written by takePicture and read back in onActivityResult. */
	public static Uri fileuri;

	/** The editor's picture with its stickers, as the effects screen starts from it. */
	public static Bitmap bmpwithouteffect;

	public static int[] goggles = { R.drawable.goggle1, R.drawable.goggle2, R.drawable.goggle3, R.drawable.goggle4,
			R.drawable.goggle5, R.drawable.goggle6, R.drawable.goggle7, R.drawable.goggle8, R.drawable.goggle9,
			R.drawable.goggle10 };

	public static int[] wigs = { R.drawable.wig1, R.drawable.wig2, R.drawable.wig3, R.drawable.wig4, R.drawable.wig5,
			R.drawable.wig6, R.drawable.wig7, R.drawable.wig8, R.drawable.wig9, R.drawable.wig10 };

	public static int[] lips = { R.drawable.lips1, R.drawable.lips2, R.drawable.lips3, R.drawable.lips4 };

	/** The extras categories, in the order that getcurrentSubArray reads them: earrings, hairpins, crowns. */
	public static int[] extras = { R.drawable.extra_earings, R.drawable.extra_hairpins, R.drawable.extra_crowns };

	public static int[] earings = { R.drawable.earing1, R.drawable.earing2, R.drawable.earing3, R.drawable.earing4,
			R.drawable.earing5, R.drawable.earing6, R.drawable.earing7, R.drawable.earing8 };

	public static int[] hairpin = { R.drawable.hairpin1, R.drawable.hairpin2, R.drawable.hairpin3, R.drawable.hairpin4 };

	public static int[] crowns = { R.drawable.crown1, R.drawable.crown2, R.drawable.crown3, R.drawable.crown4,
			R.drawable.crown5, R.drawable.crown6, R.drawable.crown7 };

	/** One thumbnail per look of Homealghani.getLooks. */
	public static int[] looksArray = { R.drawable.look1, R.drawable.look2, R.drawable.look3, R.drawable.look4,
			R.drawable.look5, R.drawable.look6, R.drawable.look7, R.drawable.look8, R.drawable.look9,
			R.drawable.look10 };

	/** The arc menu's swatches, in the colours of the presets 6, 7, 19, 8 and 9. */
	public static int[] hairColor = { R.drawable.haircolor1, R.drawable.haircolor2, R.drawable.haircolor3,
			R.drawable.haircolor4, R.drawable.haircolor5 };

	public static int[] models = { R.drawable.model1, R.drawable.model2, R.drawable.model3 };

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * Draws a laid-out view, with its children, into a new bitmap of its size.
	 */
	public static Bitmap getViewBitmap(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
