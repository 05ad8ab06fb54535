/*
 * Pixel conversions and screen sizes: dp conversion and the window sizes read the context's
 * resource metrics, while the real sizes ask the default display through the window manager.
 */
package com.dralanor.coffeeshop.util.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * The given dp in whole pixels at the context's density.
     */
    public static int getDensityPixels(Context context, int dp) {
        // Rounds to nearest: 16 dp at density 2.625 is 42 px, and 1 dp at 1.5 is 1.5, rounded to
        // 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The width in pixels that the app's windows get, without the system bars taken by the system.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same metrics as getScreenWidth, so the same rule holds for height.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole display's width in pixels, system decorations included.
     */
    public static int getRealScreenWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getRealScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * getDefaultDisplay and getRealMetrics are deprecated; a fresh metrics object is filled on
     * each call.
     */
    @SuppressWarnings("deprecation")
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
