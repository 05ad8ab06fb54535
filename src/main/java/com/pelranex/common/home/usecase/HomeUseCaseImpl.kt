package com.pelranex.common.home.usecase

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.http.prismic.model.HomeBanner
import com.pelranex.common.http.prismic.model.PrismicImage
import com.pelranex.common.http.prismic.model.PrismicResizableImage

/**
 * Order sets priority: deep link beats web page, which beats an external deep link.
 */
private fun HomeBanner.getNavigation(): CarouselNavigation =
    when {
        this.deepLinkUrl != null -> CarouselNavigation.DeepLink(this.deepLinkUrl)
        this.webPageUrl != null -> CarouselNavigation.ExternalUrl(this.webPageUrl)
        // The externalDeepLink value itself is discarded; only its presence selects this
        // destination.
        this.externalDeepLink != null -> CarouselNavigation.ExternalDeeplinkVoila
        else -> CarouselNavigation.None
    }

/**
 * Scale 1 or below uses the base size; 3 and above use size3x, e.g. scale 4 gives size3x.
 */
private fun PrismicResizableImage.getScaledImage(scale: Int): VMDImageDescriptor? {
    val prismicImage = when {
        scale >= 3 -> size3x
        scale == 2 -> size2x
        else -> size
    }
    // Returns null when the chosen size is missing, with no fallback to another size.
    return prismicImage?.getImage()
}

private fun PrismicImage.getImage(): VMDImageDescriptor? {
    return url?.let { VMDImageDescriptor.Remote(it) }
}
