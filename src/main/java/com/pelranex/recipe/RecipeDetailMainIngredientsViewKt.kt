/*
 * Holds the dp width that separates phone layouts from tablet layouts, plus the column counts and
 * spacings for each side.
 */
@file:JvmName("RecipeDetailMainIngredientsViewKt")

package com.pelranex.recipe

internal const val MINIMUM_TABLET_WIDTH_DP = 700
internal const val TABLET_COLUMN = 6
internal const val PHONE_COLUMN = 3
internal const val TABLET_HORIZONTAL_SPACING = 24
internal const val PHONE_HORIZONTAL_SPACING = 16
internal const val TABLET_VERTICAL_SPACING = 2
internal const val PHONE_VERTICAL_SPACING = 18
