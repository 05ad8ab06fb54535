/*
 * Reuses AddressView unchanged except for titleKey, which picks CHECKOUT_SHIPPING_ADDRESS_TITLE as
 * the heading. All other behavior of the section is AddressView's.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.core.LocalizedString

/**
 * Shipping address section of the checkout screen.
 */
@ItchInjectable
class ShippingAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AddressView(context, attrs, defStyleAttr) {
    override val titleKey: LocalizedString get() = LocalizedString.CHECKOUT_SHIPPING_ADDRESS_TITLE
}
