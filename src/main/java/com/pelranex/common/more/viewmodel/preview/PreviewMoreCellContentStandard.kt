/*
 * Creates a standard preview row from a single name, which becomes both the title and the
 * identifier. The leading image, trailing arrow and no-op action are the same for every instance.
 */
package com.pelranex.common.more.viewmodel.preview

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentStandard
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class PreviewMoreCellContentStandard(name: String) :
    MoreCellContent(),
    MoreCellContentStandard {

    override val moreCellContentStandard: MoreCellContentStandard
        get() = this

    override val image: VMDImageDescriptor.Local =
        VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_ABOUT)

    override val title: String =
        name

    override val action: () -> Unit = { }

    override val type: MoreCellContentType =
        MoreCellContentType.STANDARD

    /**
     * Because the identifier equals the name, two rows built with the same name share an
     * identifier, such as the About rows in PreviewMoreViewModel.
     */
    override val identifier: String =
        name

    override val rightImage: VMDImageDescriptor.Local =
        VMDImageDescriptor.Local(CommonImageResource.NEXT_ARROW)

    /**
     * Returns false for every input, so no comparison ever finds matching content.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }
}
