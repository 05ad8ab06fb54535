/*
 * Builds the "why subscribe" More cell, resolving its title and four lines through I18N once at
 * construction and pointing both images at local resources.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class MoreCellContentWhySubscribeImpl (val i18N: I18N) : MoreCellContent(), MoreCellContentWhySubscribe {
    override val type: MoreCellContentType = MoreCellContentType.WHY_SUBSCRIBE

    /**
     * Fixed identifier shared by every instance of this cell.
     */
    override val identifier: String = "WhySubscribeCellContent"

    /**
     * These strings are read once when the object is built, so a later language change needs a new
     * instance.
     */
    override val title: String = i18N.get(KWordTranslation.WHY_SUBSCRIBE_TITLE)
    override val line1: String = i18N.get(KWordTranslation.WHY_SUBSCRIBE_LINE_1)
    override val line2: String = i18N.get(KWordTranslation.WHY_SUBSCRIBE_LINE_2)
    override val line3: String = i18N.get(KWordTranslation.WHY_SUBSCRIBE_LINE_3)
    override val line4: String = i18N.get(KWordTranslation.WHY_SUBSCRIBE_LINE_4)
    override val checkmark: VMDImageDescriptor.Local = VMDImageDescriptor.Local(CommonImageResource.WHY_SUBSCRIBE_CHECKMARK)
    override val background: VMDImageDescriptor.Local = VMDImageDescriptor.Local(CommonImageResource.WHY_SUBSCRIBE_BACKGROUND)

    /**
     * The given content is not inspected, so this cell never reports its content as changed.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean = true

    /**
     * Returns itself, since this class already implements the why-subscribe interface.
     */
    override fun getMoreCellContentWhySubscribe():MoreCellContentWhySubscribe = this
}
