package com.QUARIZO.men.face.changer.makeupappFAG;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * One sticker. It spans its whole parent, so its coordinates are the photo's, and draws its bitmap
 * in a box whose top-left is (x, y), at the given width (the height follows the bitmap's aspect),
 * scaled and turned about the box's centre.
 */
public class Photographalghani extends View {

	Bitmap bitmap, highQualityBitmap;
	private float angle;
	private float scale = 1;
	private int width, x, y;
	private int maxPointsOfContact;
	public boolean isHighQuality;
	private ArrayList<TouchPointalghani> pointsOfContact = new ArrayList<TouchPointalghani>();
	private Paint paint = new Paint();

	/**
	 * isHighQuality draws highQualityBitmap, filtered; otherwise bitmap is drawn. At most
	 * maxPointsOfContact fingers hold the sticker at once.
	 */
	public Photographalghani(Context context, Bitmap bitmap, Bitmap highQualityBitmap, int angle, int width,
			int maxPointsOfContact, boolean isHighQuality, int x, int y) {
		super(context);
		this.bitmap = bitmap;
		this.highQualityBitmap = highQualityBitmap;
		this.angle = angle;
		this.width = width;
		this.maxPointsOfContact = maxPointsOfContact;
		this.isHighQuality = isHighQuality;
		this.x = x;
		this.y = y;
	}

	/** Changes the picture; place, width, scale and angle stay. */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		highQualityBitmap = bitmap;
		invalidate();
	}

	public void addTouchPoint(TouchPointalghani tp) {
		if (pointsOfContact.size() < maxPointsOfContact)
			pointsOfContact.add(tp);
	}

	public void removeTouchPoint(int pointerId) {
		for (int i = pointsOfContact.size() - 1; i >= 0; i--) {
			if (pointsOfContact.get(i).pointerId == pointerId)
				pointsOfContact.remove(i);
		}
	}

	public int getCountPointsOfContact() {
		return pointsOfContact.size();
	}

	public TouchPointalghani[] getPointsOfContact() {
		return pointsOfContact.toArray(new TouchPointalghani[0]);
	}

	public void refresh() {
		invalidate();
	}

	public void translate(int dx, int dy) {
		x += dx;
		y += dy;
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	/** Scale grows by change * factor; it stays above a tenth so the sticker neither vanishes nor flips. */
	public void setScale(int change, float factor) {
		scale = Math.max(0.1f, scale + change * factor);
	}

	/** Whether (px, py) lies on the drawn sticker, as turned and scaled. */
	public boolean isPointInROI(int px, int py) {
		Matrix inverse = new Matrix();
		getDrawMatrix().invert(inverse);
		float[] point = { px, py };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight();
	}

	private Matrix getDrawMatrix() {
		float boxScale = (float) width / bitmap.getWidth();
		float centreX = x + width / 2f;
		float centreY = y + bitmap.getHeight() * boxScale / 2f;
		Matrix matrix = new Matrix();
		matrix.setTranslate(x, y);
		matrix.preScale(boxScale, boxScale);
		matrix.postScale(scale, scale, centreX, centreY);
		matrix.postRotate(angle, centreX, centreY);
		return matrix;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setFilterBitmap(isHighQuality);
		canvas.drawBitmap(isHighQuality ? highQualityBitmap : bitmap, getDrawMatrix(), paint);
	}
}
