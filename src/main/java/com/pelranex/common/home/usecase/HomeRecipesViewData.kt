package com.pelranex.common.home.usecase

/**
 * Each element is one recipe, shown as a page.
 */
data class HomeRecipesViewData(val recipes: List<HomeRecipeItemViewData>)
