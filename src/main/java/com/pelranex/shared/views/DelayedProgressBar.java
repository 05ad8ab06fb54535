/*
 * Shows a progress spinner only when work lasts long enough to notice, and keeps it on screen long
 * enough not to flicker. show() records the start time and schedules a fade-in after a delay.
 * hide() cancels a pending fade-in through the shared showNeeded flag. Once the bar is visible,
 * hide() instead delays the fade-out until a minimum time has passed since show().
 */
package com.pelranex.shared.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;

public class DelayedProgressBar extends ProgressBar {

    /**
     * Milliseconds, used for both the fade-in and the fade-out.
     */
    private static final long FADE_DURATION = 200;
    private static final long DELAY_UNTIL_SHOWN = 500;
    /**
     * Counted from the show() call, not from the moment the bar appears, so with the 500 ms delay
     * the bar itself stays visible for at least about 500 ms.
     */
    private static final long MINIMUM_DURATION = 1000;

    private long showTime;
    /**
     * True between show() and hide(). Repeated show() calls are ignored while it is set, and the
     * delayed fade-in checks it so that a hide() before the delay stops the bar from appearing.
     */
    private boolean showNeeded;

    public DelayedProgressBar(Context context) {
        super(context);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show() {
        if (!this.showNeeded) {
            this.showNeeded = true;
            this.showTime = System.currentTimeMillis();
            ThreadUtil.runOnUiThread(() -> {
                // Skip the fade-in if hide() already ran or the view has been detached from its
                // window.
                if (this.showNeeded && getWindowToken() != null) {
                    setAlpha(0f);
                    setVisibility(View.VISIBLE);
                    // Stops a fade-out still in progress so it cannot end by setting the bar GONE
                    // after this fade-in.
                    animate().cancel();
                    animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
                }
            }, DELAY_UNTIL_SHOWN);
        }
    }

    public void hide() {
        if (this.showNeeded) {
            this.showNeeded = false;
            // If the delayed fade-in never ran, the bar is not visible, and clearing the flag
            // alone keeps it hidden.
            if (getVisibility() == View.VISIBLE) {
                // Example: show at 0 ms, visible at 500 ms, hide at 700 ms gives 700, so the
                // fade-out is scheduled 300 ms later, at 1000 ms.
                long visibleDuration = System.currentTimeMillis() - this.showTime;
                if (visibleDuration > MINIMUM_DURATION) {
                    doHide();
                } else {
                    ThreadUtil.runOnUiThread(() -> {
                        if (getWindowToken() != null) {
                            doHide();
                        }
                    }, MINIMUM_DURATION - visibleDuration);
                }
            }
        }
    }

    private void doHide() {
        animate().cancel();
        animate().alpha(0f)
                .setDuration(FADE_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Set GONE only after the fade completes, so the bar takes no layout space
                        // once hidden.
                        setVisibility(GONE);
                    }
                })
                .start();
    }
}
