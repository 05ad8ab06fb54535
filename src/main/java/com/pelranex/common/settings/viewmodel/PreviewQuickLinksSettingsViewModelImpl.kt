/*
 * Supplies fixed sample data for the quick-links settings contract: a local error-box icon,
 * placeholder title and subtitle texts, and a two-entry list. Nothing is bound to a stream after
 * construction, so none of these values ever change.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle

class PreviewQuickLinksSettingsViewModelImpl(
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), QuickLinksSettingsViewModel {
    override val icon: VMDImageDescriptor.Local =
        VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON)
    /**
     * The identifiers "1" and "2" are distinct so the list can tell the entries apart, and the
     * FIRST and LAST styles tag the two edge positions.
     */
    override val quickLinksItems: VMDListViewModel<QuickLinksItemContent> = list(
        listOf(
            QuickLinksItemContent("1", "Quick link 1", ListItemStyle.FIRST),
            QuickLinksItemContent("2", "Quick link 2", ListItemStyle.LAST)
        )
    )

    override val subtitle = text("subtitle")
    override val title = text("title")

    /**
     * Move requests are ignored, so the list keeps its construction order.
     */
    override fun onMoveQuickLinks(quickLinkIndex: Int, newIndex: Int) {
    }
}
