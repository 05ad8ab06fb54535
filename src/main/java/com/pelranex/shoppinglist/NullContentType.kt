/*
 * Gives null for every item, so all share one content type.
 */
package com.pelranex.shoppinglist

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
