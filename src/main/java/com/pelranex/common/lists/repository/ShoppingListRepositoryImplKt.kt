/*
 * Builds short log summaries of shopping lists and carts, showing the name only as a hash code.
 * List forms join each entry's summary using the function objects above.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.isComplete
import com.pelranex.common.lists.model.keywords
import com.pelranex.common.lists.model.products

/**
 * Separates entries with " | "; an empty list gives an empty string.
 */
val List<ShoppingList>.logValue: String
    get() = joinToString(separator = " | ", transform = ShoppingListLogValue)

val ShoppingList.logValue: String
    get() = cartCommon.logValue

val List<CartCommon>.logValues: String
    get() = joinToString(separator = " | ", transform = CartCommonLogValue)

/**
 * Example: a complete cart with 3 products and 2 keywords gives "<name hash> P:3 K:2 complete"; an
 * incomplete cart ends in "summary".
 */
val CartCommon.logValue: String
    get() = "${this.name.hashCode()} P:${this.products.size} K:${this.keywords.size} ${if (this.isComplete) "complete" else "summary"}"
