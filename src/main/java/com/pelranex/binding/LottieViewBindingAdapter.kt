/*
 * Applies a LottieAnimationViewModel to a CustomLottieAnimationView bound through "viewModel". A
 * hidden model stops the animation and drops its listeners. Otherwise the raw animation is loaded
 * by name, and the progress range, repeat mode and count are copied over. The view is registered
 * once as the model's action delegate, and animator events are forwarded to the model's callback,
 * which is looked up again on each event.
 */
package com.pelranex.binding

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.pelranex.lottie.CustomLottieAnimationView
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel
import com.pelranex.viewmodel.lottie.LottieRepeatMode

object LottieViewBindingAdapter {

    /**
     * binding adapter for lottie animation
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindLottieView(view: CustomLottieAnimationView, viewModel: LottieAnimationViewModel?) {
        if (viewModel == null) return
        view.setIsHidden(viewModel.isHidden)
        // A hidden view skips the rest of setup, so no animation or listener stays active while it
        // is hidden.
        if (viewModel.isHidden) {
            view.cancelAnimation()
            view.removeAllAnimatorListeners()
            return
        }

        viewModel.animationResource()?.let {
            view.setAnimationRawFromName(it) {
                viewModel.animationCallback()?.onAnimationLoaded()
            }
        }
        view.setMinAndMaxProgress(viewModel.minProgress(), viewModel.maxProgress())
        view.repeatMode = when (viewModel.repeatMode()) {
            LottieRepeatMode.RESTART -> ValueAnimator.RESTART
            LottieRepeatMode.REVERSE -> ValueAnimator.REVERSE
        }

        // Looping overrides repeatCount with INFINITE, so the model's repeatCount only matters
        // when loop() is false.
        if (viewModel.loop())
            view.repeatCount = ValueAnimator.INFINITE
        else
            view.repeatCount = viewModel.repeatCount()

        if (!viewModel.isAnimationActionDelegateSet)
            viewModel.setAnimationActionDelegate(view)

        // Clearing first keeps listeners from earlier binds of the same view from also firing.
        view.removeAllAnimatorListeners()
        view.setAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                viewModel.animationCallback()?.onAnimationRepeat()
            }
            override fun onAnimationEnd(animation: Animator) {
                viewModel.animationCallback()?.onAnimationEnd()
            }
            override fun onAnimationCancel(animation: Animator) {
                viewModel.animationCallback()?.onAnimationStop()
            }
            override fun onAnimationStart(animation: Animator) {
                viewModel.animationCallback()?.onAnimationStart()
            }
        })
    }
}
