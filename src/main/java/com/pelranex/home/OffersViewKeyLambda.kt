package com.pelranex.home

// Maps an item index to the key of the item at that position.
internal class OffersViewKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>
): Function1<Int, Any?> {
    /**
     * An index outside the list throws rather than returning null.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
