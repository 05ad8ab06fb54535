/*
 * Builds a product action button as a FrameLayout around an inflated layout, whose count view gets
 * the shared cart switcher factory and animations.
 */
package com.pelranex.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.databinding.ProductActionButtonBinding
import com.pelranex.util.CartTextSwitcherAnimationHelper

class ProductActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ProductActionButtonBinding

    init {
        // Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout;
        // binding is a val, so it must be assigned here in init.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_action_button,
            this,
            true
        )
        (binding.tvActionButtonCount).apply {
            // The factory and both animations are set during construction, so the count view is
            // fully set up before any caller can set its text.
            setFactory(
                CartTextSwitcherAnimationHelper.getTextSwitcherFactory(context)
            )
            inAnimation = CartTextSwitcherAnimationHelper.inAnimation(context)
            outAnimation = CartTextSwitcherAnimationHelper.outAnimation(context)
        }
    }
}
