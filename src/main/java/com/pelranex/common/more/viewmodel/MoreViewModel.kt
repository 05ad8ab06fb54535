/*
 * State the more screen exposes: a loading flag and a list view model of cell content in groups.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.GroupedContent

interface MoreViewModel : BaseScreenViewModel {
    val isLoading: Boolean
    val content: VMDListViewModel<GroupedContent<MoreCellContent>>
}
