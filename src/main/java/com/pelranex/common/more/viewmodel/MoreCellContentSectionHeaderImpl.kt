/*
 * Header cell whose identifier is its title, so two headers with one title share an identifier;
 * content compares as unchanged for any argument.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.ComparableContent

open class MoreCellContentSectionHeaderImpl(
    override val title: String
) : MoreCellContent(),
    MoreCellContentSectionHeader {
    override val type = MoreCellContentType.SECTION_HEADER
    override val moreCellContentSectionHeader: MoreCellContentSectionHeader
        get() = this

    override val identifier: String
        get() = title

    override fun isContentTheSame(content: ComparableContent): Boolean = true
}
