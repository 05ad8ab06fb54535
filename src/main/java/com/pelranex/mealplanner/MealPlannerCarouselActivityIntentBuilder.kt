/*
 * Builds the Intent that starts MealPlannerCarouselActivity: route() stores the required "route"
 * extra in a Bundler, and the AllSet it returns copies that bundle into the intent in build().
 */
package com.pelranex.mealplanner

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `MealPlannerCarouselActivity$$IntentBuilder`(context: Context) {

    private val intent: Intent
    private val bundler: Bundler

    init {
        bundler = Bundler.create()
        intent = Intent(context, MealPlannerCarouselActivity::class.java)
    }

    fun route(value: String): AllSet {
        bundler.put("route", value)
        return AllSet()
    }

    /**
     * Reachable only through route(), so build() cannot run before the route extra is set.
     */
    inner class AllSet {

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
