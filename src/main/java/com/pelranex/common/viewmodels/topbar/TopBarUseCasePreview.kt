/*
 * Supplies fixed top bar data for previews. The title is passed through, more is shown, share and
 * card are off, and the cart button is NotSet in every context.
 */
package com.pelranex.common.viewmodels.topbar

import com.dralanor.trikot.streams.reactive.just

class TopBarUseCasePreview : TopBarUseCase {
    override fun getTopBar(
        title: String?,
        context: TopBarContext
    ): TopBarViewData {
        return TopBarViewData(
            title = title,
            more = true,
            share = false,
            card = just(false),
            shoppingCart = just(TopBarShoppingCartButtonViewData.NotSet),
        )
    }
}
