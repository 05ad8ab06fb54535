/*
 * Declares what the home loyalty section exposes to its view: a title that pairs text with an
 * image, a header button that may be null, and the section content.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface HomeLoyaltyViewModel : BaseViewModel {
    val title: VMDTextImagePairContent
    /**
     * This is nullable, so views must handle the case where no header button is given.
     */
    val headerButton: VMDButtonViewModel<VMDTextContent>?
    val content: HomeLoyaltyContent
}
