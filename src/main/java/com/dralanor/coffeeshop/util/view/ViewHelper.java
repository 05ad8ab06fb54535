/*
 * Static view helpers: animated show and hide, layout parameter setters, one-shot layout and
 * pre-draw hooks, and soft keyboard show and hide. The fades share one 200 ms duration and rely on
 * the view's single property animator, so each call cancels whatever fade is running before
 * starting its own.
 */
package com.dralanor.coffeeshop.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class ViewHelper {

    private static final long VISIBILITY_ANIMATION_DURATION = 200;

    private ViewHelper() {
    }

    /**
     * Fades the view in, or out and then GONE. A null view, or one already in the asked state, is
     * left as it is; a call made during a fade replaces that fade.
     */
    public static void setVisibilityAnimated(final View view, boolean visible) {
        if (view == null) {
            return;
        }
        // Cancelling a running fade-out calls its onAnimationCancel, which marks it canceled so
        // its end does not hide the view.
        view.animate().cancel();
        if (visible) {
            // A view left half-faded by a canceled fade-out (VISIBLE, alpha 0.4) fades back from
            // 0.4; a fully shown view gets no animation.
            if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1f) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setAlpha(0f);
                    view.setVisibility(View.VISIBLE);
                }
                // The animator keeps its listener between animations, so null removes a fade-out
                // listener that would otherwise hide the view at the end of this fade-in.
                view.animate().alpha(1f).setDuration(VISIBILITY_ANIMATION_DURATION).setListener(null);
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(VISIBILITY_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A fade-out replaced by a fade-in must not hide the view at its end.
                    if (!canceled) {
                        view.setVisibility(View.GONE);
                        // Restoring alpha 1 lets a later plain setVisibility(VISIBLE) show the
                        // view opaque. An INVISIBLE view asked to hide never reaches here and
                        // stays INVISIBLE.
                        view.setAlpha(1f);
                    }
                }
            });
        }
    }

    public static void setViewWidth(View view, int width) {
        // The view must already have layout params, as one inflated into a parent does; setting
        // them again requests a new layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewTopMargin(View view, int topMargin) {
        // Unlike the marginBottom extension, this cast throws ClassCastException when the params
        // carry no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    public static void setViewBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
    }

    /**
     * Runs the action once, after the view's next layout pass.
     */
    public static void onGlobalLayout(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before running, so the action runs once even if it causes another
                // layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    /**
     * Runs the action once, just before the view's next frame is drawn; that frame is still drawn.
     */
    public static void onPreDraw(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    public static void focusAndShowSoftInput(View view) {
        // Focus comes first, since the input method is shown for the focused view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the soft keyboard of the activity behind this context; any other context does nothing.
     */
    public static void closeSoftInput(Context context) {
        // Unwraps wrapper contexts until an activity is reached, as in MultiWindowUtil.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            View decorView = ((Activity) context).getWindow().getDecorView();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides whatever keyboard is open for the window, using the decor view's token.
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }
}
