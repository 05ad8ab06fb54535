package com.pelranex.shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Description: This class is to manage hiding/show views.
 */

public class VisibilityHelper {
    /**
     * Only GONE to visible and VISIBLE to hidden are animated. Showing a VISIBLE view slides it back
     * to its place, which reverses a running slide-down. Any other call, including INVISIBLE
     * views, does nothing.
     */
    public static void setVisibleWithSlide(final View view, boolean isVisible) {
        if (view.getVisibility() == View.GONE && isVisible) {
            view.setVisibility(View.VISIBLE);
            // A zero height means the view has not been measured yet. The slide waits for the next
            // layout so it starts exactly one view height below.
            if (view.getMeasuredHeight() == 0) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        view.setTranslationY(view.getMeasuredHeight());
                        view.animate()
                                .translationY(0)
                                .setListener(null)
                                .start();
                    }
                });
            } else {
                view.setTranslationY(view.getMeasuredHeight());
                view.animate()
                        .translationY(0)
                        .setListener(null)
                        .start();
            }
        } else if (view.getVisibility() == View.VISIBLE && isVisible) {
            // Clearing the listener first keeps a replaced slide-down from setting the view GONE.
            view.animate()
                    .setListener(null)
                    .translationY(0)
                    .start();
        } else if (view.getVisibility() == View.VISIBLE && !isVisible) {
            // Visibility is only set to GONE when the slide-down ends, so the view stays visible
            // while it moves out.
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .translationY(view.getMeasuredHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The translation is left at the view's height, and the next show
                            // resets it before sliding back up.
                            view.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }
}
