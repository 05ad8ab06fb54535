/*
 * Application update row that returns itself from the update accessor, with a fixed image and
 * translated text.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class MoreCellContentApplicationUpdateImpl(
    val i18N: I18N,
    override val versionString: String,
    override val isNewVersionAvailable: Boolean,
    override val action: () -> Unit
): MoreCellContent(), MoreCellContentApplicationUpdate {
    override val type = MoreCellContentType.APPLICATION_UPDATE
    /**
     * Because the identifier is fixed and isContentTheSame always returns true, two instances
     * compare as the same content even when their version string or flag differ.
     */
    override val identifier = "ApplicationUpdate"
    override fun isContentTheSame(content: ComparableContent): Boolean = true
    override val moreCellApplicationUpdate: MoreCellContentApplicationUpdate
        get() = this
    /**
     * Title and subtitle are looked up once at construction, so a later locale change does not
     * reach an existing instance.
     */
    override val title: String = i18N[KWordTranslation.MORE_APPLICATION_UPDATE_TITLE]
    override val subtitle: String = i18N[KWordTranslation.MORE_APPLICATION_UPDATE_SUBTITLE]
    override val image = VMDImageDescriptor.Local(CommonImageResource.BANNER_ICON)
}
