/*
 * A banner view that inflates its own layout into itself, gets injected, and then creates its
 * CFC2VoilaShoppingCartBannerViewModel from the injected factory and binds it to the layout. The
 * host supplies navigation through setViewModelNavigationDelegate, which passes the delegate on to
 * that view model.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory
import com.pelranex.AndroidScope
import com.pelranex.databinding.ShoppingCartCfc2VoilaBannerBinding
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModel
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelNavigationDelegate

@ItchInjectable
class ShoppingCartCFC2VoilaBanner : ConstraintLayout {
    /**
     * Filled by injection inside the constructor and read right after.
     */
    internal lateinit var viewComponentFactory: ViewModelComponentFactory

    private val binding: ShoppingCartCfc2VoilaBannerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        binding = ShoppingCartCfc2VoilaBannerBinding.inflate(
                LayoutInflater.from(context), this, true)
        // Must run before the next line, because reading the lateinit factory earlier throws
        // UninitializedPropertyAccessException.
        AndroidScope.get().inject(this)
        binding.viewModel = viewComponentFactory.create(CFC2VoilaShoppingCartBannerViewModel::class.java)
        // ORs in the underline flag, so paint flags already set on the button are kept.
        binding.changeStoreSelectionButton.paintFlags = binding.changeStoreSelectionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setViewModelNavigationDelegate(navigationDelegate: CFC2VoilaShoppingCartBannerViewModelNavigationDelegate) {
        // If the binding has no view model, the delegate is silently dropped.
        binding.viewModel?.setNavigationDelegate(navigationDelegate)
    }
}
