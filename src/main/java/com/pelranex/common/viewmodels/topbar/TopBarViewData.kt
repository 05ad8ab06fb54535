/*
 * Holds the top bar state: the title and action flags, plus streams for the card flag and the cart
 * button.
 */
package com.pelranex.common.viewmodels.topbar

import org.reactivestreams.Publisher

data class TopBarViewData(
    val title: String?,
    val more: Boolean,
    val share: Boolean,
    val card: Publisher<Boolean>,
    val shoppingCart: Publisher<TopBarShoppingCartButtonViewData>,
)
