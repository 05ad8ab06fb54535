/*
 * Holds one header and an ordered list of items.
 */
package com.pelranex.foodjourney.common.viewmodels

data class TransferToListContent(
    val header: TransferToListContentHeader,
    val items: List<TransferToListContentItem>,
)
