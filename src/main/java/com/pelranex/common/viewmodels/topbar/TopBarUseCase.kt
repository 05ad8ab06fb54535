/*
 * A contract that builds top bar data from an optional title and a screen context.
 */
package com.pelranex.common.viewmodels.topbar

interface TopBarUseCase {
    fun getTopBar(
        title: String? = null,
        context: TopBarContext = TopBarContext.DEFAULT,
    ): TopBarViewData
}
