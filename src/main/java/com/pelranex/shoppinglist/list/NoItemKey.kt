/*
 * Key function that returns null for any item it is given.
 */
package com.pelranex.shoppinglist.list

object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
