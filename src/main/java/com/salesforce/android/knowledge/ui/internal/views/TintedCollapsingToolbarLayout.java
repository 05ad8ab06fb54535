/*
 * Applies the style helper's typeface and text style to the titles, then recolors the icons of the
 * first direct Toolbar child whenever the scrims change. Icons get one color when the scrims are
 * shown and another when they are hidden, either at once or by a 600 ms fade. The child toolbar is
 * looked up during measure and draw, and any tint set before it is found is dropped.
 */
package com.salesforce.android.knowledge.ui.internal.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.service.common.ui.internal.text.SalesforceStyleHelper;

public class TintedCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Milliseconds, as ValueAnimator.setDuration expects.
     */
    private static final int ANIMATION_DURATION = 600;
    private Toolbar mToolbar;
    /**
     * Last applied tint, and the starting color of every fade; it changes only once a toolbar has
     * been found.
     */
    private int mColor = 0xffffff;
    /**
     * Created on the first animated change and reused after that.
     */
    private ValueAnimator mAnimator;

    public TintedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Style attributes come from the same attrs the layout was inflated with; one typeface is
        // set for both title states so the font stays the same while collapsing.
        final SalesforceStyleHelper styleHelper = SalesforceStyleHelper.initialize(context, attrs);
        setExpandedTitleTypeface(styleHelper.getTypeface());
        setCollapsedTitleTypeface(styleHelper.getTypeface());

        setTitle(styleHelper.applyTextStyle(getTitle()));
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // Shown scrims give the toolbar color and hidden scrims give the brand color.
        final int colorId = shown ? R.color.salesforce_toolbar_inverted : R.color.salesforce_brand_primary_inverted;
        final int color = ContextCompat.getColor(getContext(),colorId);

        if (animate) {
            animateToolbarTint(color);
        } else {
            setToolbarTint(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The toolbar is a child added during inflation, so the lookup runs on every measure and
        // draw until it succeeds.
        findChildToolbar();
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildToolbar();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void animateToolbarTint(int color) {
        if (mAnimator == null) {
            // ArgbEvaluator blends each color channel separately, so intermediate frames are real
            // colors rather than interpolated integers.
            mAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), mColor, color);
            mAnimator.setDuration(ANIMATION_DURATION);
            mAnimator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            setToolbarTint((int) animator.getAnimatedValue());
                        }
                    });
        } else if (mAnimator.isRunning()) {
            // Every frame writes mColor, so cancelling a running fade leaves mColor at the last
            // frame's color and the new fade starts there without a jump.
            mAnimator.cancel();
        }

        // The range is reset on each call because the reused animator would otherwise replay its
        // first range.
        mAnimator.setIntValues(mColor, color);
        mAnimator.start();
    }

    /**
     * Without a toolbar the color is dropped and mColor keeps its old value.
     */
    void setToolbarTint(int color) {
        if (mToolbar != null) {
            mColor = color;
            ViewUtil.tintToolbarIcons(mToolbar, mColor);
        }
    }
    /**
     * Searches only direct children and takes the first Toolbar; the result is cached and never
     * checked again.
     */
    private void findChildToolbar() {
        if (mToolbar == null) {
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof Toolbar) {
                    mToolbar = (Toolbar) view;
                    break;
                }
            }
        }
    }
}
