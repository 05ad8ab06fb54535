/*
 * Defines a sample section with the identifier it is given and the fixed title "Section Title".
 * The given items are put into the list once, when the object is created, and the list never
 * changes after that.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class PreviewAdminPanelSectionViewModel(override val identifier: String, items: List<AdminPanelItemViewModel>): VMDViewModelImpl(CancellableManager()),
    AdminPanelSectionViewModel {

    override val title: VMDTextViewModel = VMDComponents.Text.withContent("Section Title", CancellableManager())

    /**
     * Inside this initializer, items refers to the constructor parameter, not to the property
     * being declared.
     */
    override val items: VMDListViewModel<AdminPanelItemViewModel> = VMDComponents.List.empty(CancellableManager()) {
        setElements(items)
    }
}
