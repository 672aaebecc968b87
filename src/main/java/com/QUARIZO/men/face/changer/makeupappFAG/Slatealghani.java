package com.QUARIZO.men.face.changer.makeupappFAG;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Hashtable;

/**
 * The transparent surface over the stickers: a small mark at each finger that is down on a sticker.
 * It takes no touches.
 */
public class Slatealghani extends View {

	private Hashtable<Integer, TouchPointalghani> points = new Hashtable<Integer, TouchPointalghani>();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Slatealghani(Context context) {
		super(context);
		paint.setColor(0x80FFFFFF);
	}

	public void update(Hashtable<Integer, TouchPointalghani> points) {
		this.points = points;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (TouchPointalghani tp : points.values()) {
			if (tp.isDown && tp.isValid())
				canvas.drawCircle(tp.getX(), tp.getY(), 12, paint);
		}
	}
}
