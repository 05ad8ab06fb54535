/*
 * Converts product view data into transfer navigation data by copying its id, quantity, current
 * price, name and image.
 */
@file:JvmName("ShoppingListDetailProductViewDataExtensionKt")

package com.pelranex.common.lists.viewmodel.detail.viewdata

import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferProductNavigationData

val ShoppingListDetailProductViewData.toVoilaTransferProduct: VoilaTransferProductNavigationData
    get() {
        // Arguments are positional; the second is always null, and the price is null when the
        // product has no price.
        return VoilaTransferProductNavigationData(
            this.productId,
            null,
            this.quantity,
            this.price?.currentPrice,
            this.name,
            this.imageUrl
        )
    }
