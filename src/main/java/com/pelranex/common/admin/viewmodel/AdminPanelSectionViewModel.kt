/*
 * Describes one identifiable admin-panel section that exposes a header text and a list of item
 * view models.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface AdminPanelSectionViewModel : VMDViewModel, VMDIdentifiableContent {
    val title: VMDTextViewModel
    /**
     * Items of different kinds share this one list through the common item interface.
     */
    val items: VMDListViewModel<AdminPanelItemViewModel>
}
