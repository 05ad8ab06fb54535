/*
 * A TextView subclass that adds the strike-through paint flag once, in the constructor the other
 * two lead to.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is always drawn struck through, used for the regular price shown next to
 * a sale price.
 */
public class StrikedTextView extends AppCompatTextView {

    public StrikedTextView(Context context) {
        this(context, null);
    }

    public StrikedTextView(Context context, AttributeSet attrs) {
        // Passes the theme's textViewStyle as the default, so the view is styled like a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrikedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The OR keeps any paint flags already set.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
