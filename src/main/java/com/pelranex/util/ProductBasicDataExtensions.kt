/*
 * Copies a product's basic data field by field into the navigation payload used for a Voila
 * transfer.
 */
package com.pelranex.util

import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferProductNavigationData
import com.pelranex.model.ProductBasicData

fun ProductBasicData.toVoilaTransferProductNavigationData() : VoilaTransferProductNavigationData =
    VoilaTransferProductNavigationData(
        upc = upc(),
        sku = rawSku(),
        quantity = quantity(),
        unitPrice = unitPrice(),
        displayName = displayName(),
        imageUrl = this.imageUrl()
    )
