/*
 * What the About screen exposes: a logo, a text body and a tap handler for the version label.
 */
package com.pelranex.common.about

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface AboutViewModel : BaseScreenViewModel {
    fun onVersionTapped()
    val logo: VMDImageViewModel
    val text: String
}
