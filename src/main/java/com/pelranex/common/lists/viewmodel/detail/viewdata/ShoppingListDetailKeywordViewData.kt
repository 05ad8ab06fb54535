/*
 * Immutable view data pairing one keyword's text with its checked state.
 */
package com.pelranex.common.lists.viewmodel.detail.viewdata

data class ShoppingListDetailKeywordViewData(
    val value: String,
    val isChecked: Boolean
)
