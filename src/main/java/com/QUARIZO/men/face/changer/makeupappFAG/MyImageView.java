package com.QUARIZO.men.face.changer.makeupappFAG;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the photo and the face markers over it: both eyes and the left corner of the mouth, where
 * the lips start. While the markers are shown a finger drags the one nearest to it; while they are
 * hidden touches pass through to the stickers.
 */
public class MyImageView extends ImageView {

	private Point lEye = new Point(), rEye = new Point(), mouth = new Point();
	private Point[] markers = { lEye, rEye, mouth };
	private Point dragged;
	private int eyeDistance;
	private boolean markersShown = true;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GREEN);
	}

	/**
	 * Places the markers from the midpoint between the eyes and the eye distance of face index out
	 * of count faces; this editor detects one face.
	 */
	public void setDisplayPoints(int midX, int midY, int count, int index, int eyeDistance) {
		this.eyeDistance = eyeDistance;
		lEye.set(midX - eyeDistance / 2, midY);
		rEye.set(midX + eyeDistance / 2, midY);
		mouth.set(midX - eyeDistance / 2, midY + eyeDistance * 9 / 10);
		invalidate();
	}

	public Point getLEyePoint() {
		return lEye;
	}

	public Point getREyePoint() {
		return rEye;
	}

	/** Half an eye distance right of and above the right eye. */
	public Point getREyePointRightTop() {
		return new Point(rEye.x + eyeDistance / 2, rEye.y - eyeDistance / 2);
	}

	public Point getMouthPoint() {
		return mouth;
	}

	public void showMarkers() {
		markersShown = true;
		invalidate();
	}

	public void hideMarkers() {
		markersShown = false;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!markersShown)
			return false;
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The nearest marker within half an eye distance is taken up.
			dragged = null;
			double nearest = eyeDistance / 2.0;
			for (Point marker : markers) {
				double distance = Math.hypot(marker.x - x, marker.y - y);
				if (distance <= nearest) {
					nearest = distance;
					dragged = marker;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragged != null) {
				dragged.set(x, y);
				invalidate();
			}
			break;
		default:
			dragged = null;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (markersShown) {
			for (Point marker : markers)
				canvas.drawCircle(marker.x, marker.y, Math.max(6, eyeDistance / 8), paint);
		}
	}
}
