/*
 * Assembles a preview MoreViewModel from fixed cells. Six list sections are handed to
 * previewGroupedListViewModel, the top bar comes from PreviewComponents, and the loading flag is a
 * constructor argument. Each instance creates its own CancellableManager for the base view model.
 */
package com.pelranex.common.more.viewmodel.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.viewmodels.common.GroupedContent
import com.pelranex.common.viewmodels.common.GroupedContentStyle
import com.pelranex.common.viewmodels.common.ListSection
import com.pelranex.common.viewmodels.preview.previewGroupedListViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

class PreviewMoreViewModel(override val isLoading: Boolean = false) :
    VMDViewModelImpl(CancellableManager()),
    MoreViewModel {

    /**
     * Sections appear in list order, not in the order of their string keys. The update cell keyed
     * "4" comes first, the version cell keyed "5" comes last, and keys "0" to "3" sit between
     * them. Sections "0", "2" and "3" use the GROUPED style, and the others pass no style.
     * Sections "2" and "3" hold identical About and Login rows.
     */
    override val content: VMDListViewModelImpl<GroupedContent<MoreCellContent>> =
        previewGroupedListViewModel(
            listOf(
                ListSection("4", listOf(PreviewMoreCellContentApplicationUpdate())),
                ListSection("0", listOf(PreviewMoreCellContentBecomeAMember()), GroupedContentStyle.GROUPED),
                ListSection("1", listOf(PreviewMoreCellContentSectionHeader())),
                ListSection(
                    "2",
                    listOf(PreviewMoreCellContentStandard("About"), PreviewMoreCellContentStandard("Login")),
                    GroupedContentStyle.GROUPED
                ),
                ListSection(
                    "3",
                    listOf(PreviewMoreCellContentStandard("About"), PreviewMoreCellContentStandard("Login")),
                    GroupedContentStyle.GROUPED
                ),
                ListSection("5", listOf(PreviewMoreCellContentApplicationVersion()))
            )
        )

    /**
     * Starts false and can only be assigned inside this class, which never assigns it.
     */
    override var resetContent: Boolean = false
        private set

    override val topBarViewModel: TopBarViewModelImpl = PreviewComponents.topBarPreview
}
