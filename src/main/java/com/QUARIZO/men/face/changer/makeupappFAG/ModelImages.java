/*
 * Shows a Gallery of UtilsFAG.models. Tapping one decodes that drawable, stores it in
 * SharingFinal_Imagealghani as the original bitmap and starts Homealghani.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Gallery;

import com.QUARIZO.men.face.changer.R;
import com.QUARIZO.men.face.changer.utilsFAG.UtilsFAG;

/**
 * Shows the model pictures; the one tapped opens in the editor.
 */
@SuppressWarnings("deprecation")
public class ModelImages extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_images);
		DisplayMetrics screen = getResources().getDisplayMetrics();
		Gallery gallery = findViewById(R.id.model_gallery);
		// Each gallery cell is half the screen's width and half its height, in pixels.
		gallery.setAdapter(new GalleryAdapteralghani(this, screen.widthPixels / 2, screen.heightPixels / 2,
				UtilsFAG.models));
		gallery.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The bitmap is stored before startActivity, so it is in place by the time the
				// started screen is created.
				SharingFinal_Imagealghani.setOriginalBitmap(
						BitmapFactory.decodeResource(getResources(), UtilsFAG.models[position]));
				// finish is not called, so this screen stays behind Homealghani.
				startActivity(new Intent(ModelImages.this, Homealghani.class));
			}
		});
	}
}
