/*
 * Holds the route names used for navigation and parses route strings. Every path helper goes
 * through getSegments, which parses the string with Ktor's Url and splits its encoded path on "/".
 * Every query helper goes through getQueryParams, which splits the raw string by hand. Each call
 * parses the route again, and no state is kept between calls.
 */
package com.pelranex.common.helper

import io.ktor.http.Url
import io.ktor.http.decodeURLPart

object Routes {
    // main tabs
    const val TAB_HOME = "home"
    const val TAB_FLYER = "flyer"
    const val TAB_OFFERS = "offers"
    const val TAB_GROCERY = "grocery"
    const val TAB_LISTS = "lists"

    const val DIALOG = "dialog"
    const val ONBOARDING = "onboarding"
    const val LOGIN = "login"
    const val CREATE = "create"
    const val RESET = "reset"

    // others
    const val FAVOURITE_RECIPE_LIST = "favourite_recipes"
    const val CURATED_LIST = "curatedlist"
    const val MEAL_PLANNER = "meal_planner"
    const val RECIPE_LIST = "recipe_list"
    const val RECIPE_DETAILS = "recipe_details"
    const val PRODUCT_DETAILS = "product_details"
    const val PRODUCT_SEARCH = "search_products"
    const val PRODUCT_SEARCH_RESULT = "product_search_result"
    const val SEARCH_SORT = "sort"
    const val SEARCH_FILTER = "filter"
    const val CART = "cart"
    const val STORE_LOCATOR = "store_locator"
    const val MY_OFFERS = "my_offers"
    const val STAMPS = "stamps"
    const val REDEEM = "redeem"
    const val PANTRY_ITEMS = "pantry_items"
    const val ABOUT = "about"
    const val PRIVACY_SETTINGS = "privacy_settings"
    const val PRIVACY_SETTINGS_INVITE = "privacy_settings_invite"
    const val CONTACT_US = "contact_us"
    const val VOILA_SSO = "voila_sso"
    const val ALL_FLYERS = "all_flyers"
    const val RICARDO = "ricardo"
    const val PROMOTIONS = "promotions"
    const val CAROUSEL = "carousel"
    const val CAROUSEL_PREFERENCES = "carousel_preferences"
    const val CAROUSEL_APPLY_PREFERENCES = "carousel_apply_preferences"
    const val PERSONALIZED_FLYER = "personalized_flyer"
    const val ADMIN_PANEL = "admin_panel"
    const val ORDER_DETAILS = "order_details"
    const val ORDER_HISTORY = "order_history"
    const val SHOPPING_LISTS = "shopping_lists"
    const val SHOPPING_LIST_CREATION = "shopping_list_creation"
    const val PREFERENCE_CENTER = "preference_center"
    const val LOYALTY_CARD_LINKING = "loyalty_card_linking"
    const val GIFTING = "gifting"
    const val MORE = "more"

    const val SECTION_PICKER = "section_picker"

    // get the first segment of a route
    fun getRootSegment(route: String) = getSegments(route).getOrElse(0) { "" }

    // get the segment at a specific index
    fun getSegmentAt(index: Int, route: String): String =
        getSegments(route).let { if (it.size <= index) "" else it[index] }

    // get the segment after the supplied segment
    fun getSegmentAfter(route: String, segment: String): String? {
        val segments = getSegments(route)
        // Only the first occurrence of segment counts. For segments [recipe_details, 42] and
        // segment recipe_details the result is 42. A missing segment, one in last place, or one
        // followed by an empty segment gives null.
        return segments.indexOf(segment)
            .takeIf { it != -1 }
            ?.let { index ->
                segments.getOrNull(index + 1).takeIf { it?.isNotEmpty() == true }
            }
    }

    // compare the root segment to the segment supplied
    fun rootMatches(segment: String, route: String) = segment == getRootSegment(route)

    // check if segment exists in the route
    fun containsSegment(segment: String, route: String) = getSegments(route).contains(segment)

    // return a params from a route
    fun getParam(route: String, param: String): String? = getQueryParams(route)[param]
    /**
     * Only a value equal to "true", ignoring case, gives true; a missing key or any other text
     * gives false.
     */
    fun getParamBoolean(route: String, param: String): Boolean = getQueryParams(route)[param]?.toBoolean() ?: false
    /**
     * A present value that is not a whole number makes toInt throw NumberFormatException instead
     * of returning null.
     */
    fun getParamInt(route: String, param: String): Int? = getQueryParams(route)[param]?.toInt()
    /**
     * Unlike getParam, which returns the raw text, this decodes percent-escapes in the value.
     */
    fun getParamString(route: String, param: String): String? = getQueryParams(route)[param]?.decodeURLPart()

    /**
     * An empty route yields no segments without building a Url.
     */
    private fun getSegments(url: String) =
        url.takeUnless { it.isEmpty() }?.let {
            // A path that starts with "/" splits into an empty first element, and getRootSegment
            // then returns an empty string.
            Url(it).encodedPath.split("/")
        } ?: emptyList()

    private fun getQueryParams(url: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Only the text between the first and second "?" is read as the query.
        val query = url.split("?")
        if (query.size > 1) {
            val values = query[1].split("&")
            values.forEach {
                // The value is only the text up to the next "=". For example, "cart?id=7&open"
                // gives id mapped to 7 and open mapped to an empty string.
                val pair = it.split("=")
                val key = pair[0]
                val value = if (pair.size > 1) pair[1] else ""
                // A repeated key keeps the last value seen.
                map[key] = value
            }
        }
        return map
    }
}
