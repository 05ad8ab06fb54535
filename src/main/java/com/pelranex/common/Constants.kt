/*
 * Holds shared constants: an auth header name, two date format patterns, a fixed time zone, and
 * two string keys for meal planner flags.
 */
package com.pelranex.common

interface Constants {

    companion object {
        const val QUEBEC = "QUEBEC"
        const val X_AUTH_HEADER = "X-Auth"

        const val ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ"

        const val ISO_8601_PRISMIC = "yyyy-MM-dd'T'HH:mm:ss+SSSS"

        const val PELRANEX_TIMEZONE = "America/Toronto"

        const val MEAL_PLANNER_HOME_HEADER_HIDDEN = "mealPlannerHomeHeader_hidden"
        const val MEAL_PLANNER_ONBOARDING_SHOWN = "mealPlannerOnboarding_shown"

    }
}
