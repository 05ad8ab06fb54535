/*
 * Builds the top bar from TopBarViewData: the title and the more and share buttons are fixed at
 * construction, while the card and shopping cart buttons are rebuilt from reactive streams through
 * bindCardButton and bindShoppingCartButton, inherited from BaseTopBarViewModelImpl. Every
 * navigation action calls navigationDelegateProvider only when the button is tapped, so a null
 * delegate at that moment makes the tap do nothing.
 */
package com.pelranex.common.viewmodels.topbar

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.analytics.Screen
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

class TopBarViewModelImpl(
    topBarViewData: TopBarViewData,
    private val navigationDelegateProvider: () -> BaseNavigationDelegate?,
    onShareTapped: () -> Unit = {},
    onTitleTapped: () -> Unit = {},
    cancellableManager: CancellableManager
) : BaseTopBarViewModelImpl(cancellableManager = cancellableManager) {
    // A non-null title gives a tappable text title and a null title falls back to a logo; both
    // call onTitleTapped.
    override val title: TopBarTitle = topBarViewData.title?.let { TopBarTitle.Title(it) { onTitleTapped() } } ?: TopBarTitle.Logo { onTitleTapped() }

    // takeIf leaves this null when the more flag is false, even though the button is still built
    // first.
    override var moreButton: VMDButtonViewModel<VMDImageContent>? = buttonWithImage(CommonImageResource.TOP_BAR_MORE) {
        navigationDelegateProvider()?.navigateToMore()
    }.takeIf { topBarViewData.more }

    override var shareButton: VMDButtonViewModel<VMDImageContent>? = buttonWithImage(CommonImageResource.SHARE_ICON, onShareTapped).takeIf { topBarViewData.share }

    init {
        // Each boolean emitted on the card stream builds a fresh loyalty card button, or null when
        // it is false.
        bindCardButton(topBarViewData.card.map { showCard ->
            buttonWithImage(CommonImageResource.LOYALTY_CARD_NAV) {
                navigationDelegateProvider()?.navigateToLoyaltyCard()
            }.takeIf { showCard }
        })

        // distinctUntilChanged drops consecutive equal cart states, so repeating a value does not
        // rebuild the button.
        bindShoppingCartButton(
            topBarViewData.shoppingCart.distinctUntilChanged().map { shoppingCartViewData ->
                return@map when (shoppingCartViewData) {
                    is TopBarShoppingCartButtonViewData.Value -> {
                        val buttonContent = ShoppingCartButtonContent(
                            CommonImageResource.SHOPPING_CART_NAV,
                            shoppingCartViewData.countLabel
                        )
                        // The Value case shows its countLabel and opens the cart with a default
                        // CartNavigationData.
                        VMDButtonViewModelImpl(
                            cancellableManager, buttonContent
                        ).apply {
                            actionBlock = {
                                navigationDelegateProvider()?.navigateToShoppingCart(CartNavigationData())
                            }
                        }
                    }
                    // Login shows the cart icon with no count and sends the tap to a login flow
                    // tagged with the Products screen.
                    TopBarShoppingCartButtonViewData.Login -> {
                        val buttonContent = ShoppingCartButtonContent(
                            CommonImageResource.SHOPPING_CART_NAV,
                            null
                        )
                        VMDButtonViewModelImpl(
                            cancellableManager, buttonContent
                        ).apply {
                            actionBlock = {
                                navigationDelegateProvider()?.navigateToGigya(GigyaNavigationData.Login(screen = Screen.Products))
                            }
                        }
                    }
                    // NotSet maps to a null cart button.
                    TopBarShoppingCartButtonViewData.NotSet -> null
                }
            }
        )
    }

    // Goes back through the delegate and does nothing when the provider returns null.
    override fun onBackButtonTapped() {
        navigationDelegateProvider()?.navigateBack()
    }
}
