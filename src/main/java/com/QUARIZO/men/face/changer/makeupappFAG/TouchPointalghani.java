package com.QUARIZO.men.face.changer.makeupappFAG;

/**
 * One finger on the screen: where it is, which pointer it is and, in extra, the tag of the sticker
 * that it holds.
 */
public class TouchPointalghani {

	private int x, y;
	public int pointerId;
	public Object extra;
	public boolean isDown;
	private boolean valid = true;

	/** pointerIndex is not kept: it can change from one event to the next, while pointerId names the finger. */
	public TouchPointalghani(int x, int y, int pointerId, int pointerIndex, Object extra) {
		this.x = x;
		this.y = y;
		this.pointerId = pointerId;
		this.extra = extra;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void putXY(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setValidity(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return valid;
	}
}
