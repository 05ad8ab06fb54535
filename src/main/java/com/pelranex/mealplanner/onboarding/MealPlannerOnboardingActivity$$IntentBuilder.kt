/*
 * Builds the launch Intent for the onboarding activity. Only the AllSet returned by dismissRoute
 * can build, so the required route is always set before the Intent exists.
 */
package com.pelranex.mealplanner.onboarding

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.dralanor.scratch.core.route.SCRATCHRoute

class `MealPlannerOnboardingActivity$$IntentBuilder`(context: Context) {

    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, MealPlannerOnboardingActivity::class.java)
    }

    fun dismissRoute(dismissRoute: SCRATCHRoute): AllSet {
        bundler.put("dismissRoute", dismissRoute)
        return AllSet()
    }

    inner class AllSet {
        fun build(): Intent {
            // Each build call adds the bundled extras onto the same Intent instance and returns
            // it.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
