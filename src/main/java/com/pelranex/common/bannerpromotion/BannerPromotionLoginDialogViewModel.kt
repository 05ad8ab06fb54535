/*
 * Declares what a banner promotion login dialog exposes to its view: a close button, two images,
 * the dialog type, and a list of content rows.
 */
package com.pelranex.common.bannerpromotion

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface BannerPromotionLoginDialogViewModel : BaseViewModel {
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val brandImage: VMDImageViewModel
    val image: VMDImageViewModel
    val dialogType: BannerPromotionDialogType
    /**
     * Each row is one of the sealed BannerPromotionLoginDialogContent cases.
     */
    val content: VMDListViewModel<BannerPromotionLoginDialogContent>
}
