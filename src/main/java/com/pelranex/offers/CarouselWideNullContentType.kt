package com.pelranex.offers

/**
 * Returns null as the content type for every item, whatever it is given.
 */
val CarouselWideNullContentType: (Any?) -> Nothing? = { null }
