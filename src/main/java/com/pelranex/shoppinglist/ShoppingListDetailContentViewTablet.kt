/*
 * Tablet form of the shopping list detail content view: it builds a tablet adapter and wires the
 * cart footer's promo code view and clear cart button to the same detail data. The footer views
 * are reached through safe calls on the binding, so every footer step is skipped when a view is
 * missing. Bottom padding is fixed at zero here.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.util.AttributeSet

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListViewData

@ItchInjectable
class ShoppingListDetailContentViewTablet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShoppingListDetailContentView(context, attrs, defStyleAttr) {

    override fun createAdapter(
        shoppingListDetailViewData: ShoppingListDetailViewData,
        shoppingListDetailListener: ShoppingListDetailListener?,
        context: Context,
        shoppingListViewData: ShoppingListViewData
    ): ShoppingListDetailAdapter {
        // The presenter comes from the base view, so the tablet adapter shares it with the rest of
        // the screen.
        return ShoppingListDetailAdapterTablet(
            shoppingListDetailViewData,
            shoppingListDetailListener,
            context,
            shoppingListViewData,
            shoppingListDetailPresenter
        ).also { adapter ->
            binding.cartFooterContainer?.promoCodeView?.initialize(shoppingListDetailViewData)
            // This runs inside also, after the adapter exists but before it is returned, so the
            // clear cart button is bound to the same adapter instance the caller receives.
            binding.cartFooterContainer?.clearCartButton?.initialize(shoppingListDetailViewData, adapter)
        }
    }

    /**
     * Only the promo code view gets refreshed data; the adapter and the clear cart button keep
     * what they were given in createAdapter.
     */
    override fun updateShoppingListDetailViewData(shoppingListDetailViewData: ShoppingListDetailViewData) {
        binding.cartFooterContainer?.promoCodeView?.updateShoppingListDetailViewData(shoppingListDetailViewData)
    }

    /**
     * Returns 0 whether connectivity is true or false, so the tablet layout never adds bottom
     * padding for the connectivity state.
     */
    override fun calculateBottomPadding(connectivityState: Boolean) = 0
}
