/*
 * Wraps the list of carousel item view data for the carousel.
 */
package com.pelranex.common.home.viewmodel

import com.pelranex.common.home.usecase.CarouselItemViewData

data class HomeCarouselPagesContent(
    val items: List<CarouselItemViewData>
)
