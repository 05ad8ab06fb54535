package com.pelranex.flyer

/**
 * Returns null for every item, whatever it is, and fits the (Any?) -> Any? content type parameter.
 */
internal val NarrowFormatTilesNullKey: Function1<Any?, Nothing?> = { null }
