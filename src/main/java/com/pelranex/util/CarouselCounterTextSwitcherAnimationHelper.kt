/*
 * Supplies paired slide-up in and out animations and a TextView factory for a carousel counter
 * shown in a ViewSwitcher. Each call loads the animations fresh and forces them to the same
 * duration, so the outgoing and incoming text move in step.
 */
package com.pelranex.util

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher

import com.pelranex.R

object CarouselCounterTextSwitcherAnimationHelper {

    /**
     * Duration in milliseconds; it overrides the value declared in the animation resources.
     */
    private const val ANIMATION_DURATION = 350L

    fun inAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.slide_in_up).apply { duration = ANIMATION_DURATION }
    }

    fun outAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.slide_out_up).apply { duration = ANIMATION_DURATION }
    }

    fun getTextSwitcherFactory(context: Context): ViewSwitcher.ViewFactory {
        // The switcher calls this factory for each child it creates. Every child gets the same
        // centered style, so the text does not shift when swapped.
        return ViewSwitcher.ViewFactory {
            val textView = TextView(context)
            textView.setTextAppearance(R.style.MealPlannerCarouselCounterTextStyle)
            textView.gravity = Gravity.CENTER
            textView
        }
    }
}
