/*
 * Crossfades a text view's text with its view property animator, in two chained halves.
 */
package com.dralanor.coffeeshop.util.view;

import android.widget.TextView;

public final class TextViewHelper {

    private TextViewHelper() {
    }

    /**
     * Fades the old text out over the first half of the duration, swaps in the new text, and fades
     * it in over the second half.
     */
    public static void crossfadeText(final TextView textView, final CharSequence text, long duration) {
        final long half = duration / 2;
        // Cancelling drops an earlier crossfade's pending end action, so its older text cannot
        // land after this call. Half of 300 ms is 150, and 301 also gives 150.
        textView.animate().cancel();
        textView.animate().alpha(0f).setDuration(half).withEndAction(() -> {
            textView.setText(text);
            textView.animate().alpha(1f).setDuration(half);
        });
    }
}
