/*
 * Gives a fixed locked cell for previews. The cell returns itself as its locked content, and it
 * bolds the date range inside its description.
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
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeLockedCellContent

class PreviewMealPlannerLockedContent : MealPlannerHomeCellContent(),
    MealPlannerHomeLockedCellContent {

    /**
     * Returning this lets callers reach the locked-cell fields through the same object.
     */
    override val lockedCellContent: MealPlannerHomeLockedCellContent
        get() = this

    override val type = MealPlannerHomeCellType.LOCKED
    override val title = "Next Flyer"
    /**
     * rangeOf may return null. If the substring is not found, listOfNotNull drops the attribute
     * and the text shows with no bold range.
     */
    override val description = AttributedTextContent(
        "Flyer from June 4th to June 11th",
        listOfNotNull(
            "Flyer from June 4th to June 11th".rangeOf("June 4th to June 11th")?.let {
                TextAttribute(it, TextAttributeType.BOLD)
            }
        )
    )
    /**
     * The URL is empty, and the logo resource is the second argument to Remote.
     */
    override val image =
        VMDImageDescriptor.Remote("", CommonImageResource.ICON_MEAL_PLANNER_HOME_TADA_LOGO)
    override val lockedText: String = "Available in 2 days!"
    override val showUnlockAnimation = false
    override val progress = 0.75
    /**
     * This is a constant identifier, so only one locked preview cell can be told apart in a list.
     */
    override val identifier = "LOCKED"

    /**
     * This always reports content as different, whatever it is compared with.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return false
    }
}
