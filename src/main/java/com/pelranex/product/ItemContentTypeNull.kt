package com.pelranex.product

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

// All items share the same (null) content type; the item is still read to keep the index checked.
class ItemContentTypeNull(private val items: List<VMDIdentifiableContent>) : (Int) -> Any? {
    /**
     * Returns null for every index, giving every row the same content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
