/*
 * Defines the push notification categories and converts them to and from the category strings used
 * by Salesforce Marketing Cloud.
 */
package com.pelranex.common.notifications.model

enum class PushNotificationType {
    Orders, Flyers, Recipes, Offers, Store, MealPlanner;

    /**
     * Value for Salesforce Marketing Cloud
     */
    val sfmcValue: String get() = when (this) {
        Store -> "Store Events"
        MealPlanner -> "Tada"
        else -> toString()
    }

    /**
     * Lookup is not the inverse of sfmcValue: both "MyOffers" and "Flyers" give Flyers, and any
     * other string, including "Orders", gives null.
     */
    companion object {
        /**
         * Get a PushNotificationType from a SFMC value
         */
        fun fromSfmcValue(value: String): PushNotificationType? = when (value) {
            "MyOffers", "Flyers" ->
                Flyers
            "Store Events" ->
                Store
            "Offers" ->
                Offers
            "Recipes" ->
                Recipes
            "Tada" ->
                MealPlanner
            else ->
                null
        }
    }
}
