/*
 * Describes the admin panel screen as a base screen view model that exposes its list of sections.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface AdminPanelViewModel : BaseScreenViewModel {
    val sections: VMDListViewModel<AdminPanelSectionViewModel>
}
