/*
 * Lists the three values that OfferContent.contentType returns for a container type.
 */
package com.pelranex.common.offers.viewmodel.cells

enum class OfferContentType {
    VERTICAL,
    HORIZONTAL,
    DETAILS
}
