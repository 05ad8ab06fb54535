/*
 * Turns a grid index into a content type by applying contentType to items[index].
 */
package com.pelranex.offers

internal class ItemContentTypeLookup (private val contentType: (Any) -> Any?, private val items: List<Any>) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? = contentType(items[index])

}
