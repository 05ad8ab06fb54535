/*
 * Builds a fixed become-a-member preview cell. It holds promotional text, a main image, a bubbles
 * image and a nested standard cell labelled for login or registration. Like the other preview
 * cells, it implements its own typed interface and returns itself from the typed accessor.
 */
package com.pelranex.common.more.viewmodel.preview

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentBecomeAMember
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class PreviewMoreCellContentBecomeAMember : MoreCellContent(), MoreCellContentBecomeAMember {

    override val moreCellContentBecomeAMember: MoreCellContentBecomeAMember
        get() = this

    override val type: MoreCellContentType = MoreCellContentType.BECOME_A_MEMBER

    override val identifier = "Become_a_member"

    override val text: String =
        "Get personalized offers, recipes based on the weekly flyer, access your grocery lists on any devices"

    override val image: VMDImageDescriptor.Local =
        VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_BECOME_A_MEMBER)

    override val bubblesImage: VMDImageDescriptor.Local =
        VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_BECOME_A_MEMBER_BUBBLES)

    /**
     * The nested cell is a PreviewMoreCellContentStandard, so the label becomes both its title and
     * its identifier.
     */
    override val moreCellContentStandard: PreviewMoreCellContentStandard =
        PreviewMoreCellContentStandard("Login / Register")

    override val action: () -> Unit = { }

    /**
     * Returns false for every input, so comparisons never find this cell unchanged.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }
}
