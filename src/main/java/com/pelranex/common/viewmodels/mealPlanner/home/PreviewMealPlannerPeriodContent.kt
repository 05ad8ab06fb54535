/*
 * Gives fixed period-cell content for previews, parameterised by recipe list type. It returns
 * itself as its period content and bolds parts of its description and flyer-item text. The image
 * URL can be set to empty to preview the case with no remote image.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellType
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomePeriodCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

/**
 * useInvalidImageUrl defaults to false. When true, the image URL is empty.
 */
class PreviewMealPlannerPeriodContent(
    override val recipeListType: RecipeListType,
    useInvalidImageUrl: Boolean = false
) :
    MealPlannerHomeCellContent(),
    MealPlannerHomePeriodCellContent {

    override val periodContent: MealPlannerHomePeriodCellContent
        get() = this

    /**
     * The title is the same for every recipeListType, so the NEXT preview also shows this text.
     */
    override val title = "Current Flyer"
    override val description = AttributedTextContent(
        "Flyer from June 4th to June 11th",
        listOfNotNull(
            "Flyer from June 4th to June 11th".rangeOf("June 4th to June 11th")?.let {
                TextAttribute(it, TextAttributeType.BOLD)
            }
        )
    )
    override val image =
        VMDImageDescriptor.Remote(
            if (useInvalidImageUrl) "" else "https://images.example/recipes/sample-recipe-1160x650.jpg",
            CommonImageResource.ICON_MEAL_PLANNER_HOME_TADA_LOGO
        )
    /**
     * As with the description, the bold range is kept only when rangeOf finds "35 flyer items"
     * inside the text.
     */
    override val numberFlyerItem = AttributedTextContent(
        "Curated with 35 flyer items",
        listOfNotNull(
            "Curated with 35 flyer items".rangeOf("35 flyer items")?.let {
                TextAttribute(it, TextAttributeType.BOLD)
            }
        )
    )
    override val numberRecipes: String =
        "15 Recipes"
    /**
     * This is a no-op, so tapping the cell in a preview triggers nothing.
     */
    override val action: () -> Unit = {}
    override val type = MealPlannerHomeCellType.PERIOD
    /**
     * The identifier comes from the enum name, so CURRENT and NEXT instances get different
     * identifiers in the same list.
     */
    override val identifier = recipeListType.name

    /**
     * This always returns false, so no two instances are ever reported as having the same content.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }
}
