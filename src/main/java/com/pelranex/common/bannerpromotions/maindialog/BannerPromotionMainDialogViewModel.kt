/*
 * Lists the components the main dialog screen binds to: an image close button, character and logo
 * images, a subtitle, a text button and bottom text. The controller resolves an implementation
 * through Koin.
 */
package com.pelranex.common.bannerpromotions.maindialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface BannerPromotionMainDialogViewModel : BaseViewModel {
    /**
     * Shows image content, not text.
     */
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val character: VMDImageViewModel
    val logo: VMDImageViewModel
    val subTitle: VMDTextViewModel
    /**
     * The main action button, which shows text content.
     */
    val button: VMDButtonViewModel<VMDTextContent>
    val bottomText: VMDTextViewModel
}
