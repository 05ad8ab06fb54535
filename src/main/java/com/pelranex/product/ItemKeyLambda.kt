/*
 * Turns an index into a list key by handing the index and its item to key.
 */
package com.pelranex.product

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

class ItemKeyLambda(private val key: (Int, VMDIdentifiableContent) -> Any, private val items: List<VMDIdentifiableContent>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index,items[index])
    }
}
