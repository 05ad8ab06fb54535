package com.pelranex.foodjourney

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

/**
 * Each lambda is held once in this object, so every preview and grid placeholder reuses the same
 * instance. Previews ignore the factory argument and pass a fixed RecipeListViewState instead.
 */
internal object `ComposableSingletons$RecipeListViewKt` {
    /**
     * Placeholder item shown inside the staggered grid
     */
    internal val lambda_1: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        RecipeCardPlaceholder()
    }

    /**
     * Create a loading state of the Recipe List View
     */
    internal val lambda_2: @Composable (FJViewModelFactoryPreview) -> Unit = { _ -> RecipeListViewPreview(RecipeListViewState.Loading) }

    /**
     * Create a loading state of the Recipe List View while refreshing
     */
    internal val lambda_3: @Composable (FJViewModelFactoryPreview) -> Unit = { _ -> RecipeListViewPreview(RecipeListViewState.Loading, isRefreshing = true) }

    /**
     * Create a grid state of the Recipe List View
     */
    internal val lambda_4: @Composable (FJViewModelFactoryPreview) -> Unit = { _ -> RecipeListViewPreview(RecipeListViewState.Grid(emptyList())) }

    /**
     * Create an error state of the Recipe List View
     */
    internal val lambda_5: @Composable (FJViewModelFactoryPreview) -> Unit = { _ -> RecipeListViewPreview(RecipeListViewState.Error) }

    /**
     * Create an empty state of the Recipe List View
     */
    internal val lambda_6: @Composable (FJViewModelFactoryPreview) -> Unit = { _ -> RecipeListViewPreview(RecipeListViewState.EmptyList) }
}
