/*
 * Standard cell built from one view-data item: both images wrap its local resources, and the title
 * is translated once through I18N at construction.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.viewmodels.common.ComparableContent

class MoreCellContentStandardImpl(
    private val moreItemViewData: MoreItemViewData,
    val i18N: I18N,
    override val action: () -> Unit
) : MoreCellContent(),
    MoreCellContentStandard {

    override  val type = MoreCellContentType.STANDARD

    /**
     * Enum constant name of the item type, so two items of one type share an identifier.
     */
    override val identifier = moreItemViewData.type.name

    override val image = VMDImageDescriptor.Local(moreItemViewData.image)

    override val title = i18N.get(moreItemViewData.title)

    override val rightImage = VMDImageDescriptor.Local(moreItemViewData.rightImage)

    override val moreCellContentStandard: MoreCellContentStandard
        get() = this

    /**
     * True only when the other content is this class with equal view data; any other content gives
     * false.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean =
        (content as? MoreCellContentStandardImpl)?.moreItemViewData == moreItemViewData
}
