/*
 * Adapter for a Gallery of drawable resources: each position gives a fresh ImageView showing that
 * drawable, fitted inside a cell of fixed width and height.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * One image per drawable, each at the given size.
 */
@SuppressWarnings("deprecation")
public class GalleryAdapteralghani extends BaseAdapter {

	private Context context;
	private int width, height;
	private int[] drawables;

	public GalleryAdapteralghani(Context context, int width, int height, int[] drawables) {
		this.context = context;
		this.width = width;
		this.height = height;
		this.drawables = drawables;
	}

	public int getCount() {
		return drawables.length;
	}

	/**
	 * The item is the resource id itself, boxed as an Integer.
	 */
	public Object getItem(int position) {
		return drawables[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every call builds a new view.
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(drawables[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// These are Gallery.LayoutParams because the adapter's views go into a Gallery.
		imageView.setLayoutParams(new Gallery.LayoutParams(width, height));
		return imageView;
	}
}
