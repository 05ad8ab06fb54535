/*
 * Describes what the Voila dialog screen shows: a title, a description, an image, a close button
 * with image content, and two call-to-action buttons whose content is text paired with an optional
 * image.
 */
package com.pelranex.common.viewmodels.voila.dialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.shared.TextOptionalImagePairContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface VoilaDialogViewModel : BaseViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val image: VMDImageViewModel
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val callToActionButton: VMDButtonViewModel<TextOptionalImagePairContent>
    val secondCallToActionButton: VMDButtonViewModel<TextOptionalImagePairContent>
}
