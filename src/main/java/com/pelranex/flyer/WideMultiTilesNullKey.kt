/*
 * Returns null for any non-null item, which fits the (Any) -> Any? content type parameter.
 */
package com.pelranex.flyer

internal class WideMultiTilesNullKey : Function1<Any, Nothing?> {
    override fun invoke(item: Any): Nothing? = null
}
