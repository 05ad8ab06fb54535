/*
 * Builds a Lottie animation view that fills its parent, crops the animation to cover it, and loops
 * it without end, as a (Context) -> LottieAnimationView factory.
 */
package com.pelranex.voila

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelranex.R

object LoadingIndicatorFactory : (Context) -> LottieAnimationView {
    override operator fun invoke(context: Context): LottieAnimationView =
        LottieAnimationView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            setAnimation(R.raw.lottie_voila_transfer)
            // Infinite repeat keeps the indicator running for as long as the view is shown.
            repeatCount = LottieDrawable.INFINITE
            // Playback starts at construction, so the view is already animating when attached.
            playAnimation()
        }
}
