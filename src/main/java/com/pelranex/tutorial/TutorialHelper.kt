/*
 * Creates the tutorial launch intent with the tutorialPages array and keeps a has-seen flag in a
 * private preference file. hasSeenTutorial reads that flag and returns false when it was never
 * written.
 */
package com.pelranex.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelranex.Henson
import com.pelranex.R

object TutorialHelper {
    private const val PREFS_TUTORIAL = "prefs_tutorial"
    private const val PREF_HAS_SEEN_TUTORIAL = "has_seen_tutorial"

    fun getTutorialActivityIntent(activity: Activity): Intent = Henson.with(activity)
        .gotoTutorialActivity()
        .pageListArrayRes(R.array.tutorialPages)
        .also {
            // Requesting the intent marks the tutorial as seen, whether or not the intent is then
            // started. The apply call writes the flag asynchronously.
            flagAsSeen(activity, PREF_HAS_SEEN_TUTORIAL)
        }
        .build()

    fun hasSeenTutorial(context: Context)
            = context.getSharedPreferences(PREFS_TUTORIAL, Context.MODE_PRIVATE)
        .getBoolean(PREF_HAS_SEEN_TUTORIAL, false)

    private fun flagAsSeen(activity: Activity, flag: String) {
        activity.getSharedPreferences(PREFS_TUTORIAL, Context.MODE_PRIVATE).edit().putBoolean(flag, true).apply()
    }
}
