/*
 * Turns a grid index into a key by applying key to items[index].
 */
package com.pelranex.offers

internal class ItemKeyLookup (private val key: (Any) -> Any, private val items: List<Any>) : Function1<Int, Any> {

    override operator fun invoke(index: Int): Any = key(items[index])

}
