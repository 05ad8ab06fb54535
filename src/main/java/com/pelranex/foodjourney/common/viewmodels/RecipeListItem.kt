/*
 * Builds the display model for a recipe, either as a list row or in its details form, from
 * RecipeListViewData. toListItem chooses the time rows, the floating menu and favorite buttons,
 * and an optional starred product image from the source page and the isDetails flag. Each button
 * holds its look in its own MutableStateFlow. A click logs analytics for the current state, writes
 * the reversed state back to the view data, updates the flow, and then calls buttonAction.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view reads this model. action runs when the row is tapped, and floatingButtons holds zero,
 * one or two buttons depending on the page.
 */
data class RecipeListItem(
    val id: Int,
    val name: String,
    val image: RecipeImage,
    val iconTextPairs: List<TimeItems>,
    val floatingButtons: List<PilotButton<ButtonContent>>,
    val action: () -> Unit,
) {
    data class ButtonContent(
        val icon: PilotLocalImageContent,
        val style: ButtonStyle,
    )

    enum class ButtonStyle {
        ADD,
        REMOVE,
        FAVORITE,
        UNFAVORITE,
    }

    /**
     * starredProduct is set only for a details item that has a highlighted ingredient; otherwise
     * it stays null.
     */
    data class RecipeImage(
        val imageUrl: PilotRemoteImage,
        val starredProduct: StarredProductContainer? = null) {

        data class StarredProductContainer(
            val productImageUrl: PilotRemoteImage,
        ) {
            /**
             * Every container gets the same arrow icon. Because it is a body property and not a
             * constructor value, it is left out of equals, hashCode and copy.
             */
            val arrowImage = PilotLocalImageContent(FoodJourneyImageResource.CURVED_ARROW)
        }
    }

    /**
     * IconText is used for the list form, which shows one icon with the full time. TitleValue is
     * used for the details form, as label and value rows.
     */
    interface TimeItems {
        data class IconText(
            val icon: PilotLocalImageContent,
            val text: String,
        ) : TimeItems

        data class TitleValue(
            val title: String,
            val value: String,
        ) : TimeItems
    }
}

/**
 * isDetails comes before required parameters, so a caller that skips it must name the arguments
 * after it. buttonAction defaults to a no-op and receives the new state after each click.
 */
