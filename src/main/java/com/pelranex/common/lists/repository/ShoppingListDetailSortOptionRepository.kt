/*
 * Contract for a stream of the detail screen's current sort option and a way to change it.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import org.reactivestreams.Publisher

interface ShoppingListDetailSortOptionRepository {
    val sortOption: Publisher<ShoppingListSortOption>
    fun update(sortOption: ShoppingListSortOption)
}
