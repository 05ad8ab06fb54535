/*
 * Moves a shopping list into the cart through a chain of checks: read the login state, load the
 * complete list, reject keyword-only lists, then ask the cart bridge to transfer the list by name.
 * Failures become a ShoppingListTransferError carrying a translation key, except load failures,
 * which pass through with their own error.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.isLoggedIn
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.TransferViewDataCommon
import com.pelranex.common.localization.KWordTranslation

import kotlinx.coroutines.reactive.asPublisher

import org.koin.core.annotation.Factory

@Factory
class ShoppingListTransferUseCaseImpl(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val shoppingCartServiceBridge: ShoppingCartServiceBridge,
    private val gigyaRepository: GigyaRepository
) : ShoppingListTransferUseCase {

    /**
     * Steps run in this order because each needs the previous result; a logged-out user stops the
     * chain before any list is fetched.
     */
    override fun transferToCart(shoppingListId: String): Promise<TransferViewDataCommon> {
        return Promise.from(gigyaRepository
            .isLoggedIn()
            .asPublisher())
            .onSuccessReturn { isLoggedIn ->
                if (isLoggedIn.not()) error<ShoppingList>(KWordTranslation.CALLBACK_ERROR_USER_NOT_AUTHENTICATED)
                else shoppingList(shoppingListId)
            }
            .onSuccessReturn { shoppingList ->
                if (shoppingList.keywords.isNotEmpty() && shoppingList.productIds.isEmpty()) {
                    // A list holding keywords but no product ids is rejected with the keywords
                    // warning as its error key instead of being transferred.
                    error<TransferViewDataCommon>(KWordTranslation.SHOPPING_CART_WARNING_KEYWORDS)
                } else {
                    // Any bridge failure is replaced by the generic transfer error key, so the
                    // original cause does not reach the caller.
                    shoppingCartServiceBridge
                        .transferShoppingListToCart(shoppingList.cartCommon.name)
                            .onErrorReturn { error<CartCommon>(KWordTranslation.CALLBACK_ERROR_TRANSFER_SHOPPING_LIST) }
                            .onSuccessReturn {
                                // Success still carries the keywords warning whenever the list had
                                // keywords: two products plus one keyword yields the new cart and
                                // that warning, while no keywords leaves the warning null.
                                Promise.resolve<TransferViewDataCommon>(
                                    TransferViewDataCommon(
                                        shoppingList = ShoppingList(it),
                                        warningMessage = KWordTranslation.SHOPPING_CART_WARNING_KEYWORDS.takeIf { shoppingList.keywords.isNotEmpty() }
                                    )
                                )
                        }
                }
            }
    }

    /**
     * Pending states are filtered out so the promise settles on a loaded or failed state rather
     * than on a loading one.
     */
    private fun shoppingList(id: String): Promise<ShoppingList> = Promise.from(shoppingListUseCase.getCompleteShoppingList(id)
            .filter { it.isPending().not() })
            .onSuccessReturn {
                val shoppingList = it.value()
                if (shoppingList == null) {
                    // A state with neither value nor error still rejects, using a bare Throwable.
                    Promise.reject(it.error() ?: Throwable())
                } else {
                    Promise.resolve(shoppingList)
                }
            }

    private fun <T> error(clientMessageKey: KWordTranslation): Promise<T> {
        return Promise.reject(ShoppingListTransferError(messageKey = clientMessageKey))
    }
}
