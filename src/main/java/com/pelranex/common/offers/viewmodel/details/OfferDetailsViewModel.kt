/*
 * Describes the offer details screen as a title, a list of page view models and a close button.
 * Page changes are reported through notifyPageChanged, and currentPageIndex can be both read and
 * set.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface OfferDetailsViewModel : BaseViewModel {
    val title: VMDTextViewModel
    val pages: VMDListViewModel<OfferDetailsPageViewModel>
    val closeButton: VMDButtonViewModel<VMDImageContent>

    fun notifyPageChanged(index: Int)
    var currentPageIndex: Int
}
