/*
 * Drives the Voila dialog. It builds the view model with its own button handlers, binds content to
 * the current locale on creation, and turns button taps into analytics events, navigation or an
 * add-to-favourite-list flow. Navigation and toasts go through navigationDelegate on the UI queue
 * and are skipped while no delegate is set. Adding a product may first create a default shopping
 * list and then retry, with the blocking loader shared across those steps.
 */
package com.pelranex.common.viewmodels.voila.dialog

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.finallyOn
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.usecase.voila.VoilaNavigationUseCaseCommon
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.common.voila.usecase.NoFavouriteShoppingListError
import com.pelranex.common.voila.usecase.VoilaDialogUseCase
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named

@Factory
class VoilaDialogViewModelController(
    private val i18N: I18N,
    @InjectedParam private val navigationData: VoilaDialogNavigationData,
    private val voilaNavigationUseCaseCommon: VoilaNavigationUseCaseCommon,
    private val localeUseCase: LocaleUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val voilaDialogUseCase: VoilaDialogUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    @Named("DISPATCH_QUEUE_UI")
    private val uiQueue: TrikotDispatchQueue,
    private val toastHandler: ToastHandler
) : BaseViewModelController<VoilaDialogViewModel, VoilaNavigationDelegate>(Screen.VoilaDialog, analyticsUseCase) {

    /**
     * Handlers are passed as method references, so taps in the view model call back into this
     * controller; cancellableManager comes from the base controller.
     */
    override val viewModel: VoilaDialogViewModelImpl = VoilaDialogViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager,
        navigationData = navigationData,
        callToActionAction = ::callToActionAction,
        secondCallToAction = ::secondCallToAction,
        dismissAction = ::dismissAction
    )

    /**
     * Content is bound only here, using the locale read once at creation.
     */
    override fun onCreate() {
        val currentLocale = localeUseCase.currentLocale()
        viewModel.bindContent(currentLocale)
    }

    private fun callToActionAction() {
        // Tracked before dispatch, so the event is recorded even when no delegate is attached.
        analyticsUseCase.track("go_to_voila", screen = navigationData.originScreen)
        uiQueue.dispatch {
            when {
                // A near-match dialog opens the matching product page only with a non-empty
                // product id; otherwise, like every other type, it opens Voila itself.
                navigationData.type == VoilaDialogType.NEAR_MATCH_AVAILABLE && navigationData.voilaNearMatchProductId.isNotEmpty() -> {
                    navigationDelegate?.let { delegate ->
                        voilaNavigationUseCaseCommon.navigateToVoilaProductDetailPage(
                            delegate,
                            navigationData.voilaNearMatchProductId
                        )
                    }
                }

                else -> {
                    navigationDelegate?.let { delegate ->
                        voilaNavigationUseCaseCommon.navigateToVoila(delegate)
                    }
                }
            }
        }
    }

    private fun secondCallToAction() {
        // A product to add takes priority over the dialog type; only when none is set does the
        // type choose between going back and store selection.
        if (navigationData.productToAdd != null) {
            addProductToFavouriteShoppingList(navigationData.productToAdd)
        } else if (navigationData.type != VoilaDialogType.SELECT_STORE && navigationData.type != VoilaDialogType.NEAR_MATCH_AVAILABLE) {
            analyticsUseCase.track("stay_in_app", screen = navigationData.originScreen)
            uiQueue.dispatch {
                navigationDelegate?.navigateBack()
            }
        } else {
            // Reached for SELECT_STORE or NEAR_MATCH_AVAILABLE when there is no product to add; no
            // analytics event is tracked.
            uiQueue.dispatch { navigationDelegate?.navigateToStoreSelection() }
        }
    }

    /**
     * Adds a quantity of 1; the blocking loader stays up until the final outcome, hidden in
     * finallyOn, or, when a default list must be created first, by the retry or the creation's
     * failure.
     */
    private fun addProductToFavouriteShoppingList(lineItem: CartLineItem) {
        uiQueue.dispatch {
            navigationDelegate?.setBlockingLoadingVisible(true)
        }
        val addition = voilaDialogUseCase.addProductToFavouriteShoppingList(lineItem, 1)
        addition
            .onSuccessOn(uiQueue) {
                navigationDelegate?.navigateBack()
            }
            .onErrorOn(uiQueue) { error ->
                if (error is NoFavouriteShoppingListError) {
                    shoppingListManagementUseCase
                        .createDefaultShoppingList()
                        .onSuccessOn(uiQueue) {
                            onDefaultListCreated()
                            // The retry shows the loader again and hides it through its own
                            // finallyOn.
                            addProductToFavouriteShoppingList(lineItem)
                        }
                        .onErrorOn(uiQueue) {
                            // Hidden here because the outer finallyOn skips this error type.
                            navigationDelegate?.setBlockingLoadingVisible(false)
                            navigationDelegate?.showLegacyToastErrorMessage(
                                message = i18N.get(KWordTranslation.ADD_PRODUCT_TO_CART_ERROR)
                            )
                        }
                } else {
                    // Other errors show their message, or an empty one when it is null, and leave
                    // the loader to finallyOn.
                    navigationDelegate?.showLegacyToastErrorMessage(error.message.orEmpty())
                }
            }
            .finallyOn(uiQueue) {
                // A generic failure hides the loader here. NoFavouriteShoppingListError leaves it
                // visible for the creation branch above to resolve.
                if (addition.error !is NoFavouriteShoppingListError) navigationDelegate?.setBlockingLoadingVisible(false)
            }
    }

    private fun dismissAction() {
        uiQueue.dispatch {
            navigationDelegate?.navigateBack()
        }
    }

    /**
     * Shows the default-list-created toast through the current delegate; nothing is shown when no
     * delegate is attached.
     */
    private fun onDefaultListCreated() {
        navigationDelegate?.let {
            toastHandler.show(
                Toast.defaultListCreated(i18n = i18N, navigationDelegate = it),
                it
            )
        }
    }
}
