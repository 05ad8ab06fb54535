/*
 * Public enum offering two week choices: current and next.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

enum class WeeklyMenuOption {
    CURRENT_WEEK, NEXT_WEEK;
}
