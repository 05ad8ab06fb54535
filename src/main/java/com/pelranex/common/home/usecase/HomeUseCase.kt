/*
 * Home screen contract: five DataState streams, each with Throwable errors, plus alert dismissal
 * and a suspending refresh. It also inherits the quick link flow and the dialog callback from
 * HomeQuickLinksUseCase.
 */
package com.pelranex.common.home.usecase

import com.dralanor.trikot.datasources.DataState

import kotlinx.coroutines.flow.Flow

interface HomeUseCase : HomeQuickLinksUseCase {
    val homeAlert: Flow<DataState<HomeAlertViewData, Throwable>>
    val carousel: Flow<DataState<HomeCarouselViewData, Throwable>>
    val loyalty: Flow<DataState<HomeLoyaltyViewData, Throwable>>
    val shoppingLists: Flow<DataState<HomeShoppingListsViewData, Throwable>>
    val recipes: Flow<DataState<HomeRecipesViewData, Throwable>>
    fun dismissHomeAlert()

    suspend fun refresh()
}
