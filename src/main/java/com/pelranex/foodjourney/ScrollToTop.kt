/*
 * Suspend callable that jumps the held staggered grid instantly to item zero, without animating
 * the scroll.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlinx.coroutines.CoroutineScope

class ScrollToTop(val gridState: LazyStaggeredGridState): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gridState.scrollToItem(0)
    }
}
