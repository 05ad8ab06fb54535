/*
 * Describes what a dialog screen exposes for drawing: optional title and message text, styled text
 * buttons, a header image and a close button.
 */
package com.pelranex.common.viewmodels.dialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent

interface DialogViewModel : BaseViewModel {
    /**
     * Title and message may be null when the dialog has no such text, while the image and close
     * button are always present.
     */
    val title: VMDTextViewModel?
    val message: VMDTextViewModel?
    val buttons: List<VMDButtonViewModel<TextButtonStyleContent>>
    val titleImage: VMDImageViewModel
    val closeButton: VMDButtonViewModel<VMDImageContent>
}
