/*
 * Keys each list item by its identifier alone, so its index never affects the key.
 */
package com.pelranex.product

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

object SelectionListItemKey : (Int, VMDIdentifiableContent) -> Any {
    override fun invoke(index: Int, item: VMDIdentifiableContent): Any {
        return item.identifier
    }

}
