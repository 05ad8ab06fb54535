/*
 * Positions an item can take within a section, including being its only item.
 */
package com.pelranex.more

enum class SectionItemPosition {
    FIRST,
    CENTER,
    LAST,
    ALONE,
}
