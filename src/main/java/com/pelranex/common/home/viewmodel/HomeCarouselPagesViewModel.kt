/*
 * Exposes carousel pages and the current page index, plus a callback taking a page number.
 */
package com.pelranex.common.home.viewmodel

import com.pelranex.common.viewmodels.common.BaseViewModel

interface HomeCarouselPagesViewModel : BaseViewModel {
    val pages: List<HomeCarouselPage>
    val currentPage: Int

    fun onCurrentPageChanged(page: Int)
}
