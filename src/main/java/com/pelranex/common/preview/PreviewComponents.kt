/*
 * Builds a fixed top-bar view model for previews from sample view data, a no-op lambda, one
 * returning null, and its own CancellableManager created once with this object.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.viewmodels.topbar.TopBarShoppingCartButtonViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

object PreviewComponents {

    val topBarViewData =
        TopBarViewData("Title", true, false, just(false), just(TopBarShoppingCartButtonViewData.NotSet))

    val topBarPreview: TopBarViewModelImpl =
        TopBarViewModelImpl(topBarViewData, { null }, {}, cancellableManager = CancellableManager())
}
