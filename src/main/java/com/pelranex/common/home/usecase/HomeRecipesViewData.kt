package com.pelranex.common.home.usecase

/**
 * Despite the name, each element is one recipe shown as a page.
 */
data class HomeRecipesViewData(val pages: List<HomeRecipeItemViewData>)
