/*
 * Static helpers for common view tasks: hiding the soft keyboard, fading views in and out,
 * requesting focus, coloring a Snackbar, and setting an activity's status bar from its theme. The
 * keyboard and focus helpers post their work to the view's queue, so it runs later on the UI
 * thread rather than inside the caller.
 */
package com.salesforce.android.cases.ui.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public class ViewUtils {
    private ViewUtils() {
    }

    public static void hideKeyboard(final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting defers the call until the view's queue runs it, so the window token is read at
        // that time rather than now.
        view.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    public static void fadeIn(final View view) {
        // Only a fully shown view is skipped; a visible view that is partly faded is reset to
        // transparent and faded in again from zero.
        if (view.getAlpha() == 1 && view.getVisibility() == View.VISIBLE) {
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        view.animate().alpha(1).start();
    }

    public static void fadeOut(final View view) {
        // The skip needs both transparent and GONE; visibility turns GONE only in the end action,
        // so the view keeps its space while it fades.
        if (view.getAlpha() == 0 && View.GONE == view.getVisibility()) {
            return;
        }
        view.animate()
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    public static void focus(final View view) {
        view.post(new Runnable() {
            @Override public void run() {
                view.requestFocus();
            }
        });
    }

    public static void styleSnackbar(Snackbar snackbar, @ColorInt int textColor) {
        styleSnackbar(snackbar, Color.TRANSPARENT, textColor);
    }

    public static void styleSnackbar(Snackbar snackbar, @ColorInt int backgroundColor, @ColorInt int textColor) {
        final View snackbarView = snackbar.getView();
        // TRANSPARENT means "leave the background alone", which is how the two-argument overload
        // changes only the text; a transparent background cannot be set through here.
        if (backgroundColor != Color.TRANSPARENT) {
            snackbarView.setBackgroundColor(backgroundColor);
        }
        styleSnackbarTextColor(snackbar, textColor);
    }

    public static void styleSnackbarTextColor(Snackbar snackbar, @ColorInt int textColor) {
        final View snackbarView = snackbar.getView();
        // If the Snackbar layout has no view with this Material id, the text color is left
        // unchanged.
        final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(textColor);
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity) {
        int statusBarColor;

        // Attempt to read the primary brand color from the current theme
        final TypedArray typedArray = activity.getTheme()
                .obtainStyledAttributes(new int[] { com.salesforce.android.cases.R.attr.salesforceToolbarBackgroundColor });
        final int salesforcePrimaryColor = ContextCompat
                .getColor(activity, com.salesforce.android.cases.R.color.salesforce_brand_primary);
        // Falls back to the brand primary color when the theme does not define the toolbar
        // background attribute.
        statusBarColor = typedArray
                .getColor(0, salesforcePrimaryColor);
        typedArray.recycle();
        // The status bar gets the toolbar color darkened with factor 0.2, and the array was
        // recycled first since only this one value is needed.
        statusBarColor = ColorUtils.darken(statusBarColor, 0.2F);
        activity.getWindow().setStatusBarColor(statusBarColor);
    }
}
