/*
 * Merges shopping lists and curated lists into one ShoppingListsViewData stream and refreshes both
 * on demand. Management calls are forwarded to the injected ShoppingListManagementUseCase, and
 * Koin binds a new instance per injection.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.extensions.launch
import com.pelranex.common.lists.curatedlist.CuratedListUseCase
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory(binds = [ListOfShoppingListUseCase::class])
internal class ListOfShoppingListUseCaseImpl(
    shoppingListUseCase: ShoppingListUseCase,
    shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val curatedListUseCase: CuratedListUseCase

): ListOfShoppingListUseCase, ShoppingListManagementUseCase by shoppingListManagementUseCase {

    /**
     * Each combined pair holds both sources' values. The shopping lists keep their data wrapper,
     * and only its contents become view items, while curated lists pass through as they are.
     */
    override val shoppingLists: Publisher<ShoppingListsViewData> = shoppingListUseCase.getShoppingLists().safeCombine(
        curatedListUseCase.curatedLists.asPublisher()
    ).map {
        ShoppingListsViewData(
            shoppingLists = it.first.mapData { it.map { shoppingList -> shoppingList.toViewDataItem() } },
            curatedLists = it.second
        )
    }

    /**
     * Any throwable from either step is caught and only printed, so callers never see a failure.
     * If the shopping list step throws, the curated refresh is skipped.
     */
    override suspend fun refresh() {
        try {
            refreshShoppingLists().launch()
            curatedListUseCase.refreshCuratedLists()
        } catch (e: Throwable) {
            println("Unable to refresh ${e.message}")
        }

    }

    private fun ShoppingList.toViewDataItem() = ShoppingListViewDataItem(
       id = shoppingListId,
       name = displayName,
       itemCount = itemCount,
       isFavorite = isFavorite
    )
}
