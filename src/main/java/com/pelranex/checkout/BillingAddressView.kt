/*
 * Reuses AddressView unchanged except for titleKey, which selects CHECKOUT_BILLING_ADDRESS_TITLE
 * as the section heading. Everything else the section shows and does comes from AddressView.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.core.LocalizedString

/**
 * Billing address section of the online payment screen.
 */
@ItchInjectable
class BillingAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AddressView(context, attrs, defStyleAttr) {
    override val titleKey: LocalizedString get() = LocalizedString.CHECKOUT_BILLING_ADDRESS_TITLE
}
