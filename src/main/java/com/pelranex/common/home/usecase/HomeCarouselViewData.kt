/*
 * Wraps the list of CarouselItemViewData pages that make up a home carousel.
 */
package com.pelranex.common.home.usecase

data class HomeCarouselViewData(
    val pages: List<CarouselItemViewData>
)
