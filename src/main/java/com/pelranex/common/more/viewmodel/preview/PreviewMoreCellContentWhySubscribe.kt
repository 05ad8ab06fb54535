/*
 * Provides fixed sample content for a more-screen cell of type WHY_SUBSCRIBE, acting as both the
 * cell content base class and the why-subscribe interface. The title, the four lines and the two
 * local images are constants, so every instance shows the same values.
 */
package com.pelranex.common.more.viewmodel.preview

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.common.more.viewmodel.MoreCellContentWhySubscribe
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class PreviewMoreCellContentWhySubscribe : MoreCellContent(), MoreCellContentWhySubscribe {
    override val type: MoreCellContentType = MoreCellContentType.WHY_SUBSCRIBE
    override val identifier: String = "why"
    override val title: String = "Why Subscribe?"
    /**
     * All four lines hold the same text, so a layout fed by this class cannot show differences
     * between lines.
     */
    override val line1: String = "5$ Welcome Coupon"
    override val line2: String = "5$ Welcome Coupon"
    override val line3: String = "5$ Welcome Coupon"
    override val line4: String = "5$ Welcome Coupon"
    override val checkmark: VMDImageDescriptor.Local = VMDImageDescriptor.Local(CommonImageResource.WHY_SUBSCRIBE_CHECKMARK)
    override val background: VMDImageDescriptor.Local = VMDImageDescriptor.Local(CommonImageResource.WHY_SUBSCRIBE_BACKGROUND)

    /**
     * Always returns false, so any comparison, even against another instance of this class, treats
     * the content as changed.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }

    /**
     * Returns the instance itself, because this class already implements
     * MoreCellContentWhySubscribe and so carries the same constant values.
     */
    override val moreCellContentWhySubscribe: MoreCellContentWhySubscribe
        get() = this
}
