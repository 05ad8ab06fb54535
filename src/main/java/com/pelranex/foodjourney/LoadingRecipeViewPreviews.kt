/*
 * Holds a composable preview slot for the loading-recipe view that takes no factory argument.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable

val previewLoadingRecipe: @Composable () -> Unit = {
}
