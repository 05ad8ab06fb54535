/*
 * Grouping styles for GroupedContent; ListSection defaults to NONE.
 */
package com.pelranex.common.viewmodels.common

enum class GroupedContentStyle {
    NONE,
    GROUPED
}
