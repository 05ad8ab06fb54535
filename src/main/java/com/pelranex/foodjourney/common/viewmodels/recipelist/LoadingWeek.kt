/*
 * Internal enum of week-loading states, visible only within its module.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

internal enum class LoadingWeek {
    NONE, CURRENT_WEEK, NEXT_WEEK, PAST_WEEK
}
