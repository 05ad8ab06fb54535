/*
 * Bounces a promo banner 50 pixels up and back on a repeating cycle: after a delay the bounce
 * plays twice in a row, and then the next cycle is scheduled. The animator work runs in a runnable
 * posted through ThreadUtil.runOnUiThread, and the canceled flag and the current set tie the loop
 * to stopAnimation.
 */
package com.pelranex.productdetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;

public class PromotionHelper {

    private AnimatorSet set;
    /**
     * Only stopAnimation sets this flag, and nothing clears it, so once stopped this helper
     * schedules no further cycles.
     */
    private boolean canceled = false;

    public void animatePromoBannerIfRequired(View promoBanner) {
        scheduleAnimation(promoBanner);
    }

    private void scheduleAnimation(final View promoBanner) {
        if (!canceled) {
            ThreadUtil.runOnUiThread(() -> {
                // The flag is checked again inside the runnable because stopAnimation may run
                // while the post is still pending.
                if (!canceled) {
                    ObjectAnimator firstHalf = ObjectAnimator.ofFloat(promoBanner, View.TRANSLATION_Y, 0, -50);
                    ObjectAnimator secondHalf = ObjectAnimator.ofFloat(promoBanner, View.TRANSLATION_Y, -50, 0);

                    set = new AnimatorSet();
                    set.playSequentially(firstHalf, secondHalf);

                    // AnimatorSet.setDuration applies 300 ms to each child, so one bounce lasts
                    // 600 ms.
                    set.setDuration(300);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        private boolean done;

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The first end restarts the same set and marks it done; the second
                            // end starts a new cycle with a new set and listener. A cancel marks
                            // it done, so the next end goes straight to scheduleAnimation.
                            if (done) {
                                scheduleAnimation(promoBanner);
                            } else if (!canceled && PromotionHelper.this.set != null) {
                                PromotionHelper.this.set.start();
                                done = true;
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            done = true;
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Drops pending posts, cancels the running set, then raises the flag and clears the reference.
     */
    public void stopAnimation() {
        ThreadUtil.cancelRunnables();
        if (set != null) {
            set.cancel();
        }
        canceled = true;
        set = null;
    }
}
