/*
 * Builds the cell that invites the user to become a member, with translated text and two local
 * images resolved once at construction. The same view data, translator and action also feed a
 * standard cell, so both forms of the cell run one shared tap action.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class MoreCellContentBecomeAMemberImpl(
    moreItemViewData: MoreItemViewData,
    val i18N: I18N,
    override val action: () -> Unit
) : MoreCellContent(),
    MoreCellContentBecomeAMember {

    override val type = MoreCellContentType.BECOME_A_MEMBER

    override val identifier = "BecomeAMemberCellContent"

    override val text = i18N.get(KWordTranslation.MORE_BECOME_A_MEMBER_TEXT)

    override val image = VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_BECOME_A_MEMBER)

    override val bubblesImage = VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_BECOME_A_MEMBER_BUBBLES)

    /**
     * Built eagerly, so the standard title is translated here as well.
     */
    override val moreCellContentStandard = MoreCellContentStandardImpl(moreItemViewData, i18N, action)

    override val moreCellContentBecomeAMember: MoreCellContentBecomeAMember
        get() = this

    /**
     * Returns true for any argument, so this content never reads as changed.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean = true
}
