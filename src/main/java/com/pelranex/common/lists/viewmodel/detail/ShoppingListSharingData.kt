/*
 * Pairs a list's name with a data string for sharing.
 */
package com.pelranex.common.lists.viewmodel.detail

data class ShoppingListSharingData(
    val name: String,
    val data: String
)
