/*
 * Sorts a total in minutes into four back-to-back ranges, each with a slug, inclusive bounds and a
 * localized display name.
 */
package com.pelranex.foodjourney.common.models

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.pelranex.foodjourney.common.localization.KWordTranslation

enum class CookingTimePreference(
    val slug: String,
    val minMinutes: Int,
    val maxMinutes: Int?
) {
    UNDER_30("under_30", 0, 29),
    BETWEEN_30_45("30_45", 30, 45),
    BETWEEN_45_60("45_60", 46, 60),
    OVER_60("over_60", 61, null);

    /**
     * Both bounds are inclusive, and a null max leaves the range open. For example, 45 matches
     * only BETWEEN_30_45, because BETWEEN_45_60 starts at 46. Negative totals match no range.
     */
    fun contains(totalMinutes: Int): Boolean {
        return totalMinutes >= minMinutes && (maxMinutes == null || totalMinutes <= maxMinutes)
    }

    /**
     * The exhaustive when maps each constant to its own translation key, so a new constant needs a
     * new branch here.
     */
    fun getDisplayName(i18N: I18N): String {
        return when (this) {
            UNDER_30 -> i18N.get(KWordTranslation.COOKING_TIME_RANGE_UNDER_30)
            BETWEEN_30_45 -> i18N.get(KWordTranslation.COOKING_TIME_RANGE_30_TO_45)
            BETWEEN_45_60 -> i18N.get(KWordTranslation.COOKING_TIME_RANGE_45_TO_60)
            OVER_60 -> i18N.get(KWordTranslation.COOKING_TIME_RANGE_OVER_60)
        }
    }
}
