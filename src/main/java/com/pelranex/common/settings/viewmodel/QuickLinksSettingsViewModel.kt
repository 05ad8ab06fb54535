/*
 * Contract for a quick-links settings screen: a title, a subtitle, a local icon, the list of
 * quick-link rows, and a callback for moving a row.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface QuickLinksSettingsViewModel : VMDViewModel {

    /**
     * Requests moving the row at quickLinkIndex to newIndex, and the preview implementation
     * ignores the request.
     */
    fun onMoveQuickLinks(quickLinkIndex: Int, newIndex: Int)

    val title: VMDTextViewModel
    val subtitle: VMDTextViewModel
    val icon: VMDImageDescriptor.Local
    val quickLinksItems: VMDListViewModel<QuickLinksItemContent>
}
