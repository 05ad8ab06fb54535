/*
 * Base for rows of the More list, where type tells which content interface a row provides.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.ComparableContent

abstract class MoreCellContent : ComparableContent() {
    abstract val type: MoreCellContentType

    /**
     * A subclass overrides only the accessor for its own type, returning itself; every other
     * accessor throws Throwable("Invalid type"), so callers check type first.
     */
    open val moreCellContentStandard: MoreCellContentStandard
        get() = throw Throwable("Invalid type")

    open val moreCellContentBecomeAMember: MoreCellContentBecomeAMember
        get() = throw Throwable("Invalid type")

    open val moreCellContentSectionHeader: MoreCellContentSectionHeader
        get() = throw Throwable("Invalid type")

    open val moreCellApplicationUpdate: MoreCellContentApplicationUpdate
        get() = throw Throwable("Invalid type")

    open val moreCellApplicationVersion: MoreCellContentApplicationVersion
        get() = throw Throwable("Invalid type")
}
