/*
 * Fills a lazy list with one entry per item in itemList, keyed by each item's identifier, all with
 * a null content type, and drawn by itemContent through ItemContentLambda.
 */
package com.pelranex.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

class SelectionListLazyContent(private val itemList: List<VMDIdentifiableContent>, private val itemContent: (LazyItemScope, Int, VMDIdentifiableContent, Composer, Int) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The composable wrapper uses key -1091073711, the same value ItemContentLambda passes to
        // its trace event.
        lazyListScope.items(itemList.count(), ItemKeyLambda(SelectionListItemKey ,itemList), ItemContentTypeNull(itemList), composableLambdaInstance(-1091073711, true, ItemContentLambda(itemList, itemContent)) as @Composable LazyItemScope.(Int) -> Unit)
    }

}
