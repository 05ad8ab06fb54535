/*
 * Converts between common and core cart types by copying a UPC and quantity pair into a core
 * builder, and by mapping an outcome to the enum constant of the same name.
 */
@file:JvmName("AndroidShoppingCartServiceBridgeKt")

package com.pelranex.common.services.coreToCommon

import com.pelranex.common.lists.model.CartOperationOutcomeCommon
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.model.UPCQuantityCoreImpl
import com.pelranex.service.shoppingcart.CartOperationOutcome

fun UPCQuantity.toCore(): UPCQuantityCoreImpl {
    return UPCQuantityCoreImpl.builder().run {
        quantity(this@toCore.quantity)
        upc(this@toCore.upc)
    }.build()
}

fun CartOperationOutcome.toCommonType(): CartOperationOutcomeCommon {
    // valueOf throws IllegalArgumentException if the common enum has no constant with this name.
    return CartOperationOutcomeCommon.valueOf(this.name)
}
