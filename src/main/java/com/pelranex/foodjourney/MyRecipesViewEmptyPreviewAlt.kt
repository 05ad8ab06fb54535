/*
 * Renders MyRecipesView from the factory's PreviewState.EMPTY view model, making the same call as
 * previewMyRecipesView, so both previews show the same state.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable

import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

val myDataMyRecipesViewPreview: @Composable (FJViewModelFactoryPreview) -> Unit = {
    MyRecipesView(myRecipesViewModel = it.createMyRecipes(previewState = PreviewState.EMPTY))
}
