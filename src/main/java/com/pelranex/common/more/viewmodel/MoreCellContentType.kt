/*
 * Kinds of cell in the more list, read back through each cell's type.
 */
package com.pelranex.common.more.viewmodel

enum class MoreCellContentType {
    STANDARD,
    SECTION_HEADER,
    BECOME_A_MEMBER,
    APPLICATION_UPDATE,
    APPLICATION_VERSION
}
