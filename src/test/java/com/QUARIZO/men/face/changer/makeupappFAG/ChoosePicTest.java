/*
 * Drives the picture-choosing screen in Robolectric through its import button and three touch
 * areas of its main image. It answers the activities the screen starts with fake results and
 * checks that each route ends by storing a bitmap in the static SharingFinal_Imagealghani holder
 * and starting the editor. Pictures are built in memory by png() and reach the screen through the
 * shadow content resolver or a file the test writes itself. assertEditorOpenedWith reads the
 * result back by its width and centre pixel.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.QUARIZO.men.face.changer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChoosePicTest {

	/**
	 * Rebuilt before every test by open(). shadow records each intent the screen starts, so tests
	 * pop them in order with getNextStartedActivity.
	 */
	private ChoosePicalghani screen;
	private ShadowActivity shadow;
	private ImageView imgmain;

	@Before
	public void open() {
		screen = Robolectric.setupActivity(ChoosePicalghani.class);
		shadow = shadowOf(screen);
		imgmain = (ImageView) screen.findViewById(R.id.imgmain);
		// The holder is static and outlives an activity, so it is cleared here; otherwise the null
		// checks in the gallery test could see a bitmap left by an earlier test.
		SharingFinal_Imagealghani.setOriginalBitmap(null);
	}

	/** A finger on the picture at a fraction of its size (areas: gallery, camera, models at 0.2, 0.5, 0.8). */
	private void touch(int action, float fy) {
		// x is the horizontal middle and y the given fraction of the height; for example 0.5 on a
		// 400-pixel-high view lands at y = 200.
		imgmain.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, imgmain.getWidth() / 2f, imgmain.getHeight() * fy, 0));
	}

	private int shownPicture() {
		// Tells the pressed and normal pictures apart by the resource id the current drawable was
		// made from, not by its pixels.
		return shadowOf(imgmain.getDrawable()).getCreatedFromResId();
	}

	/**
	 * A 40x30 bitmap of one colour, encoded at quality 100 in the given format. The 40 width lets
	 * a check confirm that the decoded picture is this one.
	 */
	private static byte[] png(int color, Bitmap.CompressFormat format) {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(format, 100, out);
		return out.toByteArray();
	}

	/**
	 * Pops the next started intent, so the gallery or camera intent must already have been popped.
	 * It then expects 40 width and the colour at (20, 15), the centre of the 40x30 picture.
	 */
	private void assertEditorOpenedWith(int color) {
		assertEquals(Homealghani.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		Bitmap picked = SharingFinal_Imagealghani.getOriginalBitmap();
		assertEquals(40, picked.getWidth());
		assertEquals(color, picked.getPixel(20, 15));
	}

	@Test
	public void galleryPickOpensEditorAndCancelChangesNothing() {
		screen.findViewById(R.id.btnImport).performClick();
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled pick with no data must start nothing and leave the holder null.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		assertNull(SharingFinal_Imagealghani.getOriginalBitmap());

		// the gallery area of the picture: pressed, then lifted
		touch(MotionEvent.ACTION_DOWN, 0.2f);
		assertEquals(R.drawable.gallery_pressed, shownPicture());
		touch(MotionEvent.ACTION_UP, 0.2f);
		assertEquals(R.drawable.bg_gallery, shownPicture());
		// The lift, not the press, starts the pick, and the normal picture is back by then.
		pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// Registering a stream for this uri lets the screen's content resolver open it and decode
		// the PNG bytes.
		Uri picture = Uri.parse("content://media/external/images/media/7");
		shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture,
				() -> new ByteArrayInputStream(png(Color.BLUE, Bitmap.CompressFormat.PNG)));
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		assertEditorOpenedWith(Color.BLUE);
	}

	@Test
	public void cameraSavesIntoMensmakeupThenOpensEditor() throws Exception {
		touch(MotionEvent.ACTION_UP, 0.5f);
		Intent capture = shadow.getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// EXTRA_OUTPUT carries a file uri whose path names the file the camera app is to write and
		// the screen later reads.
		File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(ChoosePicalghani.IMAGE_DIRECTORY_NAME, photo.getParentFile().getName());
		// The name must be IMG_, then eight digits, an underscore, six digits and .jpg.
		assertTrue(photo.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));

		// the camera app writes the photo, then answers
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(png(Color.WHITE, Bitmap.CompressFormat.JPEG));
		}
		// The data is null, so the screen has to find the photo through the file it chose itself.
		shadow.receiveResult(capture, Activity.RESULT_OK, null);
		assertEditorOpenedWith(Color.WHITE);
	}

	@Test
	public void modelPictureOpensInEditor() {
		touch(MotionEvent.ACTION_UP, 0.8f);
		Intent models = shadow.getNextStartedActivity();
		assertEquals(ModelImages.class.getName(), models.getComponent().getClassName());

		// The started intent is fed to a new ModelImages activity, since Robolectric does not
		// launch it by itself.
		ModelImages modelScreen = Robolectric.buildActivity(ModelImages.class, models).setup().get();
		AdapterView<?> gallery = (AdapterView<?>) modelScreen.findViewById(R.id.model_gallery);
		assertEquals(3, gallery.getCount());
		// Taps the second of the three models; the editor must then get a bitmap 300 wide.
		gallery.performItemClick(null, 1, 1);
		assertEquals(Homealghani.class.getName(),
				shadowOf(modelScreen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(300, SharingFinal_Imagealghani.getOriginalBitmap().getWidth());
	}

	@Test
	public void pressedPictureWhileHeldAndBackToMainMenu() {
		touch(MotionEvent.ACTION_DOWN, 0.8f);
		assertEquals(R.drawable.model_pressed, shownPicture());
		// lifted outside every area: the picture comes back and nothing opens
		touch(MotionEvent.ACTION_UP, 0.99f);
		assertEquals(R.drawable.bg_gallery, shownPicture());
		assertNull(shadow.getNextStartedActivity());

		// Back starts the main menu and finishes this screen.
		screen.onBackPressed();
		assertEquals(MainMenualghani.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
