/*
 * Contract with one operation taking a keyword and optional navigation delegate.
 */
package com.pelranex.common.offers.usecase

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface OffersShoppingListUseCase {
    /**
     * Implementations must handle a null delegate.
     */
    fun updateFavoriteShoppingList(keyword: String, navigationDelegate: BaseNavigationDelegate?)
}
