// Small working replacement for the ArcMenu library, which no registry here serves; written from its callers
// only. It lays its items out in a row (the layout sets the orientation), each calling its listener when tapped.
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ArcMenu extends LinearLayout {

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(View item, OnClickListener listener) {
        item.setOnClickListener(listener);
        addView(item);
    }
}
