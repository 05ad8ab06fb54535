/*
 * Declares an error view with an optional icon, an optional message and an optional text-labelled
 * retry button.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface ErrorViewModel : VMDViewModel {
    /**
     * Each member is nullable, so an implementation can leave out any part, for example the retry
     * button.
     */
    val icon: VMDImageViewModel?
    val message: VMDTextViewModel?
    val retryButton: VMDButtonViewModel<VMDTextContent>?
}
