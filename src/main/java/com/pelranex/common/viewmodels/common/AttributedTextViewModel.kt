/*
 * Declares a view model that exposes one piece of attributed text content.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

interface AttributedTextViewModel : VMDViewModel {
    val text: AttributedTextContent
}
