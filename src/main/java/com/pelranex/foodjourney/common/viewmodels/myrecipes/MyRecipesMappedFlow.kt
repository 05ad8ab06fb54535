package com.pelranex.foodjourney.common.viewmodels.myrecipes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits each upstream value mapped to a MyRecipesRecipeList by MyRecipesMapCollector.
class MyRecipesMappedFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: MyRecipesViewModelImpl
) : Flow<MyRecipesRecipeList> {

    /**
     * Cold flow: each collect call subscribes to upstream anew, so the mapping runs once per
     * collector and per upstream value.
     */
    override suspend fun collect(collector: FlowCollector<MyRecipesRecipeList>) {
        upstream.collect(MyRecipesMapCollector(collector, viewModel))
    }
}
