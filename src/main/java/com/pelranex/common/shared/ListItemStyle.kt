/*
 * Position styles a list item can take within its list.
 */
package com.pelranex.common.shared

enum class ListItemStyle {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE,
}
