/*
 * Vertical LinearLayout shown for an empty cart, with setters for its message text, its image and
 * the embedded banner's visibility and navigation delegate.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.pelranex.databinding.EmptyCartBinding
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelNavigationDelegate

class EmptyCartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true as attachToRoot adds the inflated views as children of this view. The binding
     * is public, so callers can reach those views directly.
     */
    val binding = EmptyCartBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setEmptyText(emptyText: String) {
        binding.emptyCartText.text = emptyText
    }

    fun setEmptyImage(@DrawableRes drawableRes: Int) {
        binding.emptyCartImage.setImageResource(drawableRes)
    }

    fun setVoilaBannerVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes no space in the vertical stack.
        binding.voilaBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVoilaBannerViewModelNavigationDelegate(navigationDelegate: CFC2VoilaShoppingCartBannerViewModelNavigationDelegate) {
        binding.voilaBanner.setViewModelNavigationDelegate(navigationDelegate)
    }
}
