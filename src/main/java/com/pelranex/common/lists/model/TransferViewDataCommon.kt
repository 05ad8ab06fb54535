/*
 * Bundles a shopping list with an optional warning that defaults to null.
 */
package com.pelranex.common.lists.model

import com.pelranex.common.localization.KWordTranslation

data class TransferViewDataCommon(
    val shoppingList: ShoppingList,
    val warningMessage: KWordTranslation? = null
)
