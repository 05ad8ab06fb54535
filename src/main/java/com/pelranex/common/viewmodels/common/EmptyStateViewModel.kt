/*
 * Declares an empty-state view with an optional image and an optional message; either may be null,
 * leaving that part unset.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface EmptyStateViewModel : VMDViewModel {
    val image: VMDImageViewModel?
    val message: VMDTextViewModel?
}
