/*
 * Shows a photo loaded from SharingFinal_Imagealghani, finds a face in it with Android's
 * FaceDetector, and lets the user lay goggle, lip, wig, look and extra stickers over it. Each
 * sticker is a Photographalghani view added to the RelativeLayout `parent` inside the FrameLayout
 * `grandparent`, and is placed from the eye and mouth points MyImageView exposes. Touches on
 * grandparent move, scale and rotate the sticker under the finger; per-pointer state lives in
 * stickerPtrMap and is handed to Slatealghani after each event. Category buttons respond only
 * after Done sets isDone. Each pick is pushed onto lstCategoryAdded and onto a per-category list
 * so undoItem can step back. The arc menu runs a preset ImageProcessingCommand on the
 * ImageProcessor singleton's bitmap, and onProcessEnd puts the result on the wig sticker.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.QUARIZO.men.face.changer.R;
import com.QUARIZO.men.face.changer.imagecommandsFAG.ImageProcessingCommand;
import com.QUARIZO.men.face.changer.imagegraphicsFAG.ImageProcessor;
import com.QUARIZO.men.face.changer.imagegraphicsFAG.ImageProcessorListener;
import com.QUARIZO.men.face.changer.utilsFAG.UtilsFAG;
import com.capricorn.ArcMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Hashtable;

@SuppressWarnings("deprecation")
public class Homealghani extends Activity implements OnClickListener, ImageProcessorListener {

	/**
	 * The detector is built for one face, so setFace's result array has exactly one slot.
	 */
	private static final int MAX_FACES = 1;
	private static String TAG = "makeup";
	ImageButton imgbtnAdjust, imgbtnEffect, imgbtnUndo, imgbtnReset, imgbtnDone, imgbtnLooks, imgbtnGoggle, imgbtnLips, imgbtnWig, imgbtnExtras;
	ImageButton btnClose, btnCloseGallery;
	WindowManager mWinMg;
	static boolean isInteractive = true;
	/**
	 * Sticker references; null means that kind is not on screen, and add, change and undo code
	 * tests this to choose between creating a view and swapping its bitmap.
	 */
	Photographalghani lipsView, wigView, earingViewLeft, earingViewRight, goggleView, hairpinView, crownView;
	HorizontalScrollView hScrollView;

	public static int screenHeight, screenWidth;
	/**
	 * Placeholder size only; openBitmap replaces both with the scaled photo's size, which
	 * FaceDetector must be given to match the bitmap it scans.
	 */
	private int mFaceWidth = 200;
	private int mFaceHeight = 200;
	private Bitmap mFaceBitmap;
	int numberOfMask = 0;
	RelativeLayout parent, lay2;
	FrameLayout grandparent;
	Slatealghani stickerDrawingSurface;
	private String sStringUri = "";
	int facecount = 0;
	View progressBar = null;
	Bitmap finalBitmap;
	ArcMenu arcMenu;
	Button readyTogo;

	/**
	 * Category codes. currentCategory holds one of the first five; EARING, HAIRPIN and CROWN are
	 * used only as the second argument of changeLooks.
	 */
	final int LOOK = 1, GOGGLE = 2, LIP = 3, WIG = 4, EXTRA = 5, EARING = 6, HAIRPIN = 7, CROWN = 8;
	int currentCategory = 0;
	public static int mFilterBitmap;
	static final int PICTURE_ADD_DURATION = 500;
	/**
	 * Cleared while a new sticker fades in and set again when the fade ends; the touch listener
	 * ignores gestures while it is false.
	 */
	static boolean stickerIsInteractive = true;
	/**
	 * Maps a pointer id to its last position and to the tag of the sticker it grabbed, if any.
	 */
	Hashtable<Integer, TouchPointalghani> stickerPtrMap = new Hashtable<Integer, TouchPointalghani>();
	View stickerCurrView;
	/**
	 * tagCounter supplies a fresh integer tag for every sticker; eyedis, xdis and ydis are filled
	 * by setFace from the detected face.
	 */
	int tagCounter, eyedis, xdis, ydis, yforLips, xforLips, yforGoggle, xforGoggle, yforHair, xforHair;
	private MyImageView mIV;
	public static int currentAngle = 0;
	public boolean isDone;
	/**
	 * Undo stack of categories, in pick order; the goggle, lip and wig lists hold drawable ids,
	 * lstExtras holds the added views, and earingtagstore holds earring tags that bring2Front
	 * leaves in place.
	 */
	ArrayList<Integer> lstCategoryAdded;
	ArrayList<Integer> lstGoggle;
	ArrayList<Integer> lstLips;
	ArrayList<Integer> lstWigs;
	ArrayList<View> lstExtras;
	ArrayList<Integer> earingtagstore;
	Gallery gallery;
	LinearLayout layGallery;
	RelativeLayout layScroll;
	LinearLayout layButtonBottom;
	/**
	 * w and h are the bottom bar's measured size from updateSizeInfo; hg is the height reserved
	 * below the photo.
	 */
	int h, w, hg;
	final int REQUEST_EFFECTS = 100;
	private boolean stickerlongClick;
	ImageProcessingCommand command;
	InterstitialAd mInterstitialAd_Admob;

	/**
	 * Adds five items, so itemDrawables needs at least five entries. A click does nothing until
	 * some code has placed a bitmap in ImageProcessor, such as a wig pick or the effects button.
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		for (int i = 0; i < 5; i++) {
			ImageView item = new ImageView(this);
			item.setImageResource(itemDrawables[i]);

			final int position = i;
			menu.addItem(item, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int commandId = 0;
					Bitmap bmp = ImageProcessor.getInstance().getBitmap();
					if (bmp != null) {

						// map the arc menu position to a command preset index
						if (position == 0) {
							commandId = 6;

						} else if (position == 1) {
							commandId = 7;

						} else if (position == 2) {
							commandId = 19;

						} else if (position == 3) {
							commandId = 8;

						} else if (position == 4) {
							commandId = 9;
						}

						runImageProcessor(commandId);
					}
				}

			});
		}
	}

	/**
	 * The listener must be registered before runCommand so the result reaches onProcessEnd here.
	 */
	private void runImageProcessor(int id) {

		ImageProcessor.getInstance().setApplicationContext(getApplicationContext());
		command = getCommand(id);
		ImageProcessor.getInstance().setProcessListener(this);
		ImageProcessor.getInstance().runCommand(command);
	}

	/**
	 * Looks up a preset by index; the arc menu passes 6, 7, 19, 8 or 9.
	 */
	private ImageProcessingCommand getCommand(int position) {

		return CommandsPresetalghani.Preset.get(position);

	}

	@Override
	public void onProcessStart() {
	}

	/**
	 * The processed bitmap replaces the wig sticker's image; if the wig was deleted, the result is
	 * dropped.
	 */
	@Override
	public void onProcessEnd(Bitmap bmp) {
		if (wigView != null)
			wigView.setBitmap(bmp);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.homealghani);
		arcMenu = findViewById(R.id.arc_menu);
		Log.d("tag", arcMenu.getHeight() + " : " + arcMenu.getWidth());
		initArcMenu(arcMenu, UtilsFAG.hairColor);

		// Screen size is read before initViews and openBitmap because thumbnail sizes, photo
		// scaling and the no-face fallback all derive from it.
		mWinMg = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
		screenHeight = mWinMg.getDefaultDisplay().getHeight();
		screenWidth = mWinMg.getDefaultDisplay().getWidth();

		initViews();
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.photoadjust_pressed);

		// Reserves two and a half button heights under the photo; a button image 80 px high gives
		// hg = 200, so openBitmap scales the photo to screenHeight - 200.
		hg = (bm.getHeight() * 5) / 2;

		// openBitmap catches its own failures, so setFace still runs and then works on whatever
		// mFaceBitmap holds.
		try {
			openBitmap();
		} catch (Exception e) {
		}
		setFace();
		mIV.invalidate();

		// The listener always returns false so the view's long-click detection still sees the
		// gesture.
		grandparent.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (stickerIsInteractive) {
					int action = event.getAction();
					int count = event.getPointerCount();
					// Masking drops the pointer-index bits. ACTION_POINTER_DOWN is 5 and
					// ACTION_POINTER_UP is 6, so subtracting ACTION_POINTER_DOWN below turns them
					// into ACTION_DOWN (0) and ACTION_UP (1).
					int actionResolved = action & MotionEvent.ACTION_MASK;
					// treat secondary pointer down/up like primary down/up
					if (actionResolved <= MotionEvent.ACTION_POINTER_UP && actionResolved >= MotionEvent.ACTION_POINTER_DOWN)
						actionResolved -= MotionEvent.ACTION_POINTER_DOWN;
					int ptrIndex = 0;

					if (count > 1)
						ptrIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >>> MotionEvent.ACTION_POINTER_ID_SHIFT;

					int ptrId = event.getPointerId(ptrIndex);
					switch (actionResolved) {
					case MotionEvent.ACTION_DOWN:

						UtilsFAG.log("", "down");
						handleActionDown(ptrIndex, ptrId, event);
						break;
					case MotionEvent.ACTION_UP:

						// Lifting any finger clears the delete flag, so a long click can only open
						// the delete dialog while the finger that landed is still down.
						deleteStickerView = false;
						UtilsFAG.log("", "up");
						handleActionUp(ptrIndex, ptrId, event);
						// After every lift, hairpin, crown and extras are raised again over any
						// sticker that handleActionDown brought to the front.
						bring2Front();

						break;
					case MotionEvent.ACTION_MOVE:

						handleActionMove(count, event);

						break;
					}
					// The drawing surface is redrawn with the pointer map after every event,
					// including touches that landed on no sticker.
					stickerDrawingSurface.update(stickerPtrMap);

				}
				if (stickerlongClick)
					stickerlongClick = false;
				return false;
			}
		});

		// The delete dialog opens only when the last press hit a sticker and the finger has not
		// moved from where it landed.
		grandparent.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View v) {
				UtilsFAG.log("", "on long click");
				if (stickerIsInteractive)
					if (stickerCurrView != null)
						if (deleteStickerView) {
							deletePicDialog();
						}
				stickerlongClick = true;
				return false;
			}
		});
		btnClose.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				layScroll.setVisibility(View.INVISIBLE);
				hideArcMenu();

			}
		});
		btnCloseGallery.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				hideGallery();
				hideArcMenu();

			}
		});
		// Done is what unlocks the category buttons through isDone; it also hides the face markers
		// and re-measures the bottom bar.
		imgbtnDone.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				findViewById(R.id.layDone).setVisibility(View.GONE);
				layScroll.setVisibility(View.INVISIBLE);
				isDone = true;
				mIV.hideMarkers();
				updateSizeInfo();

			}
		});

		imgbtnAdjust.setOnClickListener(this);
		imgbtnEffect.setOnClickListener(this);
		imgbtnUndo.setOnClickListener(this);
		imgbtnReset.setOnClickListener(this);
		imgbtnLooks.setOnClickListener(this);
		imgbtnGoggle.setOnClickListener(this);
		imgbtnLips.setOnClickListener(this);
		imgbtnWig.setOnClickListener(this);
		imgbtnExtras.setOnClickListener(this);
		// After an ad closes, a new one is requested so one may be loaded for the next button
		// press.
		mInterstitialAd_Admob = new InterstitialAd(this);
		mInterstitialAd_Admob.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad listener
		mInterstitialAd_Admob.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				requestNewInterstitial();

			}
		});

		requestNewInterstitial();

	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd_Admob.loadAd(adRequest);
	}

	private void deletePicDialog() {
		stickerCurrView.getTag().toString();

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					deleteView();
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					dialog.dismiss();
					break;
				}
			}
		};

		new AlertDialog.Builder(this).setMessage("Are you sure you want to Delete this item ?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener)
				.show();

	}

	/**
	 * addGoggleView, addWigView and addLipsView set the tags "Goggle", "Wig" and "Lips", matched
	 * here ignoring case; other stickers keep their numeric tag, so for them only the view is
	 * removed from the layout.
	 */
	private void deleteView() {
		String whichview = stickerCurrView.getTag().toString();
		if (whichview.equalsIgnoreCase("goggle"))
			goggleView = null;
		else if (whichview.equalsIgnoreCase("wig"))
			wigView = null;
		else if (whichview.equalsIgnoreCase("lips"))
			lipsView = null;

		parent.removeView(stickerCurrView);

	}

	/**
	 * Reloads the photo, reruns face detection and redraws, so the markers return to their
	 * detected positions.
	 */
	private void adjustPhoto() {

		try {
			openBitmap();
		} catch (Exception e) {
		}
		setFace();
		mIV.invalidate();
	}

	public void resetDialog() {

		final Dialog d = new Dialog(this, R.style.CenterDialog);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.reset_dialogalghani);
		ImageButton imgbtnYes, imgbtnNo;
		imgbtnYes = d.findViewById(R.id.imgbtnYes);
		imgbtnNo = d.findViewById(R.id.imgbtnNo);
		imgbtnYes.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				reset();
				d.dismiss();

			}
		});
		imgbtnNo.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				d.dismiss();

			}
		});
		d.show();
	}

	/**
	 * Until Done has been pressed every button here only shows a toast.
	 */
	public void onClick(View v) {

		if (!isDone) {
			UtilsFAG.showToast(this, "click on done");
			return;
		}
		int id = v.getId();
		switch (id) {
		case R.id.imgbtnAdjust:

			// Stickers are cleared first, because they were placed from the old marker positions.
			reset();
			mIV.showMarkers();
			adjustPhoto();
			mIV.bringToFront();
			UtilsFAG.showToast(this, "Adjust markers");
			hideArcMenu();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;
		case R.id.imgbtnEffects:

			mIV.hideMarkers();
			hideArcMenu();
			Intent i = new Intent(this, ImageFilterActivityalghani.class);
			// Flattens lay2, which holds the photo and the sticker layers, into one bitmap for the
			// filter screen; the filtered result comes back through onActivityResult.
			UtilsFAG.bmpwithouteffect = UtilsFAG.getViewBitmap(lay2);

			ImageProcessor.getInstance().setBitmap(UtilsFAG.bmpwithouteffect);
			startActivityForResult(i, REQUEST_EFFECTS);
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}

			break;
		case R.id.imgbtnUndo:

			undoItem();
			hideArcMenu();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}

			break;
		case R.id.imgbtnReset:

			resetDialog();
			hideArcMenu();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;
		case R.id.imgbtnLooks:

			currentCategory = LOOK;
			showLooks();
			mIV.hideMarkers();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}

			break;
		case R.id.imgbtnGoggle:
			if (goggleView != null)
				goggleView.bringToFront();
			currentCategory = GOGGLE;
			layScroll.setVisibility(View.VISIBLE);
			showGoggles();
			mIV.hideMarkers();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;
		case R.id.imgbtnlipstick:
			if (lipsView != null)
				lipsView.bringToFront();
			currentCategory = LIP;
			layScroll.setVisibility(View.VISIBLE);
			addItemstoScrollview(UtilsFAG.lips);
			mIV.hideMarkers();
			hideArcMenu();
			break;

		case R.id.imgbtnWigs:
			arcMenu.setVisibility(View.VISIBLE);
			if (wigView != null)
				wigView.bringToFront();
			currentCategory = WIG;
			layScroll.setVisibility(View.VISIBLE);
			showWigs();
			mIV.hideMarkers();
			showArcMenu();

			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;

		case R.id.imgbtnExtras:

			currentCategory = EXTRA;
			layScroll.setVisibility(View.VISIBLE);
			addItemstoScrollview(UtilsFAG.extras);
			mIV.hideMarkers();
			hideArcMenu();
			if (mInterstitialAd_Admob.isLoaded()) {
				mInterstitialAd_Admob.show();
			}
			break;

		}
		// Redraws the touch surface after any button, since a button can add, remove or restack
		// stickers.
		stickerDrawingSurface.update(stickerPtrMap);
	}

	/**
	 * A look replaces the whole set, so every sticker is removed and its reference nulled before
	 * the look gallery opens; the undo lists are left as they are.
	 */
	private void showLooks() {
		parent.removeAllViews();
		goggleView = null;
		lipsView = null;
		wigView = null;
		earingViewLeft = earingViewRight = hairpinView = crownView = null;
		// Gallery cells are square, sized to the bottom bar's current height.
		gallery.setAdapter(new GalleryAdapteralghani(this, getbottomHeight(), getbottomHeight(), UtilsFAG.looksArray));
		layGallery.setVisibility(View.VISIBLE);
		layScroll.setVisibility(View.GONE);
		layButtonBottom.setVisibility(View.GONE);

	}

	private void showWigs() {
		gallery.setAdapter(new GalleryAdapteralghani(this, getbottomHeight(), getbottomHeight(), UtilsFAG.wigs));
		layGallery.setVisibility(View.VISIBLE);
		layScroll.setVisibility(View.GONE);
		layButtonBottom.setVisibility(View.GONE);
	}

	private void showGoggles() {
		gallery.setAdapter(new GalleryAdapteralghani(this, getbottomHeight(), getbottomHeight(), UtilsFAG.goggles));
		layGallery.setVisibility(View.VISIBLE);
		layScroll.setVisibility(View.GONE);
		layButtonBottom.setVisibility(View.GONE);
	}

	/**
	 * Dropping the adapter releases the thumbnails; the scroll strip goes invisible, keeping its
	 * space, while the bottom buttons come back.
	 */
	private void hideGallery() {
		gallery.setAdapter(null);
		layGallery.setVisibility(View.GONE);
		layScroll.setVisibility(View.INVISIBLE);
		layButtonBottom.setVisibility(View.VISIBLE);
	}

	/**
	 * Only RESULT_OK replaces the shown image; mFaceBitmap keeps the unfiltered photo, so reset
	 * restores it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_EFFECTS:
			if (resultCode == RESULT_OK)
				mIV.setImageBitmap(ImageProcessor.getInstance().getBitmap());
			break;

		}
	}

	/**
	 * Stickers are cleared and references nulled, but the undo lists keep their entries.
	 */
	public void reset() {
		parent.removeAllViews();
		hideGallery();
		mIV.setImageBitmap(mFaceBitmap);
		goggleView = null;
		lipsView = null;
		wigView = null;
		earingViewLeft = earingViewRight = hairpinView = crownView = null;
	}

	/**
	 * Pushes currentCategory, not the category changeLooks is handling; applying a look therefore
	 * pushes one LOOK entry for each part it sets.
	 */
	public void storeCategory() {
		lstCategoryAdded.add(currentCategory);
	}

	public void storeGoggle(int drawabletag) {
		lstGoggle.add(drawabletag);
	}

	public void storeLips(int drawabletag) {
		lstLips.add(drawabletag);
	}

	public void storeWigs(int drawabletag) {
		lstWigs.add(drawabletag);
	}

	public void storeExtra(View v) {
		lstExtras.add(v);
	}

	/**
	 * Steps back one pick. With lstGoggle = [A, B] on top, B is removed and A is put back on the
	 * goggle sticker; with [A] alone the entry and record are removed but the sticker stays, and
	 * the method returns before the surface update.
	 */
	public void undoItem() {
		int size = lstCategoryAdded.size() - 1;
		if (size < 0) {
			UtilsFAG.showToast(this, "no action for undo");
		} else {
			int category = lstCategoryAdded.get(size);

			switch (category) {

			case GOGGLE:
				if (lstGoggle.size() > 0) {
					int index = lstGoggle.size() - 1;
					lstCategoryAdded.remove(size);
					lstGoggle.remove(index);
					// index 0 means the removed pick was the only one, so there is no earlier
					// image to restore.
					if (index != 0) {
						int drawable = lstGoggle.get(lstGoggle.size() - 1);
						if (goggleView == null)
							addGoggleView(drawable);
						else {
							goggleView.setBitmap(BitmapFactory.decodeResource(getResources(), drawable));
							goggleView.invalidate();
						}
					} else
						return;
				}
				break;
			case LIP:
				if (lstLips.size() > 0) {
					int index = lstLips.size() - 1;
					lstCategoryAdded.remove(size);
					lstLips.remove(index);
					if (index != 0) {
						int drawable = lstLips.get(lstLips.size() - 1);
						if (lipsView == null)
							addLipsView(drawable);
						else {
							lipsView.setBitmap(BitmapFactory.decodeResource(getResources(), drawable));
							lipsView.invalidate();
						}
					} else
						return;
				}
				break;
			case WIG:

				if (lstWigs.size() > 0) {
					int index = lstWigs.size() - 1;
					lstCategoryAdded.remove(size);
					lstWigs.remove(index);
					if (index != 0) {
						int drawable = lstWigs.get(lstWigs.size() - 1);
						// The wig is rebuilt rather than given a new bitmap, so addWigView
						// reapplies the placement chosen by current_wig.
						parent.removeView(wigView);
						wigView = null;
						addWigView(drawable);
						wigView.bringToFront();

						wigView.invalidate();
					} else
						return;
				}
				break;
			case LOOK:
				// A look keeps no earlier pick to go back to, so, as with an only choice, its record is
				// dropped and its stickers stay.
				lstCategoryAdded.remove(size);
				break;
			case EXTRA:

				// Extras are removed outright; the category record is dropped only when there is a
				// view to remove.
				if (lstExtras.size() > 0) {
					int index = lstExtras.size() - 1;
					View v = lstExtras.get(index);
					parent.removeView(v);
					lstCategoryAdded.remove(size);
					lstExtras.remove(index);
				}
				break;
			}

			stickerDrawingSurface.update(stickerPtrMap);
		}
	}

	int[] mColors;

	/**
	 * The top row gets weight itemArray.length. Thumbnails are 20 by 10 percent of screen width,
	 * so 216 by 108 px on a 1080 px screen. The strip's previous content is replaced.
	 */
	public void addItemstoScrollview(final int[] itemArray) {
		LinearLayout topLinearLayout = new LinearLayout(this);
		topLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, itemArray.length));
		topLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		topLinearLayout.setGravity(Gravity.CENTER);
		for (int i = 0; i < itemArray.length; i++) {
			final ImageView imageView = new ImageView(this);
			LayoutParams mlp = new LayoutParams(scaleX(20), scaleX(10));
			// EXTRA thumbnails carry their position, which getcurrentSubArray maps to earrings
			// (0), hairpins (1) or crowns (2). Any other tag gives an empty list.
			// Other categories carry the drawable id that changeItem uses.
			if (currentCategory == EXTRA)
				imageView.setTag(i);
			else
				imageView.setTag(itemArray[i]);
			imageView.setLayoutParams(mlp);
			imageView.setImageResource(itemArray[i]);
			topLinearLayout.addView(imageView);
			imageView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Log.e("Tag", imageView.getTag() + "");
					if (currentCategory == EXTRA) {
						int tag = Integer.parseInt(imageView.getTag().toString());
						addSubItemstoScrollview(getcurrentSubArray(tag), tag);
					} else
						changeItem(Integer.parseInt(imageView.getTag().toString()));
				}

			});
		}
		hScrollView.removeAllViews();
		hScrollView.addView(topLinearLayout);
	}

	/**
	 * An unknown tag gives an empty array, so addSubItemstoScrollview shows no thumbnails and
	 * nothing can be added.
	 */
	private int[] getcurrentSubArray(int tag) {
		int ar[] = new int[0];
		if (tag == 0)
			ar = UtilsFAG.earings;

		else if (tag == 1)
			ar = UtilsFAG.hairpin;

		else if (tag == 2)
			ar = UtilsFAG.crowns;

		return ar;

	}

	/**
	 * Each tap adds a new sticker instead of replacing one, and pushes an EXTRA record plus the
	 * view so undo can remove it. Earrings added here are placed on the left side only.
	 */
	public void addSubItemstoScrollview(final int[] itemArray, final int tag) {
		LinearLayout topLinearLayout = new LinearLayout(this);
		topLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		topLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

		for (int i = 0; i < itemArray.length; i++) {
			final ImageView imageView = new ImageView(this);
			LayoutParams mlp = new LayoutParams(scaleX(20), scaleX(10));
			mlp.gravity = Gravity.CENTER_VERTICAL;
			imageView.setScaleType(ScaleType.FIT_CENTER);
			imageView.setLayoutParams(mlp);
			imageView.setTag(itemArray[i]);
			imageView.setImageResource(itemArray[i]);
			topLinearLayout.addView(imageView);
			imageView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Log.e("Tag", imageView.getTag() + "");
					View view = null;

					if (tag == 0)
						view = addEarings(0, Integer.parseInt(imageView.getTag().toString()));
					else if (tag == 1)
						view = addHairPin(Integer.parseInt(imageView.getTag().toString()));
					else if (tag == 2)
						view = addCrown(Integer.parseInt(imageView.getTag().toString()));

					lstCategoryAdded.add(EXTRA);
					storeExtra(view);

				}

			});
		}
		hScrollView.removeAllViews();
		hScrollView.addView(topLinearLayout);
	}

	/**
	 * Arguments are 1-based indexes into the UtilsFAG arrays, and -1 means none. For setLooks(6,
	 * 1, -1, 2, -1) this applies goggles[5], wigs[0] and hairpin[1], and removes any earrings and
	 * crown. A wig of -1 leaves the current wig as it is.
	 */
	public void setLooks(int goggle, int wig, int earing, int hairpin, int crown) {
		if (earing != -1)
			changeLooks(UtilsFAG.earings[earing - 1], EARING);
		else {
			if (earingViewLeft != null) {
				parent.removeView(earingViewLeft);
				parent.removeView(earingViewRight);
				earingViewLeft = null;
				earingViewRight = null;
			}

		}
		if (goggle != -1)
			changeLooks(UtilsFAG.goggles[goggle - 1], GOGGLE);
		else {
			if (goggleView != null) {
				parent.removeView(goggleView);
				goggleView = null;
			}

		}
		if (wig != -1) {
			// current_wig is set before changeLooks because addWigView reads it to choose the
			// wig's placement.
			current_wig = wig - 1;
			changeLooks(UtilsFAG.wigs[wig - 1], WIG);
		}
		if (hairpin != -1)
			changeLooks(UtilsFAG.hairpin[hairpin - 1], HAIRPIN);

		else {
			if (hairpinView != null) {
				parent.removeView(hairpinView);
				hairpinView = null;
			}
		}
		if (crown != -1)
			changeLooks(UtilsFAG.crowns[crown - 1], CROWN);
		else {
			if (crownView != null) {
				parent.removeView(crownView);
				crownView = null;
			}
		}

	}

	/**
	 * Maps gallery positions 0 to 9 to fixed presets; any other position changes nothing.
	 */
	private void getLooks(int looks) {
		switch (looks) {
		case 0:
			setLooks(6, 1, -1, 2, -1);
			break;
		case 1:
			setLooks(10, 2, 1, -1, -1);
			break;
		case 2:
			setLooks(5, 3, 7, -1, 1);
			break;
		case 3:
			setLooks(3, 4, -1, -1, 7);
			break;
		case 4:
			setLooks(1, 5, 3, -1, -1);
			break;
		case 5:
			setLooks(4, 6, -1, 4, -1);
			break;
		case 6:
			setLooks(5, 7, 6, -1, -1);
			break;
		case 7:
			setLooks(6, 8, -1, -1, 2);
			break;
		case 8:
			setLooks(10, 9, 8, -1, -1);
			break;
		case 9:
			setLooks(3, 10, 2, -1, -1);
			break;
		}
	}

	/**
	 * Sized from the marker eye distance: eyes at x 300 and 420, left eye y 400, give distance
	 * 120, so the sticker starts at (270, 385) and is 240 wide. The "Goggle" tag replaces the
	 * numeric tag so deleteView can match it.
	 */
	public void addGoggleView(int drawable) {
		mIV.hideMarkers();
		grandparent.bringToFront();

		int eyedistance = mIV.getREyePoint().x - mIV.getLEyePoint().x;
		int x = mIV.getLEyePoint().x - eyedistance / 4;
		int y = mIV.getLEyePoint().y - eyedistance / 8;
		int width = eyedistance * 2;

		goggleView = addDrawableToParent(x, y, width, drawable);
		goggleView.setTag("Goggle");
	}

	int current_wig = 0;

	/**
	 * Placements 0, 2, 3, 5 and 7 get a wide wig, 3.5 eye distances across. With distance 120 and
	 * left eye (300, 400), placement 0 starts at (180, 160) and is 420 wide; placement 1 starts at
	 * (240, 100) and is 300 wide.
	 */
	public void addWigView(int drawable) {

		int i = current_wig;
		mIV.hideMarkers();
		grandparent.bringToFront();
		int x, y, width, eyedistance;

		eyedistance = mIV.getREyePoint().x - mIV.getLEyePoint().x;

		if (i == 0 || i == 2 || i == 3 || i == 5 || i == 7) {

			if (i == 2)
				x = mIV.getLEyePoint().x - 3 * eyedistance / 2;
			else
				x = mIV.getLEyePoint().x - eyedistance;
			y = mIV.getLEyePoint().y - eyedistance * 2;
			width = 7 * eyedistance / 2;
		} else {
			x = mIV.getLEyePoint().x - eyedistance / 2;
			y = mIV.getLEyePoint().y - 5 * eyedistance / 2;
			width = 5 * eyedistance / 2;
		}

		wigView = addDrawableToParent(x, y, width, drawable);
		wigView.setTag("Wig");
	}

	/**
	 * Anchored at the mouth marker; width uses eyedis from face detection, not the current eye
	 * markers.
	 */
	public void addLipsView(int drawable) {
		mIV.hideMarkers();
		grandparent.bringToFront();

		int x = mIV.getMouthPoint().x;
		int y = mIV.getMouthPoint().y;
		int width = eyedis;

		lipsView = addDrawableToParent(x, y, width, drawable);
		lipsView.setTag("Lips");
	}

	/**
	 * Side 0 hangs half an eye distance left of and below the left eye. Any other side sits past
	 * the right eye, using the right-top marker. The tag is recorded so bring2Front does not raise
	 * earrings over other stickers.
	 */
	public Photographalghani addEarings(int side, int drawable) {

		mIV.hideMarkers();
		grandparent.bringToFront();
		final int x, y;
		if (side == 0)// left
		{
			x = mIV.getLEyePoint().x - eyedis / 2;
			y = mIV.getLEyePoint().y + eyedis / 2;
		} else {
			x = mIV.getREyePoint().x + (mIV.getREyePointRightTop().x - mIV.getREyePoint().x) / 2 + eyedis / 2;
			y = mIV.getLEyePoint().y + eyedis / 2;
		}
		int width = eyedis / 2;

		Photographalghani earing = addDrawableToParent(x, y, width, drawable);
		int tag = Integer.parseInt(earing.getTag().toString());
		earingtagstore.add(tag);
		return earing;
	}

	/**
	 * Placed half an eye distance left of the left eye and one eye distance above it, with width
	 * eyedis.
	 */
	public Photographalghani addHairPin(int drawable) {

		mIV.hideMarkers();
		grandparent.bringToFront();
		int x, y, width;

		x = mIV.getLEyePoint().x - eyedis / 2;
		y = mIV.getLEyePoint().y - eyedis;
		width = eyedis;

		return addDrawableToParent(x, y, width, drawable);

	}

	/**
	 * Position comes from the current marker distance, while width comes from eyedis set by
	 * setFace.
	 */
	public Photographalghani addCrown(int drawable) {

		mIV.hideMarkers();
		grandparent.bringToFront();
		int x, y, width, eyedistance;

		eyedistance = mIV.getREyePoint().x - mIV.getLEyePoint().x;
		x = mIV.getLEyePoint().x - eyedistance / 4;
		y = mIV.getLEyePoint().y - eyedistance * 2;
		width = eyedis * 2;

		return addDrawableToParent(x, y, width, drawable);

	}

	public void showArcMenu() {
		arcMenu.setVisibility(View.VISIBLE);
		arcMenu.bringToFront();
	}

	public void hideArcMenu() {
		arcMenu.setVisibility(View.INVISIBLE);
	}

	/**
	 * Records the pick before applying it. Goggles and lips reuse an existing sticker by swapping
	 * its bitmap. A wig is always rebuilt, the arc menu is shown, and the wig image goes to
	 * ImageProcessor so the menu's commands recolour it.
	 */
	public void changeItem(int drawable) {

		storeCategory();
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawable);

		switch (currentCategory) {

		case LIP:
			if (lipsView == null)
				addLipsView(drawable);
			else {
				lipsView.setBitmap(bmp);
			}
			storeLips(drawable);
			break;
		case GOGGLE:
			if (goggleView == null)
				addGoggleView(drawable);
			else {
				goggleView.setBitmap(bmp);
			}
			storeGoggle(drawable);
			goggleView.bringToFront();
			break;
		case WIG:
			parent.removeView(wigView);
			wigView = null;
			addWigView(drawable);
			storeWigs(drawable);
			wigView.bringToFront();
			showArcMenu();

			ImageProcessor.getInstance().setBitmap(bmp);

			break;
		}
		stickerDrawingSurface.update(stickerPtrMap);

	}

	/**
	 * Works like changeItem for look parts. An earring pair is created together or updated
	 * together. The crown is always rebuilt. No per-item undo list is updated here.
	 */
	public void changeLooks(int drawable, int whichcategory) {
		storeCategory();
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawable);

		switch (whichcategory) {

		case EARING:
			if (earingViewLeft == null && earingViewRight == null) {
				earingViewLeft = addEarings(0, drawable);
				earingViewRight = addEarings(1, drawable);
			} else {
				earingViewLeft.setBitmap(bmp);
				earingViewRight.setBitmap(bmp);
			}

			break;
		case HAIRPIN:
			if (hairpinView == null)
				hairpinView = addHairPin(drawable);
			else {
				hairpinView.setBitmap(bmp);
			}
			hairpinView.bringToFront();
			break;
		case CROWN:
			if (crownView != null) {
				parent.removeView(crownView);
				crownView = null;
			}
			crownView = addCrown(drawable);

			crownView.bringToFront();
			break;

		case GOGGLE:
			if (goggleView == null)
				addGoggleView(drawable);
			else {
				goggleView.setBitmap(bmp);
			}
			goggleView.bringToFront();
			break;
		case WIG:
			parent.removeView(wigView);
			wigView = null;
			addWigView(drawable);
			wigView.bringToFront();

			ImageProcessor.getInstance().setBitmap(bmp);

			break;
		}
		stickerDrawingSurface.update(stickerPtrMap);

	}

	/**
	 * Later bringToFront calls end on top, so extras finish above crown and hairpin. Earrings are
	 * skipped, and every extra's tag is parsed as an integer.
	 */
	private void bring2Front() {

		if (hairpinView != null)
			hairpinView.bringToFront();
		if (crownView != null)
			crownView.bringToFront();
		for (View item : lstExtras) {

			int tag = Integer.parseInt(item.getTag().toString());

			if (!earingtagstore.contains(tag)) {

				item.bringToFront();
			}

		}
	}

	/**
	 * Percentage of screen width; the cast runs before the division, so 20f on a 1080 px screen
	 * gives 21600 / 100 = 216. scaleX1 divides by 800 instead.
	 */
	public int scaleX(float proportion) {
		return ((int) (screenWidth * proportion) / 100);
	}

	public int scaleX1(float proportion) {
		return ((int) (screenWidth * proportion) / 800);
	}

	/**
	 * Creates a faded-in sticker with a fresh integer tag. Touch handling is blocked from now
	 * until the 500 ms fade ends.
	 */
	public Photographalghani addDrawableToParent(int xpos, int ypos, int width, int id) {

		stickerIsInteractive = false;
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);
		Photographalghani pic = new Photographalghani(this, bmp, bmp, 0, width, 3, false, xpos, ypos);
		pic.setTag(tagCounter++);
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(PICTURE_ADD_DURATION);
		anim.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				stickerIsInteractive = false;
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				stickerIsInteractive = true;
			}
		});

		parent.addView(pic);
		pic.startAnimation(anim);
		return pic;
	}

	/**
	 * True when the last press hit a sticker and the primary pointer has not moved from downpointX
	 * and downpointY since.
	 */
	private boolean deleteStickerView;
	float downpointX, downpointY;

	/**
	 * If no sticker is hit, getTouchedView returns parent, and the point is still stored but
	 * marked invalid, so moves ignore it. A hit sticker also records the point in its own contact
	 * list and draws in high quality while held.
	 */
	private void handleActionDown(int ptrIndex, int ptrId, MotionEvent event) {
		UtilsFAG.log("", "in handle action down");

		int x = (int) event.getX(ptrIndex);
		int y = (int) event.getY(ptrIndex);

		View touchedView = getTouchedView(x, y);
		TouchPointalghani tp = new TouchPointalghani(x, y, ptrId, ptrIndex, touchedView.getTag());
		tp.setValidity(false);
		tp.isDown = true;

		if (touchedView instanceof Photographalghani) {
			Photographalghani pic = (Photographalghani) touchedView;
			stickerCurrView = touchedView;
			deleteStickerView = true;
			downpointX = event.getX();
			downpointY = event.getY();
			pic.addTouchPoint(new TouchPointalghani(x, y, ptrId, ptrIndex, null));
			pic.isHighQuality = true;
			touchedView.bringToFront();

			parent.invalidate();
			tp.extra = touchedView.getTag();
			tp.setValidity(true);

		}

		stickerPtrMap.put(ptrId, tp);

	}

	/**
	 * The pointer's entry stays in the map but is marked invalid and up; the sticker it held loses
	 * the contact and returns to normal quality.
	 */
	private void handleActionUp(int ptrIndex, int ptrId, MotionEvent event) {
		UtilsFAG.log("", "in side handle move");
		int x = (int) event.getX(ptrIndex);
		int y = (int) event.getY(ptrIndex);
		TouchPointalghani tp = stickerPtrMap.get(ptrId);
		if (tp == null)
			return;

		if (tp.isValid()) {
			Photographalghani pic = parent.findViewWithTag(tp.extra);
			pic.removeTouchPoint(ptrId);
			pic.isHighQuality = false;
		}
		tp.setValidity(false);
		tp.isDown = false;
		stickerPtrMap.put(ptrId, tp);
	}

	private void handleActionMove(int ptrCount, MotionEvent event) {
		UtilsFAG.log("", "in action move");
		// Compares the event's first pointer with the press position; any movement at all disables
		// delete-on-long-click.
		if (downpointX == event.getX() && downpointY == event.getY()) {
			deleteStickerView = true;
		} else
			deleteStickerView = false;
		for (int index = 0; index < ptrCount; index++) {

			int ptrId = event.getPointerId(index);
			int x = (int) event.getX(index);
			int y = (int) event.getY(index);
			TouchPointalghani tp = stickerPtrMap.get(ptrId);
			if (tp != null && tp.isValid()) {
				int dx = x - tp.getX();
				int dy = y - tp.getY();

				if (dx == 0 && dy == 0)
					continue;

				// Steps under 3 px on both axes are ignored, and because the stored point still
				// advances below, they are not accumulated.
				if (Math.abs(dx) >= 3 || Math.abs(dy) >= 3) {
					Photographalghani pic = parent.findViewWithTag(tp.extra);

					int numPtsContact = pic.getCountPointsOfContact();
					pic.refresh();

					// One finger on the sticker drags it; two fingers scale and rotate it about
					// the other finger, the anchor.
					if (numPtsContact == 1) {
						try {
							pic.translate(dx, dy);
						} catch (Exception e) {
						}
					} else if (numPtsContact == 2) {
						try {
							TouchPointalghani[] ptsOfContact = pic.getPointsOfContact();
							TouchPointalghani ptAnchor = null;

							if (ptsOfContact[0].pointerId != ptrId)
								ptAnchor = ptsOfContact[0];
							else
								ptAnchor = ptsOfContact[1];

							float oldDistBetweenPoints = getDistance(ptAnchor.getX(), ptAnchor.getY(), tp
									.getX(), tp.getY());

							float newDistBetweenPoints = getDistance(ptAnchor.getX(), ptAnchor
									.getY(), x, y);
							float diff = newDistBetweenPoints - oldDistBetweenPoints;

							float angleOld = getInclination(ptAnchor.getX(), ptAnchor.getY(), tp
									.getX(), tp.getY());

							float angleNew = getInclination(ptAnchor.getX(), ptAnchor
									.getY(), x, y);
							float theta = angleNew - angleOld;

							// getInclination stays within -90 to 90 degrees, so crossing vertical
							// jumps sharply: old 89 and new -89 give -178, which is discarded as
							// 0.
							if (Math.abs(theta) > 100) {
								theta = 0;
							}

							pic.setAngle(pic.getAngle() + theta);
							// Scale changes by the change in finger distance, with 0.005 as the
							// factor passed to setScale.
							pic.setScale((int) diff, 0.005F);
						} catch (Exception e) {
						}
					}

				}

			}
			if (tp != null) {
				tp.putXY(x, y);
				stickerPtrMap.put(ptrId, tp);
			}
		}
	}

	/**
	 * Children are scanned from the highest index down, so the sticker drawn on top wins when
	 * stickers overlap.
	 */
	private View getTouchedView(int x, int y) {
		int numViews = parent.getChildCount();
		for (int i = numViews - 1; i >= 0; i--) {
			if (parent.getChildAt(i) instanceof Photographalghani) {
				Photographalghani pic = (Photographalghani) parent.getChildAt(i);

				if (pic.isPointInROI(x, y)) {
					return pic;
				}
			}
		}
		return parent;
	}

	private float getDistance(int x1, int y1, int x2, int y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	/**
	 * Returns the line's angle in degrees; a vertical line, with equal x values, gives 90 instead
	 * of dividing by zero.
	 */
	private float getInclination(int x1, int y1, int x2, int y2) {
		float m, angle;

		if (x2 - x1 == 0) {
			angle = 90;
		} else {
			m = (float) (y2 - y1) / (x2 - x1);
			angle = (float) ((float) Math.atan(m) * 180 / Math.PI);
		}
		return angle;
	}

	public void setFace() {

		// The detector needs an RGB_565 bitmap, which openBitmap supplies. If it cannot be built
		// or run, the method returns and the markers are left as they were.
		FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
		int count, i = 0;
		PointF midpoint = new PointF();
		int fpx = 0, fpy = 0, eyedist = 0;
		try {
			FaceDetector fd = new FaceDetector(mFaceWidth, mFaceHeight, MAX_FACES);
			fd.findFaces(mFaceBitmap, faces);

			if (numberOfMask > 2) {
				count = numberOfMask;
			} else {
				count = 1;
			}
		} catch (Exception e) {
			Log.e(TAG, "setFace(): " + e.toString());
			return;
		}

		if (count > 0) {
			for (i = 0; i < count; i++) {
				// When no face is found, faces[0] stays null, getMidPoint throws and the fallback
				// applies: on a 1080 by 1920 screen, midpoint (540, 480) and eye distance 216.
				try {
					faces[i].getMidPoint(midpoint);
					fpx = (int) midpoint.x;
					fpy = (int) midpoint.y;

					eyedist = (int) faces[i].eyesDistance();
					Toast.makeText(this, "Adjust Markers...", Toast.LENGTH_SHORT).show();
					Log.d(TAG, "mid points acc to screen x=" + fpx + " y=" + fpy);
				} catch (Exception e) {
					Toast.makeText(this, "face not found Adjust Markers...", Toast.LENGTH_SHORT).show();
					fpx = screenWidth / 2;
					fpy = screenHeight / 4;
					eyedist = scaleX(20);
				}
			}
		}

		xdis = fpx;
		ydis = fpy;
		eyedis = eyedist;

		// Both the markers and eyedis use the same values, so stickers sized from eyedis match the
		// detected face.
		mIV.setDisplayPoints(fpx, fpy, count, 0, eyedist);
	}

	/**
	 * Stretches the photo to the full screen width and the height above the reserved strip,
	 * without keeping its aspect ratio, then keeps a mutable RGB_565 copy for the detector. If
	 * loading or scaling throws, mIV is given the previous mFaceBitmap.
	 */
	private void openBitmap() {
		try {

			Bitmap b = SharingFinal_Imagealghani.getOriginalBitmap();
			int height = screenHeight - hg;
			int width = screenWidth;
			b = Bitmap.createScaledBitmap(b, width, height, true);

			mFaceBitmap = b.copy(Bitmap.Config.RGB_565, true);
			b.recycle();
			mFaceWidth = mFaceBitmap.getWidth();
			mFaceHeight = mFaceBitmap.getHeight();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		mIV.setImageBitmap(mFaceBitmap);
	}

	private Bitmap saveFinalBitmapImage() {
		Bitmap bitmap;

		bitmap = Bitmap.createBitmap(mIV.getWidth(), mIV.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		mIV.draw(canvas);

		return bitmap;
	}

	protected void setModifyView(int[] pureimg, int width, int height) {
		finalBitmap = Bitmap.createBitmap(pureimg, 0, width, width, height, Config.ARGB_8888);
		SharingFinal_Imagealghani.setAgeingbitmap(finalBitmap);

	}

	private float getValue(int value) {
		return value / 100f;
	}

	/**
	 * The int overload multiplies before dividing, so 1080 and 20 give 216.
	 */
	public int scaleX(int proportion) {
		return ((screenWidth * proportion) / 100);

	}

	/**
	 * Views have their measured size once the window gains focus, so the bottom bar size read here
	 * is valid; getbottomHeight reads it again each time anyway.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		updateSizeInfo();

	}

	private void updateSizeInfo() {
		LinearLayout layBottom = findViewById(R.id.layBottom);
		w = layBottom.getWidth();
		h = layBottom.getHeight();
		UtilsFAG.log("", "H-W" + h + "-" + w);

	}

	private int getbottomHeight() {
		updateSizeInfo();
		return h;

	}

	/**
	 * stickerDrawingSurface is added after parent, so it draws over the stickers. mIV is then
	 * raised over both; each add method raises grandparent, and the Adjust button raises mIV again
	 * so the markers can be dragged.
	 */
	private void initViews() {
		mIV = findViewById(R.id.myImgView);
		lay2 = findViewById(R.id.lay2);
		grandparent = new FrameLayout(this);
		parent = new RelativeLayout(this);
		stickerDrawingSurface = new Slatealghani(this);

		grandparent.addView(parent);
		grandparent.addView(stickerDrawingSurface);
		lay2.addView(grandparent);
		mIV.bringToFront();

		imgbtnAdjust = findViewById(R.id.imgbtnAdjust);

		imgbtnEffect = findViewById(R.id.imgbtnEffects);

		imgbtnUndo = findViewById(R.id.imgbtnUndo);
		imgbtnReset = findViewById(R.id.imgbtnReset);
		imgbtnLooks = findViewById(R.id.imgbtnLooks);
		imgbtnGoggle = findViewById(R.id.imgbtnGoggle);
		imgbtnLips = findViewById(R.id.imgbtnlipstick);
		imgbtnWig = findViewById(R.id.imgbtnWigs);
		imgbtnExtras = findViewById(R.id.imgbtnExtras);
		imgbtnDone = findViewById(R.id.imgbtnDone);
		hScrollView = findViewById(R.id.hScrollView);

		layScroll = findViewById(R.id.layScroll);
		layGallery = findViewById(R.id.layGallery);
		layButtonBottom = findViewById(R.id.layButtonBottom);
		btnClose = findViewById(R.id.btnClose);
		btnCloseGallery = findViewById(R.id.btnCloseGallery);
		gallery = findViewById(R.id.filter_gallery);
		gallery.setOnItemClickListener(listener);
		lstCategoryAdded = new ArrayList<Integer>();
		lstGoggle = new ArrayList<Integer>();
		lstLips = new ArrayList<Integer>();
		lstWigs = new ArrayList<Integer>();
		lstExtras = new ArrayList<View>();
		earingtagstore = new ArrayList<Integer>();

	}

	/**
	 * Gallery positions index the UtilsFAG arrays directly; for wigs, current_wig is set before
	 * changeItem so addWigView uses the matching placement.
	 */
	private OnItemClickListener listener = new OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			switch (currentCategory) {

			case LOOK:
				hideArcMenu();
				getLooks(position);
				break;
			case GOGGLE:

				hideArcMenu();
				changeItem(UtilsFAG.goggles[position]);
				break;

			case WIG:
				current_wig = position;
				changeItem(UtilsFAG.wigs[position]);
				break;

			}
		}
	};

}
