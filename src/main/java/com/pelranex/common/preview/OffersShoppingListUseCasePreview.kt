/*
 * Implements the offers shopping-list use case with a favorite-list update that ignores both its
 * keyword and its optional navigation delegate.
 */
package com.pelranex.common.preview

import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

class OffersShoppingListUseCasePreview(): OffersShoppingListUseCase {
    override fun updateFavoriteShoppingList(keyword: String, navigationDelegate: BaseNavigationDelegate?) {

    }

}
