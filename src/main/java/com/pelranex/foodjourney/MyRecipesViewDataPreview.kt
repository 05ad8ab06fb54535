/*
 * Renders MyRecipesView with the view model the preview factory creates for PreviewState.DATA, so
 * the screen shows the factory's data-state content.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable

import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

val previewDataMyRecipesView: @Composable (FJViewModelFactoryPreview) -> Unit = {
    MyRecipesView(myRecipesViewModel = it.createMyRecipes(previewState = PreviewState.DATA))
}
