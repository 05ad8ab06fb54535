/*
 * Span function for a lazy grid item that always returns the column count given at construction
 * and ignores the scope.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Spans every column, so the item occupies a full row regardless of grid width.
 */
class OffersHomeViewFullRowSpan(private val maxColumnCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(maxColumnCount)
}
