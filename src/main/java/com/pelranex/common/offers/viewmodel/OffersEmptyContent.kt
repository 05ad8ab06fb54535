/*
 * Groups an image, a title and a subtitle for an empty offers state.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.resource.CommonImageResource

data class OffersEmptyContent(
    val imageResource: CommonImageResource,
    val title: String,
    val subtitle: String
)
