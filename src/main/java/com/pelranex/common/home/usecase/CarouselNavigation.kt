/*
 * Carousel tap outcomes form a closed set, so a when over them must handle every case.
 */
package com.pelranex.common.home.usecase

/** Where a tap on a home carousel page leads. */
sealed interface CarouselNavigation {
    data class DeepLink(val url: String) : CarouselNavigation

    data class ExternalUrl(val url: String) : CarouselNavigation

    data object ExternalDeeplinkVoila : CarouselNavigation

    data object None : CarouselNavigation
}
