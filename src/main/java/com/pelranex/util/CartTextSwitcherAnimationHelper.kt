/*
 * Supplies slide-up animations and a TextView factory for a cart counter animated in a
 * ViewSwitcher, with the same 350 ms timing as the carousel helper. The text color depends on
 * whether the counter is in the cart tab and, if it is not, on the current banner.
 */
package com.pelranex.util

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat

import com.pelranex.R
import com.pelranex.common.bootstrap.Banner

object CartTextSwitcherAnimationHelper {

    private const val animationDuration = 350L

    fun inAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.slide_in_up).apply { duration = animationDuration }
    }

    fun outAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.slide_out_up).apply { duration = animationDuration }
    }

    fun getTextSwitcherFactory(context: Context, isFromCartTab: Boolean = false): ViewSwitcher.ViewFactory {
        return ViewSwitcher.ViewFactory {
            val textView = TextView(context)
            // Dip units ignore the system font scale, so the counter text stays the same size on
            // every device setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            // In the cart tab the text is always white. Elsewhere, IGA uses primary, THRIFTY_FOODS
            // uses black and any other banner uses white. The banner is read when each view is
            // created, so a later change affects only new views.
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isFromCartTab) R.color.white else if (Banner.current.value == Banner.IGA) R.color.primary else if (Banner.current.value == Banner.THRIFTY_FOODS) R.color.black else R.color.white
                )
            )
            textView.gravity = Gravity.CENTER
            textView
        }
    }
}
