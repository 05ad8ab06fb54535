/*
 * Sizes, centres and animates popup views shown as modals: dimensions come from percentage
 * resources applied to the screen size, the window gets a fade enter transition that leaves the
 * system bars out, and an overlay is revealed by a growing circle.
 */
package com.pelranex.shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.pelranex.R;

@SuppressWarnings("unused")
public class ModalActivityHelper {
    @Deprecated
    public static void setModalDimensions(Activity parentActivity, View popupView) {
        setModalDimensions(parentActivity, popupView, false);
    }

    @Deprecated
    public static void setModalDimensions(Activity parentActivity, View popupView, boolean manualHeight) {
        // The integer resources are percentages; dividing by 100 gives fractions, so 80 becomes
        // 0.8, and with screenWidthDp 400 at density 2.5 the width is 400 × 2.5 × 0.8 = 800 px.
        float widthPercent = parentActivity.getResources().getInteger(R.integer.modal_popup_screen_width_percentage);
        float heightPercent = parentActivity.getResources().getInteger(R.integer.modal_popup_screen_height_percentage);
        widthPercent = widthPercent / 100;
        heightPercent = heightPercent / 100;

        float displayDensity = parentActivity.getResources().getDisplayMetrics().density;
        int width = (int) (parentActivity.getResources().getConfiguration().screenWidthDp * displayDensity * widthPercent);
        int height = (int) (parentActivity.getResources().getConfiguration().screenHeightDp * displayDensity * heightPercent);
        ViewHelper.setViewWidth(popupView, width);
        // With manualHeight true only the width is set and the view keeps the height it already
        // has.
        if (!manualHeight) {
            ViewHelper.setViewHeight(popupView, height);
        }

        // The cast requires popupView's layout params to be FrameLayout params, as under a
        // FrameLayout parent; any other params throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popupView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        popupView.setLayoutParams(layoutParams);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    public static void createModalTransition(final Window window, boolean animationDelay) {
        Fade fadeTransition = new Fade();
        // Exclude the status bar from the transition so it stays visible
        fadeTransition.excludeTarget(android.R.id.statusBarBackground, true);
        // Exclude the navigation bar from the transition so it stays visible
        fadeTransition.excludeTarget(android.R.id.navigationBarBackground, true);
        if (animationDelay) {
            fadeTransition.setStartDelay(200);
        }
        window.setEnterTransition(fadeTransition);
        // The 200 ms delay applies to the first run only; on end the window's enter transition has
        // its delay reset to 0, so later entries start at once.
        fadeTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                window.getEnterTransition().setStartDelay(0);
            }
        });
    }

    @Deprecated
    public static void prepareOverlay(final View overlay, final Activity pActivity) {
        // The reveal is built inside the ViewHelper.onGlobalLayout callback; createCircularReveal
        // needs the overlay attached to a window.
        ViewHelper.onGlobalLayout(overlay, () -> {
            // Measure the width of screen
            int xscreenSize = DimenUtils.getScreenWidth(pActivity);
            // Measure the height of screen
            int yscreenSize = DimenUtils.getScreenHeight(pActivity);
            // On a 1080 × 1920 screen the circle starts at (540, 640) with radius 0 and grows to
            // 1080.
            int largestCircle = xscreenSize;

            // Reveal from the horizontal center, a third down the screen, up to the screen width
            Animator va = ViewAnimationUtils.createCircularReveal(overlay, (int) (xscreenSize / 2f), (int) (yscreenSize / 3f), 0, largestCircle);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The overlay becomes visible only when the animation starts, so it appears as
                    // the circle grows rather than before.
                    overlay.setVisibility(View.VISIBLE);
                }
            });
            va.setDuration(700);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.start();
        });
    }
}
