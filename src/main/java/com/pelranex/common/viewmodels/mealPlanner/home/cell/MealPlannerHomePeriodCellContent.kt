/*
 * Read-only shape of a tappable period home cell; the recipe and flyer counts may be null, and
 * recipeListType tells which list a tap refers to.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TappableContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

interface MealPlannerHomePeriodCellContent : TappableContent, VMDIdentifiableContent {
    val title: String
    val description: AttributedTextContent
    val image: VMDImageDescriptor.Remote
    val numberRecipes: String?
    val numberFlyerItem: AttributedTextContent?
    val recipeListType: RecipeListType
}
