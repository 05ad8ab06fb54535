/*
 * Renders MyRecipesView with the view model the preview factory creates for PreviewState.EMPTY,
 * previewing the screen's empty state.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable

import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

val previewMyRecipesView: @Composable (FJViewModelFactoryPreview) -> Unit = {
    MyRecipesView(myRecipesViewModel = it.createMyRecipes(previewState = PreviewState.EMPTY))
}
