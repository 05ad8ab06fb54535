/*
 * Provides a preview version cell whose only settable value is the version string, which has a
 * default label. The class implements the version interface itself, so its typed accessor returns
 * the same object.
 */
package com.pelranex.common.more.viewmodel.preview

import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentApplicationVersion
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.common.viewmodels.common.ComparableContent

class PreviewMoreCellContentApplicationVersion(
    override val versionString: String = "Version 1.4.3"
) : MoreCellContent(),
    MoreCellContentApplicationVersion {

    override val type: MoreCellContentType = MoreCellContentType.APPLICATION_VERSION

    override val moreCellApplicationVersion: MoreCellContentApplicationVersion
        get() = this

    override val identifier = "ApplicationVersion"

    /**
     * Returns false for every input, so any comparison treats this cell as changed content.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }
}
