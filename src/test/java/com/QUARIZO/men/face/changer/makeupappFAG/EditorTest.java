/*
 * Runs the makeup editor in Robolectric from a 200x300 single-colour photo placed in the shared
 * holder before setup. It works the editor through its buttons, galleries, sticker row, touch
 * gestures and dialogs. The helpers click views and then move the main looper's clock ahead, so
 * that animations and delayed posts finish. waitFor covers work done off the main thread by
 * sleeping and draining the looper. Results are read from the editor's public fields, from the
 * markers of the image view, or as pixels of lay2 rendered to a bitmap. Most tests press Done
 * first, because until then the tool buttons only show a toast. Two tests follow the effects
 * screen, which is started for a result, and hand its answer back to the editor by hand.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.QUARIZO.men.face.changer.R;
import com.QUARIZO.men.face.changer.imagecommandsFAG.EmbossCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.GaussianBlurCommand;
import com.QUARIZO.men.face.changer.imagegraphicsFAG.ImageProcessor;
import com.QUARIZO.men.face.changer.utilsFAG.UtilsFAG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The editor as a user runs it; the face detector finds no face here, so the markers take the fallback. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	// the fallback on Robolectric's 320x470 screen: eyes 64 apart around (160, 117)
	private static final Point LEFT_EYE = new Point(128, 117), GOGGLE_CENTRE = new Point(176, 134);

	/**
	 * Rebuilt for each test; mIV is the photo view that holds the eye and mouth markers.
	 */
	private Homealghani editor;
	private MyImageView mIV;

	@Before
	public void open() {
		// Set before setupActivity so that the editor has a picture when it starts.
		Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 160, 120));
		SharingFinal_Imagealghani.setOriginalBitmap(photo);
		editor = Robolectric.setupActivity(Homealghani.class);
		mIV = (MyImageView) editor.findViewById(R.id.myImgView);
	}

	private static void idle(long ms) {
		// idleFor moves the paused main looper's clock ahead and runs every task due within that
		// span, such as animation frames and postDelayed callbacks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of 10 ms, about ten seconds, give a background thread time to finish,
		// and each round runs what it posted to the main looper. The final assert fails the test
		// if the condition never held.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private void click(int id) {
		editor.findViewById(id).performClick();
		// 600 ms outlasts the 500 ms sticker fade.
		idle(600);
	}

	/** Opens a gallery (Goggles, Wigs, Looks) and taps an item; the sticker fades in for 500 ms. */
	private void pick(int button, int position) {
		click(button);
		// A null view, with the position used both as position and as id.
		editor.gallery.performItemClick(null, position, position);
		idle(600);
	}

	/**
	 * The first child of hScrollView is the container of the row items; the position picks one of
	 * them.
	 */
	private void tapRow(int position) {
		((ViewGroup) editor.hScrollView.getChildAt(0)).getChildAt(position).performClick();
		idle(600);
	}

	/** One event on the photo, fingers 0, 1... at x0, y0, x1, y1... */
	private void touch(int action, int... xy) {
		// Each coordinate pair is one finger, so four ints mean two fingers, with ids 0 and 1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// The full form of obtain is needed for more than one pointer. After the arrays come meta
		// state, button state, x and y precision of 1, device, edge flags, source and flags. The
		// event goes to lay2, the same layout that shown() renders.
		editor.lay2.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private int shown(int x, int y) {
		// Coordinates are in lay2's pixels, because the whole layout is rendered first and then
		// sampled.
		return UtilsFAG.getViewBitmap(editor.lay2).getPixel(x, y);
	}

	private Bitmap photo() {
		return ((BitmapDrawable) mIV.getDrawable()).getBitmap();
	}

	@Test
	public void opensWithMarkersAndWaitsForDone() {
		// The 200x300 photo is shown as a 320x350 bitmap: the screen width by the screen height
		// less 120.
		assertEquals(320, photo().getWidth());
		assertEquals(470 - 120, photo().getHeight());
		assertEquals(LEFT_EYE, mIV.getLEyePoint());
		// Before Done the markers are drawn over the photo, so the left-eye point reads green.
		assertEquals(Color.GREEN, shown(LEFT_EYE.x, LEFT_EYE.y));

		click(R.id.imgbtnGoggle);
		// Before Done a tool button only shows this toast and leaves the gallery hidden.
		assertEquals("click on done", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, editor.layGallery.getVisibility());

		click(R.id.imgbtnDone);
		assertEquals(View.GONE, editor.findViewById(R.id.layDone).getVisibility());
		// After Done the markers are gone, so the pixel shows the photo's own red channel, 200
		// give or take 8.
		assertEquals(200, Color.red(shown(LEFT_EYE.x, LEFT_EYE.y)), 8);
		click(R.id.imgbtnGoggle);
		assertEquals(View.VISIBLE, editor.layGallery.getVisibility());
	}

	@Test
	public void adjustClearsStickersReloadsAndDragsMarkers() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		Bitmap before = photo();
		// Adjust removes every sticker from parent and loads a new photo bitmap with the markers
		// on it again.
		click(R.id.imgbtnAdjust);
		assertEquals(0, editor.parent.getChildCount());
		assertNotSame(before, photo());
		assertEquals(Color.GREEN, shown(LEFT_EYE.x, LEFT_EYE.y));

		// A press 3 pixels off the marker still takes hold of it, and after the move and the lift
		// the marker rests at (100, 140).
		touch(MotionEvent.ACTION_DOWN, LEFT_EYE.x + 3, LEFT_EYE.y);
		touch(MotionEvent.ACTION_MOVE, 100, 140);
		touch(MotionEvent.ACTION_UP, 100, 140);
		assertEquals(new Point(100, 140), mIV.getLEyePoint());
	}

	@Test
	public void gogglesGoOnTheEyesAndASecondPickChangesThem() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		assertEquals(10, editor.gallery.getCount());
		Photographalghani goggles = editor.goggleView;
		assertEquals(0xFFE53935, shown(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y));

		// A second pick reuses the same goggle view and changes its picture, so parent still holds
		// a single child.
		editor.gallery.performItemClick(null, 1, 1);
		assertSame(goggles, editor.goggleView);
		assertEquals(1, editor.parent.getChildCount());
		assertEquals(0xFF1E88E5, shown(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y));
	}

	@Test
	public void arcMenuRecoloursTheWig() throws InterruptedException {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnWigs, 0);
		ViewGroup arcMenu = (ViewGroup) editor.findViewById(R.id.arc_menu);
		assertEquals(View.VISIBLE, arcMenu.getVisibility());
		assertEquals(5, arcMenu.getChildCount());
		// wig is the bitmap ImageProcessor gives at this point. Each recolour must give a new
		// bitmap object, which waitFor detects by reference, with pixels equal to a preset applied
		// to wig.
		final Bitmap wig = ImageProcessor.getInstance().getBitmap(), first = editor.wigView.bitmap;

		arcMenu.getChildAt(0).performClick();
		waitFor(() -> editor.wigView.bitmap != first);
		// Going by these asserts, item 0 gives preset 6 and item 3 gives preset 8; sameAs compares
		// pixels.
		assertTrue(editor.wigView.bitmap.sameAs(CommandsPresetalghani.Preset.get(6).process(wig)));
		final Bitmap red = editor.wigView.bitmap;
		// At (100, 20) the red channel must be more than twice the blue, so 180 against 60 would
		// pass.
		assertTrue(Color.red(red.getPixel(100, 20)) > 2 * Color.blue(red.getPixel(100, 20)));

		arcMenu.getChildAt(3).performClick();
		waitFor(() -> editor.wigView.bitmap != red);
		assertTrue(editor.wigView.bitmap.sameAs(CommandsPresetalghani.Preset.get(8).process(wig)));
	}

	@Test
	public void lipsGoOnTheMouthMarker() {
		click(R.id.imgbtnDone);
		click(R.id.imgbtnlipstick);
		assertEquals(View.VISIBLE, editor.layScroll.getVisibility());
		tapRow(0);
		Point mouth = mIV.getMouthPoint();
		// A point 2 right of the mouth marker is inside the lips and one 3 to its left is outside,
		// so the left edge lies within a few pixels of the marker.
		assertTrue(editor.lipsView.isPointInROI(mouth.x + 2, mouth.y + 2));
		assertFalse(editor.lipsView.isPointInROI(mouth.x - 3, mouth.y + 2));
	}

	@Test
	public void extrasAddEarringsHairpinsAndCrowns() {
		click(R.id.imgbtnDone);
		// Each extras category opens a sub-row of 8, 4 or 7 items. Tapping item 1 adds one
		// sticker, so parent grows by one each round.
		int[] subRowSizes = { 8, 4, 7 };
		for (int category = 0; category < 3; category++) {
			click(R.id.imgbtnExtras);
			tapRow(category);
			assertEquals(subRowSizes[category], ((ViewGroup) editor.hScrollView.getChildAt(0)).getChildCount());
			tapRow(1);
			assertEquals(category + 1, editor.parent.getChildCount());
		}
	}

	@Test
	public void looksPutAWholeSetEachTime() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnLooks, 1); // goggles, wig, a pair of earrings
		assertEquals(4, editor.parent.getChildCount());
		pick(R.id.imgbtnLooks, 2); // goggles, wig, earrings and a crown
		// The second look replaces the first set rather than adding to it: five children, not
		// nine.
		assertEquals(5, editor.parent.getChildCount());
		assertSame(editor.parent, editor.earingViewLeft.getParent());
	}

	@Test
	public void stickersDragPinchTurnAndDeleteOnLongPress() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		Photographalghani goggles = editor.goggleView;
		int x = GOGGLE_CENTRE.x, y = GOGGLE_CENTRE.y;

		// two fingers: the second moves away (scale 1.2), then turns around the first
		assertFalse(goggles.isPointInROI(x + 70, y));
		touch(MotionEvent.ACTION_DOWN, x - 25, y);
		// POINTER_DOWN, with index 1 shifted into the action, marks the second finger as the one
		// that went down.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 25, y, x + 25, y);
		touch(MotionEvent.ACTION_MOVE, x - 25, y, x + 65, y);
		// A point 70 right of the centre was outside before and is inside once the fingers spread,
		// so the sticker grew.
		assertTrue(goggles.isPointInROI(x + 70, y));
		touch(MotionEvent.ACTION_MOVE, x - 25, y, x + 65, y + 40);
		// The fingers span (90, 40) after the move, and atan(40/90) is about 24 degrees.
		assertEquals(24, goggles.getAngle(), 1);
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 25, y, x + 65, y + 40);
		// The second finger lifts before the first, as a real two-finger gesture ends.
		touch(MotionEvent.ACTION_UP, x - 25, y);

		// one finger drags
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 100, y + 100);
		touch(MotionEvent.ACTION_UP, x + 100, y + 100);
		// The drag moves the sticker by the finger's offset, so its old spot is left empty.
		assertTrue(goggles.isPointInROI(x + 100, y + 100));
		assertFalse(goggles.isPointInROI(x, y));

		// a long press on the sticker, without moving, asks; Yes deletes it
		idle(100);
		touch(MotionEvent.ACTION_DOWN, x + 100, y + 100);
		// Holding the finger still on the sticker for 1000 ms brings up the delete question.
		idle(1000);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to Delete this item ?", shadowOf(ask).getMessage().toString());
		touch(MotionEvent.ACTION_UP, x + 100, y + 100);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals(0, editor.parent.getChildCount());
		// Deleting also clears the editor's field for the goggles.
		assertNull(editor.goggleView);
	}

	@Test
	public void undoTakesBackTheLastPick() {
		click(R.id.imgbtnDone);
		click(R.id.imgbtnUndo);
		// Undo with no records only shows a toast.
		assertEquals("no action for undo", ShadowToast.getTextOfLatestToast());

		pick(R.id.imgbtnGoggle, 0);
		editor.gallery.performItemClick(null, 1, 1);
		click(R.id.btnCloseGallery);
		// Two picks on one goggle view leave two records, so a single undo brings back the first
		// item's colour.
		click(R.id.imgbtnUndo);
		assertEquals(0xFFE53935, shown(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y));
	}

	@Test
	public void undoAfterResetPutsTheEarlierGogglesBack() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		editor.gallery.performItemClick(null, 1, 1);
		click(R.id.btnCloseGallery);
		click(R.id.imgbtnReset);
		ShadowDialog.getLatestDialog().findViewById(R.id.imgbtnYes).performClick();
		// Reset is followed by undo, which still brings back the first goggles.
		click(R.id.imgbtnUndo);
		assertEquals(0xFFE53935, shown(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y));
	}

	@Test
	public void undoGoesPastALookToTheEarlierGoggles() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		editor.gallery.performItemClick(null, 1, 1);
		pick(R.id.imgbtnLooks, 1); // goggles, wig, a pair of earrings: three records
		click(R.id.btnCloseGallery);
		assertTrue(shown(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y) != 0xFFE53935);
		// Three records from the look and one from the second goggle pick make four undos to reach
		// the first goggles.
		for (int i = 0; i < 4; i++)
			click(R.id.imgbtnUndo);
		assertEquals(0xFFE53935, shown(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y));
	}

	@Test
	public void undoAfterADeletePutsTheEarlierLipsBack() {
		click(R.id.imgbtnDone);
		click(R.id.imgbtnlipstick);
		tapRow(0);
		Point mouth = mIV.getMouthPoint();
		// A point 16 right of the mouth marker and 6 below it that falls on the lips; its colour
		// identifies the first lips.
		int x = mouth.x + 16, y = mouth.y + 6, firstLips = shown(x, y);
		tapRow(1);
		assertTrue(shown(x, y) != firstLips);
		click(R.id.btnClose);
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(1000);
		touch(MotionEvent.ACTION_UP, x, y);
		// Long press, lift, then Yes deletes the second lips.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		assertNull(editor.lipsView);
		click(R.id.imgbtnUndo);
		// Undo after the delete shows the first lips' colour at this point.
		assertEquals(firstLips, shown(x, y));
	}

	@Test
	public void resetAsksAndYesRemovesEverySticker() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		click(R.id.btnCloseGallery);
		click(R.id.imgbtnReset);
		// No keeps the sticker.
		ShadowDialog.getLatestDialog().findViewById(R.id.imgbtnNo).performClick();
		assertEquals(1, editor.parent.getChildCount());
		click(R.id.imgbtnReset);
		ShadowDialog.getLatestDialog().findViewById(R.id.imgbtnYes).performClick();
		assertEquals(0, editor.parent.getChildCount());
	}

	@Test
	public void closeButtonsHideTheRowAndTheGallery() {
		click(R.id.imgbtnDone);
		click(R.id.imgbtnExtras);
		click(R.id.btnClose);
		assertEquals(View.INVISIBLE, editor.layScroll.getVisibility());
		click(R.id.imgbtnGoggle);
		click(R.id.btnCloseGallery);
		assertEquals(View.GONE, editor.layGallery.getVisibility());
		assertEquals(View.VISIBLE, editor.layButtonBottom.getVisibility());
	}

	/**
	 * Set by openEffects. Tests pass it back to the editor with receiveResult so that the result
	 * matches the intent that was started.
	 */
	private android.content.Intent effectsIntent;

	/** From the editor after Done, with goggles on, into the effects screen. */
	private ImageFilterActivityalghani openEffects() {
		click(R.id.imgbtnDone);
		pick(R.id.imgbtnGoggle, 0);
		click(R.id.btnCloseGallery);
		click(R.id.imgbtnEffects);
		// The effects screen is started for a result with REQUEST_EFFECTS as its code.
		ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(editor.REQUEST_EFFECTS, started.requestCode);
		effectsIntent = started.intent;
		return Robolectric.buildActivity(ImageFilterActivityalghani.class, effectsIntent).setup().get();
	}

	private void runEffect(final ImageFilterActivityalghani effects, int position) throws InterruptedException {
		// The preview is checked by reference, so each effect has to produce a new bitmap object.
		final Bitmap before = effects.previewBitmap;
		((ViewGroup) effects.findViewById(R.id.layEffects)).getChildAt(position).performClick();
		waitFor(() -> effects.previewBitmap != before);
	}

	@Test
	public void effectsPreviewOnTheSavedPictureAndDoneBringsItToTheEditor() throws InterruptedException {
		ImageFilterActivityalghani effects = openEffects();
		// The saved picture already has the goggles drawn into it, as the pixel check shows.
		Bitmap saved = UtilsFAG.bmpwithouteffect;
		assertEquals(0xFFE53935, saved.getPixel(GOGGLE_CENTRE.x, GOGGLE_CENTRE.y));

		runEffect(effects, 1);
		// Each effect is applied to the saved picture, not to the last preview: blur after emboss
		// still equals blur of the saved picture.
		assertTrue(effects.previewBitmap.sameAs(new EmbossCommand().process(saved)));
		runEffect(effects, 3);
		assertTrue(effects.previewBitmap.sameAs(new GaussianBlurCommand().process(saved)));

		effects.findViewById(R.id.imgbtnDone).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
		// The result is handed to the editor by hand, and the editor then shows the same preview
		// bitmap object.
		shadowOf(editor).receiveResult(effectsIntent, Activity.RESULT_OK, null);
		assertSame(effects.previewBitmap, photo());
	}

	@Test
	public void backFromEffectsLeavesTheEditorAsItWas() throws InterruptedException {
		Bitmap before = photo();
		ImageFilterActivityalghani effects = openEffects();
		runEffect(effects, 2);
		effects.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(effects).getResultCode());
		// A cancelled result leaves the editor's bitmap as the very same object it was.
		shadowOf(editor).receiveResult(effectsIntent, Activity.RESULT_CANCELED, null);
		assertSame(before, photo());
	}
}
