/*
 * Groups a list of products under an optional name and an image resource.
 */
package com.pelranex.common.lists.viewmodel.detail.viewdata

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

data class ShoppingListDetailSectionViewData(
    val name: String?,
    val imageResource: VMDImageResource,
    val products: List<ShoppingListDetailProductViewData>
)
