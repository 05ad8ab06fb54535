/*
 * An AppCompatEditText subclass with no behaviour of its own. Its three constructors only pass
 * their arguments on; the two-argument one is the one layout inflation calls.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The free-text comment field of a shopping list item; the item adapter dims and disables it
 * while the item is checked off.
 */
public class CommentEditText extends AppCompatEditText {

    public CommentEditText(Context context) {
        super(context);
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
