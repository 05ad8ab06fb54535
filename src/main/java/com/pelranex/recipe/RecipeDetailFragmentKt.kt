/*
 * Holds constants for the recipe detail screen: the route argument key, plus image and card
 * ratios.
 */
@file:JvmName("RecipeDetailFragmentKt")

package com.pelranex.recipe

internal const val DETAIL_ROUTE = "route"
internal const val IMAGE_RATIO_PORTRAIT = 40
internal const val IMAGE_RATIO_LANDSCAPE = 55
internal const val RECIPE_CARD_OVERLAP_RATIO = 6
