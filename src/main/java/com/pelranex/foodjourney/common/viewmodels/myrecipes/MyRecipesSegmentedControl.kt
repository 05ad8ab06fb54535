/*
 * Describes a segmented control as a list of tab buttons. Each button's content pairs an icon and
 * title with an optional count, a style, and whether that tab is selected.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent

data class MyRecipesSegmentedControl(
    val tabs: List<PilotButton<TabContent>>,
) {
    enum class Tab {
        MY_RECIPES,
        MY_FAVORITES,
    }

    data class TabContent(
        val icon: PilotLocalImageContent,
        val title: String,
        val number: String?,
        val style: Style,
        val isSelected: Boolean,
    ) {
        enum class Style {
            MENU,
            FAVORITE,
        }
    }
}
