/*
 * Start screen for choosing a photo. A full-view image acts as a button map: each touch is scaled
 * onto a hidden bitmap decoded from imgback, and whichColor sorts that pixel value into a colour
 * range. On release, performAction opens the gallery, the camera or ModelImages. The separate
 * gallery and camera buttons call the same launchers. onActivityResult decodes the picked or
 * captured image, hands it to SharingFinal_Imagealghani and starts Homealghani, and each launch
 * shows the interstitial if one has loaded.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.QUARIZO.men.face.changer.R;
import com.QUARIZO.men.face.changer.utilsFAG.BitmapScalingUtilFAG;
import com.QUARIZO.men.face.changer.utilsFAG.UtilsFAG;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChoosePicalghani extends Activity  implements View.OnTouchListener {

	/** Define the red color space */
	private static final int RED = 1;
	/** Define the green color space */
	private static final int GREEN = 2;
	/** Define the blue color space */
	private static final int BLUE = 3;
	private static final int YELLOW = 4;
	/** Define the color value range for detecting the red color */
	private static final int RED_TO = -16000000;
	/**
	 * Red matches values strictly between -17000000 and -16000000, and every range below is
	 * likewise open at both ends.
	 */
	private static final int RED_FROM = RED_TO - 1000000;
	/** Define the color value range for detecting the green color */
	private static final int GREEN_TO = -8500000;
	private static final int GREEN_FROM = GREEN_TO - 1200000;
	/** Define the color value range for detecting the blue color */
	private static final int BLUE_TO = -12000000;
	private static final int BLUE_FROM = BLUE_TO - 3000000;
	private static final int YELLOW_TO = 10;
	/**
	 * Yellow covers -9 through 9, since both bounds are excluded.
	 */
	private static final int YELLOW_FROM = -10;
	/**
	 * Hit map sampled by onTouch; it is decoded once in onCreate and never displayed, since
	 * imgmain shows bg_gallery.
	 */
	Bitmap bitmap;
	/** Image view for displaying the photo */
	ImageView imgmain;
	ImageView camera;
	ImageView gallery;
	public static final String IMAGE_DIRECTORY_NAME = "MENSMAKEUP";
	int imageWidth, imageHeight;
	boolean isLoaded = false;
	InterstitialAd interstitialAd;
	String TAG = "makeup";
	InterstitialAd mInterstitialAd_Admob;

	private static final String AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/0000000000";

	private static final String AD_UNIT_ID_Interstitial = "";

	private AdView adView;
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private static final int ACTIVITY_PICK_IMAGE = 0, ACTIVITY_TAKE_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_picalghani);
		imgmain = findViewById(R.id.imgmain);
		gallery = findViewById(R.id.btnImport);
		camera = findViewById(R.id.btnCamea);

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takeFromGallery();
				// Checked on every click because ads load asynchronously; when none is ready, the
				// picker opens without an ad.
				if (mInterstitialAd_Admob.isLoaded()) {
					mInterstitialAd_Admob.show();
				}

			}
		});
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePicture();
				if (mInterstitialAd_Admob.isLoaded()) {
					mInterstitialAd_Admob.show();
				}

			}
		});

		try {
			bitmap = BitmapFactory
					.decodeResource(getResources(), R.drawable.imgback);
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
			imgmain.setImageResource(R.drawable.bg_gallery);
		} catch (Exception e) {
			e.printStackTrace();
		}

		imgmain.setOnTouchListener(this);
		NativeExpressAdView adView = this.findViewById(R.id.adViewnative);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

		// Interstitial ad
		mInterstitialAd_Admob = new InterstitialAd(this);
		mInterstitialAd_Admob.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd_Admob.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Requests the next ad as soon as one is dismissed, so a later action can show it.
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();

	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd_Admob.loadAd(adRequest);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Performing the action for the given color
	 *
	 * @param color
	 *            the color which event should be occurred
	 */

	private void performAction(int color) {
		// BLUE and 0 have no case, so touches on those areas, or outside all ranges, do nothing.
		switch (color) {
		case RED:
			this.takeFromGallery();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;
		case GREEN:
			this.takePicture();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;

		case YELLOW:
			Intent makeUp = new Intent(this,ModelImages.class);
			startActivity(makeUp);
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;
		}
	}

	/**
	 * Identifying the color range which contains the given color value
	 *
	 * @param color
	 *            the color value which should be classified
	 * @return the matching color, or 0 if there is none.
	 */
	private int whichColor(int color) {
		// Ranges are tested in order and do not overlap: red (-17000000, -16000000), green
		// (-9700000, -8500000), blue (-15000000, -12000000) and yellow (-10, 10).
		if (color < RED_TO && color > RED_FROM) {
			return RED;
		} else if (color < GREEN_TO && color > GREEN_FROM) {
			return GREEN;
		} else if (color < BLUE_TO && color > BLUE_FROM) {
			return BLUE;
		}

		else if (color < YELLOW_TO && color > YELLOW_FROM) {
			return YELLOW;
		}

		// 0 for colours outside all ranges.
		return 0;
	}

	private void takeFromGallery() {
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		galleryIntent.setType("image/*");
		startActivityForResult(galleryIntent, ACTIVITY_PICK_IMAGE);
	}

	private void takePicture() {
		// Kept in the static UtilsFAG.fileuri because the camera writes to that file, and
		// onActivityResult reads the path back from there rather than from the result intent.
		UtilsFAG.fileuri = getOutputMediaFileUri();
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// When no file could be prepared, the camera is not launched at all.
		if (UtilsFAG.fileuri != null) {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, UtilsFAG.fileuri);
			startActivityForResult(cameraIntent, ACTIVITY_TAKE_PHOTO);
		}
	}

	public Uri getOutputMediaFileUri() {

		File file = null;
		try {
			file = getOutputMediaFile();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file == null ? null : Uri.fromFile(file);
	}

	private File getOutputMediaFile() throws IOException, NullPointerException {

		// External sdcard location
		File mediaStorageDir = new File(
				Environment.getExternalStorageDirectory()
						+ File.separator + IMAGE_DIRECTORY_NAME);

		File mediaFile = null;
		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			// If the directory cannot be created, a toast is shown and null is returned, so
			// takePicture skips the capture.
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME,
						"Oops! Failed create "
								+ IMAGE_DIRECTORY_NAME
								+ " directory");
				UtilsFAG.showToast(this, "sd card not present");
			} else {

				// Names follow IMG_yyyyMMdd_HHmmss.jpg, so two captures within the same second get
				// the same path.
				String timeStamp = new SimpleDateFormat(
						"yyyyMMdd_HHmmss", Locale.getDefault())
						.format(new Date());
				mediaFile = new File(mediaStorageDir.getPath()
						+ File.separator + "IMG_" + timeStamp + ".jpg");
			}
		} else {
			String timeStamp = new SimpleDateFormat(
					"yyyyMMdd_HHmmss", Locale.getDefault())
					.format(new Date());
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator + "IMG_" + timeStamp + ".jpg");
		}

		return mediaFile;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed requests stop here, so data is only read for RESULT_OK.
		if (!(resultCode == RESULT_OK)) {
			return;
		}
		Bitmap bitmapObj = null;
		switch (requestCode) {
		case ACTIVITY_PICK_IMAGE:

			try {
				bitmapObj = BitmapScalingUtilFAG.bitmapFromUri(this,
						data.getData());
				// The bitmap is stored before Homealghani is started; if decoding throws, the
				// error is printed and the editor is not opened.
				SharingFinal_Imagealghani.setOriginalBitmap(bitmapObj);
				startActivity(new Intent(this,Homealghani.class));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case ACTIVITY_TAKE_PHOTO:
			try {
				// Reads the file the camera wrote to, using the URI saved by takePicture.
				bitmapObj = BitmapScalingUtilFAG.bitmapFromUri(this,
						UtilsFAG.fileuri);
				SharingFinal_Imagealghani.setOriginalBitmap(bitmapObj);
				startActivity(new Intent(this,Homealghani.class));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}



	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Get the x and y position of the touched pixel
		int x = (int) event.getX();
		int y = (int) event.getY();
		// The touch point is in view coordinates; getProjectedColor scales it to a pixel of the
		// hit map.
		int touchedRGB = getProjectedColor(((ImageView) v),
				bitmap, x, y);
		UtilsFAG.log("", "x= " + x + "y=" + y);
		UtilsFAG.log("", String.valueOf(touchedRGB));
		// Get the action that was done on this touch event
		switch (event.getAction()) {
			// ACTION_DOWN only swaps in a pressed-state drawable; BLUE and unmatched colours leave
			// the image as it is.
			case MotionEvent.ACTION_DOWN: {
				if (whichColor(touchedRGB) == RED) {
					imgmain.setImageResource(R.drawable.gallery_pressed);
				} else if (whichColor(touchedRGB) == GREEN) {
					imgmain.setImageResource(R.drawable.gallery_pressed);
				} else if (whichColor(touchedRGB) == YELLOW) {
					imgmain.setImageResource(R.drawable.model_pressed);
				}
				break;
			}
			// On release the normal image is restored and the action runs; the colour is
			// recomputed from the release position, not from where the press began.
			case MotionEvent.ACTION_UP: {
				imgmain.setImageResource(R.drawable.bg_gallery);
				performAction(whichColor(touchedRGB));
				break;
			}


		}
		// Returning true consumes ACTION_DOWN, which the view needs in order to receive the later
		// ACTION_UP.
		return true;
	}
	
	
	
	private int getProjectedColor(ImageView iv, Bitmap bm, int x, int y) {
		int projectedX, projectedY;
		// Touches that drift outside the view return a framework colour resource id instead of a
		// pixel; that positive id falls in no range of whichColor, so no action fires.
		if (x < 0 || y < 0 || x >= iv.getWidth() || y >= iv.getHeight()) {
			return android.R.color.background_light;
		}
		// Assumes the hit map is stretched over the whole view: with a 1080-pixel-wide bitmap in a
		// 540-pixel-wide view the ratio is 2, so a touch at x = 100 samples column 200. Because x
		// is below the view width, the projected index stays below the bitmap width.
		double x_ratio = (double) bm.getWidth() / iv.getWidth();
		double y_ratio = (double) bm.getHeight() / iv.getHeight();
		projectedX = (int) (x * x_ratio);
		projectedY = (int) (y * y_ratio);
		return bm.getPixel(projectedX, projectedY);
	}

	@Override
	public void onBackPressed() {
		// Back returns to the main menu and finishes this screen instead of only popping it.
		Intent main=new Intent(this,MainMenualghani.class);
		startActivity(main);
		finish();
	
	}

}
