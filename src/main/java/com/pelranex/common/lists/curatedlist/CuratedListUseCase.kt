package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.lists.model.FavoriteShoppingList
import kotlinx.coroutines.flow.Flow

interface CuratedListUseCase {
    /**
     * Looks up a single list by its identifier rather than by deep link.
     */
    fun curatedList(id: String): Flow<DataState<CuratedListViewData, Throwable>>
    val curatedLists: Flow<DataState<List<CuratedListSummaryViewData>, Throwable>>
    suspend fun refreshCuratedLists()

    /**
     * Returns the identifier of the curated list that matches the given deep link identifier.
     */
    suspend fun findIdByDeepLink(deepLinkIdentifier: String): String?
    suspend fun addProductsToFavoriteList(products: List<CuratedListViewData.Product>)

    val favoriteShoppingList: Flow<DataState<FavoriteShoppingList, Throwable>>
}
