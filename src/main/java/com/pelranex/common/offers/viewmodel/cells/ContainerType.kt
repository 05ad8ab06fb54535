/*
 * Two layout widths for an offer container.
 */
package com.pelranex.common.offers.viewmodel.cells

enum class ContainerType {
    WIDE, NARROW
}
