/*
 * Builds AnalyticsEvent values for user actions, each pairing one fixed event name from Events
 * with a map whose keys come from Params and whose values are all strings. The factory methods
 * only build events and have no side effects. FJAnalyticsService.trackEvent takes such an event
 * and forwards its name and params to the registered tracker.
 */
package com.pelranex.foodjourney.common.analytics

object FJAnalytics {
    /**
     * These are the event names. They are internal, so only this module builds events, through the
     * factory methods below.
     */
    internal object Events {
        const val screenView = "screen_view"
        const val startLogin = "start_login"
        const val login = "login"
        const val selectPreferences = "select_preferences"
        const val skipPreferences = "skip_preferences"
        const val cancelPreferences = "cancel_preferences"
        const val clearPreferences = "clear_preferences"
        const val addRecipe = "add_recipe"
        const val favoriteRecipe = "favorite_recipe"
        const val unFavoriteRecipe = "unfavorite_recipe"
        const val viewRecipe = "view_recipe"
        const val removeRecipe = "remove_recipe"
        const val seeRecipeSteps = "see_recipe_steps"
        const val click = "click"
        const val confirmWeeklyMenu = "confirm_weekly_menu"
        const val seeRecipeProduct = "see_recipe_product"
        const val transferItems = "transfer_items"
        const val confirmSelection = "confirm_selection"
        const val skipSelection = "skip_selection"
    }

    /**
     * These are the parameter keys. Every value stored under them is a String, so numbers and
     * lists are turned into strings first.
     */
    internal object Params {
        const val screenName = "screen_name"
        const val method = "method"
        const val contentType = "content_type"
        const val success = "success"
        const val weekType = "week_type"
        const val recipeName = "recipe_name"
        const val section = "section"
        const val linkUrl = "link_url"
        const val itemName = "item_name"
        const val itemCount = "item_count"
    }

    /**
     * These are the screen name values. Unlike Events and Params they are public, so code outside
     * the module can pass them to screenView, startLogin and skipPreferences.
     */
    object ScreenNames {
        const val tadaHome = "tada_home"
        const val weekSelector = "week_selector"
        const val recipeDetails = "recipe_details"
        const val onboardingLogin = "onboarding_login"
        const val onboardingPreferences = "onboarding_preferences"
        const val favoritesTab = "favorites_tab"
        const val myMenuTab = "my_menu_tab"
        const val preferences = "preferences"
        const val transferToList = "transfer_to_list"
    }

    internal fun screenView(screenName: String) =
        AnalyticsEvent(Events.screenView, mapOf(Params.screenName to screenName))

    internal fun startLogin(screenName: String) =
        AnalyticsEvent(Events.startLogin, mapOf(Params.screenName to screenName))

    internal fun login(method: String) =
        AnalyticsEvent(Events.login, mapOf(Params.method to method))

    /**
     * This emits the select_preferences event. Several choices are joined into one value:
     * ["vegan", "keto"] becomes "vegan, keto".
     */
    internal fun confirmPreferences(contentType: List<String>) =
        AnalyticsEvent(Events.selectPreferences, mapOf(
            Params.contentType to contentType.joinToString(", ")
        ))

    internal fun skipPreferences(screenName: String) =
        AnalyticsEvent(Events.skipPreferences, mapOf(Params.screenName to screenName))

    /**
     * This takes no parameters, so the event name alone carries the information. clearPreferences
     * and skipTransferSelection work the same way.
     */
    internal fun cancelPreferences() =
        AnalyticsEvent(Events.cancelPreferences, emptyMap())

    internal fun clearPreferences() =
        AnalyticsEvent(Events.clearPreferences, emptyMap())

    internal fun addRecipe(recipeName: String) =
        AnalyticsEvent(Events.addRecipe, mapOf(Params.recipeName to recipeName))

    /**
     * Favoriting records the week type as well as the recipe. unFavoriteRecipe records only the
     * recipe name.
     */
    internal fun favoriteRecipe(weekType: String, recipeName: String) =
        AnalyticsEvent(Events.favoriteRecipe, mapOf(
            Params.weekType to weekType,
            Params.recipeName to recipeName
        ))

    internal fun unFavoriteRecipe(recipeName: String) =
        AnalyticsEvent(Events.unFavoriteRecipe, mapOf(Params.recipeName to recipeName))

    /**
     * The weekType argument is stored under the content_type key, not week_type as in
     * favoriteRecipe and confirmWeeklyMenu.
     */
    internal fun viewRecipe(weekType: String, section: String, recipeName: String, screenName: String) =
        AnalyticsEvent(Events.viewRecipe, mapOf(
            Params.contentType to weekType,
            Params.section to section,
            Params.recipeName to recipeName,
            Params.screenName to screenName
        ))

    internal fun removeRecipe(recipeName: String) =
        AnalyticsEvent(Events.removeRecipe, mapOf(Params.recipeName to recipeName))

    internal fun seeRecipeSteps(recipeName: String) =
        AnalyticsEvent(Events.seeRecipeSteps, mapOf(Params.recipeName to recipeName))

    /**
     * The clicked URL is sent under the link_url key.
     */
    internal fun click(url: String) =
        AnalyticsEvent(Events.click, mapOf(Params.linkUrl to url))

    internal fun confirmWeeklyMenu(weekType: String) =
        AnalyticsEvent(Events.confirmWeeklyMenu, mapOf(Params.weekType to weekType))

    internal fun seeRecipeProduct(itemName: String) =
        AnalyticsEvent(Events.seeRecipeProduct, mapOf(Params.itemName to itemName))

    /**
     * buildMap lets recipe_name be left out entirely when recipeName is null, instead of storing
     * an empty value.
     */
    internal fun transferItems(contentType: String, method: String, recipeName: String? = null) =
        AnalyticsEvent(Events.transferItems, buildMap {
            put(Params.contentType, contentType)
            put(Params.method, method)
            // For example, transferItems("a", "b") gives a two-entry map, and passing a recipe
            // name adds a third entry.
            recipeName?.let { put(Params.recipeName, it) }
        })

    /**
     * The count is converted with toString, so 3 becomes "3" and the map keeps only String values.
     */
    internal fun confirmTransferSelection(itemCount: Int) =
        AnalyticsEvent(Events.confirmSelection, mapOf(Params.itemCount to itemCount.toString()))

    internal fun skipTransferSelection() =
        AnalyticsEvent(Events.skipSelection, emptyMap())
}
