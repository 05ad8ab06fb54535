/*
 * Defines what a curated-list view reads: a header state, an image-based back button, and a list
 * of curated items.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface CuratedListViewModel : BaseViewModel {
    /**
     * Either a loaded Header or the Loading placeholder, as the sealed HeaderContent type allows.
     */
    val header: HeaderContent
    val backButton: VMDButtonViewModel<VMDImageContent>
    val content: VMDListViewModel<CuratedListContent>
}
