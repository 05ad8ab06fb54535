/*
 * Builds a Lottie view that fills its parent and crops the celebration animation to cover it. The
 * animation loops without end and is already playing when the view is returned.
 */
package com.pelranex.offers

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.pelranex.R

internal object CelebrationAnimationFactory : (Context) -> LottieAnimationView {
    override fun invoke(context: Context): LottieAnimationView = LottieAnimationView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
        setAnimation(R.raw.lottie_loyalty_celebration)
        repeatCount = ValueAnimator.INFINITE
        // Playback starts here, so callers get a running view and need no further call to start
        // it.
        playAnimation()
    }
}
