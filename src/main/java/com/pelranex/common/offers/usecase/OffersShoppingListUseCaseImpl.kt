/*
 * Updates an offer's favorite shopping list membership for a keyword off the UI thread and handles
 * the outcome on the UI queue. The resulting state drives analytics tracking or, when no favorite
 * list exists, creating a default list and then retrying the whole update. Failures show error
 * toasts through the optional navigation delegate.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class OffersShoppingListUseCaseImpl(
    private val offerUseCase: OfferUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val i18N: I18N,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    @Named("DISPATCH_QUEUE_BACKGROUND") private val operationDispatchQueue: TrikotDispatchQueue,
    private val toastHandler: ToastHandler
): OffersShoppingListUseCase {


    override fun updateFavoriteShoppingList(keyword: String, navigationDelegate: BaseNavigationDelegate?) {
        // The update starts on the background queue, and every callback below moves back to the UI
        // queue, so analytics, toasts and the delegate are touched only there.
        operationDispatchQueue.dispatch {
            offerUseCase.updateFavoriteShoppingListForKeyword(keyword)
                .onSuccessOn(uiThreadDispatchQueue) { result ->
                    when(result) {
                        // IN_LIST after the update is tracked as "added" and NOT_IN_LIST as
                        // "removed", each with the keyword sent as the offer id.
                        OfferInFavoriteListState.IN_LIST -> {
                            analyticsUseCase.track("add_offer_to_list", "added", offerUuid = keyword)
                        }
                        OfferInFavoriteListState.NOT_IN_LIST -> {
                            analyticsUseCase.track("add_offer_to_list", "removed", offerUuid = keyword)
                        }
                        OfferInFavoriteListState.NO_FAVORITE_LIST -> {
                            // Create the default list first, then retry the update against it
                            shoppingListManagementUseCase.createDefaultShoppingList()
                                .onSuccessOn(uiThreadDispatchQueue) {
                                    // The toast needs the delegate, so with a null delegate the
                                    // list is still created but nothing is shown.
                                    navigationDelegate?.apply {
                                        toastHandler.show(Toast.defaultListCreated(i18N, this), this)
                                    }
                                    // The retry reruns this whole method, dispatching again to the
                                    // background queue now that a default list exists.
                                    updateFavoriteShoppingList(keyword, navigationDelegate)
                                }
                                .onErrorOn(uiThreadDispatchQueue) {
                                    navigationDelegate?.showLegacyToastErrorMessage(i18N.get(KWordTranslation.OFFER_ADDED_TO_LIST_ERROR))
                                }
                        }
                        else -> {}
                    }
                }
                .onErrorOn(uiThreadDispatchQueue) {
                    // A failed update shows the generic error, while a failed list creation above
                    // shows the add-to-list error.
                    navigationDelegate?.showLegacyToastErrorMessage(i18N.get(KWordTranslation.GENERIC_UNKNOWN_ERROR))
                }
        }
    }
}
