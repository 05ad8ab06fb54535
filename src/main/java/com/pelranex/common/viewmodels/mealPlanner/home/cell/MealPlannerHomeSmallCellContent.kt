/*
 * Read-only shape of a small tappable home cell with a title, an icon and a recipe count that may
 * be null.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.TappableContent

interface MealPlannerHomeSmallCellContent : TappableContent, VMDIdentifiableContent {
    val title: String
    val icon: CommonImageResource
    val numberRecipes: String?
}