fun RecipeListViewData.toListItem(
    i18N: I18N,
    fromPage: RecipePage,
    navigationManager: NavigationManager,
    isDetails: Boolean = false,
    formatter: Formatter,
    flyerViewData: FlyerViewData,
    buttonAction: (state: RecipeListViewData.ButtonState, type: RecipeListViewData.ButtonType) -> Unit = { _: RecipeListViewData.ButtonState, _: RecipeListViewData.ButtonType -> }
): RecipeListItem {
    val timeItems =
        buildList<RecipeListItem.TimeItems> {
            // In the details form, each timing row appears only when its value is above zero. For
            // example, prepTime 10, cookTime 0 and totalOtherTime 0 give just the prep row.
            if (isDetails) {
                if (prepTime > 0) add(
                    RecipeListItem.TimeItems.TitleValue(
                        i18N.get(KWordTranslation.FJ_PREP_TIME),
                        getPrepTimeString(formatter)
                    )
                )
                if (cookTime > 0) add(
                    RecipeListItem.TimeItems.TitleValue(
                        i18N.get(KWordTranslation.FJ_COOK_TIME),
                        getCookTimeString(formatter)
                    )
                )
                if (totalOtherTime > 0) add(
                    RecipeListItem.TimeItems.TitleValue(
                        i18N.get(KWordTranslation.FJ_OTHER_TIME),
                        getOtherTimeString(formatter)
                    )
                )
                // makes takes priority over servings. makes "12 muffins" adds only a Makes row. A
                // blank makes with servings 4 adds Servings "4". A blank makes with servings 0
                // adds neither row.
                if (makes.isNotBlank()) {
                    add(RecipeListItem.TimeItems.TitleValue(i18N.get(KWordTranslation.FJ_MAKES), makes))
                } else if (servings > 0) {
                    add(
                        RecipeListItem.TimeItems.TitleValue(
                            i18N.get(KWordTranslation.FJ_SERVINGS),
                            servings.toString()
                        )
                    )
                }
            } else {
                // The list form always has exactly one row, the full time with its icon, whatever
                // the separate times are.
                add(
                    RecipeListItem.TimeItems.IconText(
                        PilotLocalImageContent(FoodJourneyImageResource.FULL_TIME),
                        getFullTime(formatter)
                    )
                )
            }
        }

    val buttons = buildList<PilotButton<RecipeListItem.ButtonContent>> {
        // The menu button appears on FULL_LIST and MY_MENUS, and the favorite button appears on
        // MY_FAVORITES and MY_MENUS. MY_MENUS therefore gets both, menu first, and other pages get
        // none.
        if (fromPage in listOf(RecipePage.FULL_LIST, RecipePage.MY_MENUS)) {
            // The flow starts from the current state, so the view can redraw the icon and style
            // after a click without rebuilding the item.
            val flow = MutableStateFlow(
                RecipeListItem.ButtonContent(
                    PilotLocalImageContent(menuState.toImageResource(RecipeListViewData.ButtonType.MENU)),
                    menuState.toButtonStyle(RecipeListViewData.ButtonType.MENU)
                )
            )
            add(
                PilotButton(
                    content = flow,
                    action = {
                        val analytics = when(menuState) {
                            RecipeListViewData.ButtonState.ADD -> FJAnalytics.addRecipe(name)
                            RecipeListViewData.ButtonState.REMOVE -> FJAnalytics.removeRecipe(name)
                        }
                        FJAnalyticsService.trackEvent(analytics)
                        menuState = menuState.reverse()
                        flow.value = RecipeListItem.ButtonContent(
                            PilotLocalImageContent(menuState.toImageResource(RecipeListViewData.ButtonType.MENU)),
                            menuState.toButtonStyle(RecipeListViewData.ButtonType.MENU)
                        )
                        buttonAction(menuState, RecipeListViewData.ButtonType.MENU)
                    })
            )
        }
        if (fromPage in listOf(RecipePage.MY_FAVORITES, RecipePage.MY_MENUS)) {
            val flow = MutableStateFlow(
                RecipeListItem.ButtonContent(
                    PilotLocalImageContent(favoriteState.toImageResource(RecipeListViewData.ButtonType.FAVORITE)),
                    favoriteState.toButtonStyle(RecipeListViewData.ButtonType.FAVORITE)
                )
            )
            add(
                PilotButton(
                    content = flow,
                    action = {
                        val analytics = when(favoriteState) {
                            RecipeListViewData.ButtonState.ADD -> FJAnalytics.favoriteRecipe(flyerViewData.type.name, name)
                            RecipeListViewData.ButtonState.REMOVE -> FJAnalytics.unFavoriteRecipe(name)
                        }
                        FJAnalyticsService.trackEvent(analytics)
                        favoriteState = favoriteState.reverse()
                        flow.value = RecipeListItem.ButtonContent(
                            PilotLocalImageContent(favoriteState.toImageResource(RecipeListViewData.ButtonType.FAVORITE)),
                            favoriteState.toButtonStyle(RecipeListViewData.ButtonType.FAVORITE)
                        )
                        buttonAction(favoriteState, RecipeListViewData.ButtonType.FAVORITE)
                    })
            )
        }
    }
    // The starred product is shown only on a details item not opened from MY_FAVORITES. It uses
    // the first highlighted ingredient and is null when no ingredient is highlighted.
    val starredProduct = if (fromPage != RecipePage.MY_FAVORITES && isDetails) {
        ingredients.firstOrNull { it.status.isHighlighted() }?.let { ingredient ->
            RecipeListItem.RecipeImage.StarredProductContainer(
                PilotRemoteImage(
                    ingredient.image,
                    FoodJourneyImageResource.RECIPE_PRODUCTS_PREVIEW
                )
            )
        }
    } else null
    // A null imageUrl is passed on as an empty string instead of leaving the image out.
    val image = RecipeListItem.RecipeImage(
        PilotRemoteImage(
            imageUrl.orEmpty(),
            FoodJourneyImageResource.RECIPE_PREVIEW
        ),
        starredProduct
    )
    return RecipeListItem(id = id,
        name = name,
        image = image,
        iconTextPairs = timeItems,
        floatingButtons = buttons,
        action = {
            if (isDetails.not()) {
                FJAnalyticsService.trackEvent(FJAnalytics.viewRecipe(flyerViewData.type.name, fromPage.screenName, name, fromPage.screenName))
                navigationManager.push(
                    NavigationRoute.RecipeDetails(
                        this,
                        fromPage,
                        flyerViewData
                    )
                )
            }
        })
}
