/*
 * Builds the top bar data for a given context. The more and share flags are fixed from the
 * context. The loyalty card flag and the shopping cart button are publishers derived from the
 * loyalty identity repository and the cart service bridge. Nothing is subscribed here, and the
 * returned TopBarViewData carries the streams for the caller to observe. Because of @Factory, Koin
 * creates a new instance each time one is requested.
 */
package com.pelranex.common.viewmodels.topbar

import com.dralanor.trikot.datasources.extensions.filterValue
import org.reactivestreams.Publisher
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.model.isUnavailable
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.lists.model.ShoppingCart
import org.koin.core.annotation.Factory

@Factory
class TopBarUseCaseImpl(
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    private val shoppingCartService: ShoppingCartServiceBridge,
) : TopBarUseCase {

    override fun getTopBar(
        title: String?,
        context: TopBarContext
    ): TopBarViewData {
        // Only DEFAULT shows the more action, and only SHOPPING_LIST shows share.
        val more = context == TopBarContext.DEFAULT
        val share = context == TopBarContext.SHOPPING_LIST
        // Each combined pair of identity and account status maps to true only when three things
        // hold: the identity is a LoyaltyIdentity.Value, the status is not unavailable, and the
        // context is not MORE. In the MORE context the card is therefore always false.
        val showCard = safeCombine(
            loyaltyIdentityRepository.loyaltyIdentity.filterValue(),
            loyaltyIdentityRepository.accountStatus
        ).map { (loyaltyIdentity, accountStatus) ->
            loyaltyIdentity is LoyaltyIdentity.Value && !accountStatus.isUnavailable && context != TopBarContext.MORE
        }
        // Only PRODUCTS follows the live cart. Every other context gets a constant NotSet.
        val shoppingCart: Publisher<TopBarShoppingCartButtonViewData> = when (context) {
            TopBarContext.PRODUCTS ->
                shoppingCartService.shoppingCart().map { shoppingCart ->
                    if (shoppingCart.hasData()) {
                        // When there is data but the value is null, the ?: fallback gives NotSet.
                        // A cart that is ShoppingCart.NotSet maps to the Login button rather than
                        // to NotSet.
                        shoppingCart.value?.let { value ->
                            when (value) {
                                ShoppingCart.NotSet -> {
                                    TopBarShoppingCartButtonViewData.Login
                                }

                                is ShoppingCart.Value -> {
                                    TopBarShoppingCartButtonViewData.Value(
                                        countLabel =
                                        value.cart.itemCount.takeIf {
                                            it != 0
                                        }?.toString()
                                    )
                                }
                            }
                        } ?: TopBarShoppingCartButtonViewData.NotSet
                    } else {
                        // When hasData() is false, the button also falls back to NotSet.
                        TopBarShoppingCartButtonViewData.NotSet
                    }
                }

            TopBarContext.SHOPPING_LIST -> just(TopBarShoppingCartButtonViewData.NotSet)
            TopBarContext.DEFAULT -> just(TopBarShoppingCartButtonViewData.NotSet)
            TopBarContext.MORE -> just(TopBarShoppingCartButtonViewData.NotSet)
        }
        return TopBarViewData(
            title = title,
            more = more,
            share = share,
            card = showCard,
            shoppingCart = shoppingCart
        )
    }
}
