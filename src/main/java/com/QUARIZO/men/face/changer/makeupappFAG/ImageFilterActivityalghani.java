/*
 * Builds one button per entry of the string array "effects". Each button runs the matching preset
 * command through the shared ImageProcessor, and the result comes back on the main thread as the
 * new preview. Done and back both set ImageProcessor's bitmap before finishing, so the caller
 * reads the chosen picture from there.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.QUARIZO.men.face.changer.R;
import com.QUARIZO.men.face.changer.imagegraphicsFAG.ImageProcessor;
import com.QUARIZO.men.face.changer.imagegraphicsFAG.ImageProcessorListener;
import com.QUARIZO.men.face.changer.utilsFAG.UtilsFAG;

/**
 * The effects screen: shows the editor's picture (UtilsFAG.bmpwithouteffect, which ImageProcessor
 * holds) and previews each effect on it. Done keeps the preview for the editor; back keeps the
 * saved picture.
 */
public class ImageFilterActivityalghani extends Activity implements ImageProcessorListener {

	ImageView imgPreview;
	Bitmap previewBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_filteralghani);
		imgPreview = findViewById(R.id.imgPreview);
		// Until an effect finishes, the preview is the unfiltered picture, so tapping Done right
		// away keeps it.
		previewBitmap = UtilsFAG.bmpwithouteffect;
		imgPreview.setImageBitmap(previewBitmap);
		// runCommand builds its main-thread Handler from this context, so the context must be set
		// before any button is tapped.
		ImageProcessor.getInstance().setApplicationContext(getApplicationContext());

		LinearLayout layEffects = findViewById(R.id.layEffects);
		String[] effects = getResources().getStringArray(R.array.effects);
		for (int i = 0; i < effects.length; i++) {
			final int commandId = CommandsPresetalghani.FIRST_EFFECT + i;
			Button button = new Button(this);
			button.setText(effects[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// ImageProcessor is a singleton with one listener; setting it on each tap
					// makes this screen the one that gets the result.
					ImageProcessor.getInstance().setProcessListener(ImageFilterActivityalghani.this);
					// Every effect runs on ImageProcessor's held bitmap, not on the preview, so
					// effects replace one another instead of stacking.
					ImageProcessor.getInstance().runCommand(CommandsPresetalghani.Preset.get(commandId));
				}
			});
			layEffects.addView(button);
		}

		findViewById(R.id.imgbtnDone).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				restore(EditorSaveConstantsalghani.RESTORE_PREVIEW_BITMAP);
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	public void onProcessStart() {
	}

	@Override
	public void onProcessEnd(Bitmap result) {
		previewBitmap = result;
		imgPreview.setImageBitmap(result);
	}

	@Override
	public void onBackPressed() {
		restore(EditorSaveConstantsalghani.RESTORE_SAVED_BITMAP);
		// A cancelled result tells the caller that nothing was chosen.
		setResult(RESULT_CANCELED);
		finish();
	}

	/** ImageProcessor's bitmap becomes the preview or, again, the saved picture. */
	private void restore(int state) {
		ImageProcessor.getInstance().setBitmap(
				state == EditorSaveConstantsalghani.RESTORE_PREVIEW_BITMAP ? previewBitmap : UtilsFAG.bmpwithouteffect);
	}
}
