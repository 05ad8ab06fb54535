/*
 * Provides a fixed application-update cell for previews. It extends MoreCellContent and implements
 * MoreCellContentApplicationUpdate itself, so the typed accessor returns the same object. Only the
 * version string can be passed in; the text, icon and availability flag are constants, and the
 * action does nothing.
 */
package com.pelranex.common.more.viewmodel.preview

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentApplicationUpdate
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent

class PreviewMoreCellContentApplicationUpdate(
    override val versionString: String = "Version 1.4.3"
) : MoreCellContent(),
    MoreCellContentApplicationUpdate {

    override val type: MoreCellContentType = MoreCellContentType.APPLICATION_UPDATE

    /**
     * Returns this, so code that reads the cell through its update-specific view gets the same
     * instance and values.
     */
    override val moreCellApplicationUpdate: MoreCellContentApplicationUpdate
        get() = this

    override val identifier = "ApplicationUpdate"

    override val title = "A new version is available"

    override val subtitle = "Update now"

    override val image: VMDImageDescriptor.Local =
        VMDImageDescriptor.Local(CommonImageResource.BANNER_ICON)

    override val isNewVersionAvailable: Boolean = true

    override val action: () -> Unit = { }

    /**
     * Returns false for every input, so any comparison treats this cell as changed.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }
}
