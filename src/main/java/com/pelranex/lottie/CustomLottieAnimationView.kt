/*
 * Adapts the Lottie view so a view model can drive it through AnimationActionDelegate, mapping
 * play, stop and progress onto the Lottie methods. Animations can be loaded by raw resource name,
 * and setAnimatorListener keeps at most one of its listeners attached.
 */
package com.pelranex.lottie

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.pelranex.viewmodel.lottie.AnimationActionDelegate

@Suppress("LongParameterList")
class CustomLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr),
    AnimationActionDelegate {

    private var animatorListener: Animator.AnimatorListener? = null

    fun setAnimationRawFromName(animationName: String, callback: () -> Unit = {}) {
        // The name is looked up among this app's raw resources at runtime. The callback runs
        // synchronously once setAnimation returns.
        setAnimation(context.resources.getIdentifier(animationName, "raw", context.packageName))
        callback.invoke()
    }

    fun setAnimatorListener(listener: Animator.AnimatorListener) {
        // Setting the same listener again does nothing. A different listener replaces the previous
        // one, so listeners added through this method never pile up.
        if (this.animatorListener != listener) {
            this.animatorListener?.let { removeAnimatorListener(it) }
            this.animatorListener = listener
            addAnimatorListener(listener)
        }
    }

    override fun play() {
        playAnimation()
    }

    override fun stop() {
        cancelAnimation()
    }

    override fun setProgressTo(progress: Float) {
        this.progress = progress
    }
}
