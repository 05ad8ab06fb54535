/*
 * Models the curated-list header as a loading placeholder or as loaded content with a title, an
 * image, and an optional share button and sponsor.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

sealed interface HeaderContent {
    /**
     * A null shareButton or sponsor means that element is absent, but an image is always required.
     */
    data class Header(val title: String, val shareButton: VMDButtonViewModel<VMDImageContent>?, val sponsor: Sponsor?, val image: VMDImageDescriptor) : HeaderContent {
        data class Sponsor(val label: String, val image: VMDImageDescriptor)
    }
    data object Loading : HeaderContent
}
