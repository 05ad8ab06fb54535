/*
 * Sealed set of button states, each exposing a visual state that defaults to EMPTY.
 */
package com.pelranex.common.products.usecases

import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.model.voila.VoilaAvailabilityType

sealed class ProductButtonState {
    open val visualState: ProductButtonVisualState
        get() = ProductButtonVisualState.EMPTY

    /**
     * Both extra fields have defaults, so only type is required.
     */
    data class NavigateToVoila(
        val type: VoilaAvailabilityType,
        val displayInfo: String = "",
        val productToAdd: CartLineItem? = null
    ) : ProductButtonState()

    data object Disabled : ProductButtonState()
    data object NavigateToLogin : ProductButtonState()
    data object NavigateToStoreSelection : ProductButtonState()

    /**
     * Unlike the other states here, it takes visualState from its caller instead of the EMPTY
     * default.
     */
    data class QuantityPicker(
        val initialQuantity: Int,
        override val visualState: ProductButtonVisualState
    ) : ProductButtonState()
}
