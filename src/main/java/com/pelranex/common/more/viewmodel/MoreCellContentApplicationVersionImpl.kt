/*
 * Application version row that returns itself from its accessor; its fixed identifier and
 * always-true content check make any two instances compare as the same content.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.ComparableContent

class MoreCellContentApplicationVersionImpl(
    override val versionString: String
) : MoreCellContent(), MoreCellContentApplicationVersion {
    override val type = MoreCellContentType.APPLICATION_VERSION
    override val identifier = "ApplicationVersion"
    override fun isContentTheSame(content: ComparableContent): Boolean = true
    override val moreCellApplicationVersion: MoreCellContentApplicationVersion
        get() = this
}
