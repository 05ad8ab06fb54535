/*
 * Shows one row of two text cells, left and right, inflated from view_hour_line into a horizontal
 * LinearLayout. Every constructor runs init to build the row and look up both cells. Callers then
 * fill the row through initialize, which applies one text appearance to both cells.
 */
package com.pelranex.stores;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelranex.R;

public class HourLineView extends LinearLayout {

    TextView leftTextView;
    TextView rightTextView;

    public HourLineView(Context context) {
        super(context);
        init();
    }

    public HourLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HourLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HourLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Each of the four constructors calls this once, so the layout is inflated into this view and
     * both TextView references are set before any initialize call.
     */
    private void init() {
        View.inflate(getContext(), R.layout.view_hour_line, this);
        setOrientation(HORIZONTAL);
        // findViewById returns null when the inflated layout lacks the id, which is why initialize
        // checks each field before using it.
        leftTextView = (TextView) findViewById(R.id.hour_line_view_left_text);
        rightTextView = (TextView) findViewById(R.id.hour_line_view_right_text);
    }

    /**
     * A null text, or a missing cell, leaves that side unchanged, so passing only leftText updates
     * the left cell and keeps the right cell's earlier text and style.
     */
    public void initialize(String leftText, String rightText, int textAppearance) {
        if (leftTextView != null && leftText != null) {
            leftTextView.setTextAppearance(textAppearance);
            setText(leftText, leftTextView);
        }
        if (rightTextView != null && rightText != null) {
            rightTextView.setTextAppearance(textAppearance);
            setText(rightText, rightTextView);
        }
    }

    /**
     * The string is wrapped in a SpannableString before it is set, rather than set as a plain
     * String.
     */
    private void setText(String text, TextView textView) {
        textView.setText(new SpannableString(text));
    }
}
