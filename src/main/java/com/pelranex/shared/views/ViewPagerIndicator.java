/*
 * A row of page dots in which one dot is drawn filled to mark the current page.
 * setUpViewPageIndicator rebuilds the row from a page count and fills the first dot.
 * setDotPosition then moves the fill by emptying the dot stored in currentDotPosition and filling
 * the new one. Both drawables are loaded once, in every constructor.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;

public class ViewPagerIndicator extends LinearLayout {

    private ImageView[] dots;
    private int currentDotPosition;

    private Drawable emptyDot, fillDot;

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupDotsImage(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDotsImage(context);
    }

    public ViewPagerIndicator(Context context) {
        super(context);
        setupDotsImage(context);
    }

    private void setupDotsImage(Context context){
        emptyDot = ContextCompat.getDrawable(context, R.drawable.small_not_selected_item_dot);
        fillDot = ContextCompat.getDrawable(context, R.drawable.small_selected_item_dot);
    }


    public void setUpViewPageIndicator(int numberOfItems) {
        // For 0 or 1 pages, no dots are shown.
        if (numberOfItems <= 1) {
            removeAllViews();
        } else {
            removeAllViews();
            this.dots = new ImageView[numberOfItems];

            for (int i = 0; i < numberOfItems; i++) {
                this.dots[i] = new ImageView(getContext());
                // Every dot is given the same empty drawable instance, and likewise the same
                // filled one when selected.
                this.dots[i].setImageDrawable(emptyDot);


                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Equal left and right margins come from DimenUtils.getDensityPixels(..., 4), so
                // adjacent dots are separated by twice that value.
                params.setMargins(DimenUtils.getDensityPixels(getContext(), 4), 0, DimenUtils
                        .getDensityPixels(getContext(), 4), 0);


                this.dots[i].setLayoutParams(params);

                addView(this.dots[i]);
            }

            this.currentDotPosition = 0;
            this.dots[0].setImageDrawable(fillDot);
        }
    }

    /**
     * The position must be between 0 and the page count minus one, or the array access throws.
     * Until a setup with more than one page has run, the call does nothing.
     */
    public void setDotPosition(int position) {
        if (this.dots != null) {
            this.dots[this.currentDotPosition].setImageDrawable(emptyDot);
            this.currentDotPosition = position;
            this.dots[this.currentDotPosition].setImageDrawable(fillDot);
        }
    }
}
