/*
 * Produces navigation route strings. Each public function fixes its path segments and optional
 * query parameters, then hands them to buildRoute, which joins the segments with "/" and appends a
 * percent-encoded query string. Enum arguments go in by their name, so a renamed enum constant
 * changes the route text. Parameter keys come from RouteParams.
 */
package com.pelranex.common.helper

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.model.dialog.UserCommentsActionCommon
import com.pelranex.common.recipes.viewmodel.RecipeTapSource
import io.ktor.http.encodeURLParameter

object RouteBuilder {
    fun mealPlanner() = buildRoute(
        pathSegments = listOf(
            "lists",
            "meal_planner",
        )
    )

    fun mealPlannerFavoriteRecipeList() = buildRoute(
        pathSegments = listOf(
            "lists",
            "meal_planner",
            "favourite_recipes",
        )
    )
    /**
     * Gives "lists/meal_planner/recipe_list?period=" followed by the MealPlannerPeriod constant's
     * name.
     */
    fun mealPlannerRecipeList(period : MealPlannerPeriod) = buildRoute(
        pathSegments = listOf(
            "lists",
            "meal_planner",
            "recipe_list"
        ),
        params = mapOf(
            Pair(RouteParams.PARAM_PERIOD, period.name)

        )
    )

    fun home() = buildRoute(
        pathSegments = listOf(
            "home"
        )
    )

    fun stamps() = buildRoute(
        pathSegments = listOf(
            "stamps"
        )
    )

    fun orderHistory() = buildRoute(
        pathSegments = listOf(
            "order_history"
        )
    )

    fun resultUserCommentsDialog(
        userCommentsAction : UserCommentsActionCommon
    ) = buildRoute(
        pathSegments = listOf(
            "dialog"
        ),
        params = mapOf(
            Pair(RouteParams.PARAM_USER_COMMENTS_ACTION, userCommentsAction.name)
        )
    )

    fun offers() = buildRoute(
        pathSegments = listOf(
            "offers"
        )
    )

    fun flyers() = buildRoute(
        pathSegments = listOf(
            "flyer"
        )
    )




    fun loyaltyCardLinking() = buildRoute(
        pathSegments = listOf(
            "offers",
            "loyalty_card_linking",
        )
    )

    /**
     * recipeId becomes a path segment and is not encoded, while both query values are. A "/"
     * inside the id would therefore produce an extra segment.
     */
    fun recipeDetails(
        recipeId : String,
        sharingUrl : String,
        tapSource: RecipeTapSource
    ) = buildRoute(
        pathSegments = listOf(
            "recipe_details",
            recipeId
        ),
        params = mapOf(
            RouteParams.PARAM_SOURCE to tapSource.name,
            RouteParams.PARAM_SHARE_URL to sharingUrl,
        )
    )

    fun reset() = buildRoute(
        pathSegments = listOf(
            "reset"
        )
    )


    fun shoppingLists() = buildRoute(
        pathSegments = listOf(
            "lists",
            "shopping_lists",
        )
    )

    /**
     * For example, id "42", name "Weekly" and 3 items give
     * "lists/shopping_lists/42?name=Weekly&count=3". The count is turned into text because params
     * holds only strings.
     */
    fun shoppingList(id: String, name: String, itemCount: Int) = buildRoute(
        pathSegments = listOf(
            "lists",
            "shopping_lists",
            id
        ),
        params = mapOf(
            RouteParams.PARAM_NAME to name,
            RouteParams.PARAM_COUNT to itemCount.toString(),
        )
    )

    /**
     * Segments and parameter keys are written as given, and only the values pass through
     * encodeURLParameter.
     */
    private fun buildRoute(
        pathSegments: List<String>,
        params: Map<String, String> = emptyMap()
    ) = buildString {
        // An empty segment list yields an empty path, and any query is then appended directly
        // after it.
        append(pathSegments.joinToString("/"))
        // The query string is built by hand with percent-encoded values, so a name or share URL holding
        // "&", "=" or "?" keeps the parsed parameters intact. With no params the joined result is just
        // "?", which removeSuffix drops, so "home" stays "home".
        append(params.keys.joinToString(separator = "&", prefix = "?") { "$it=${params[it].orEmpty().encodeURLParameter()}" }.removeSuffix("?"))
    }
}
