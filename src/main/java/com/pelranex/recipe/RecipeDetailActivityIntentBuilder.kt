/*
 * Builds the Intent that opens RecipeDetailActivity. Setting route is the only step and returns
 * AllSet, whose build copies the bundled route into the intent.
 */
package com.pelranex.recipe

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `RecipeDetailActivity$$IntentBuilder`(context: Context) {

    private val bundler: Bundler = Bundler.create()

    private val intent: Intent = Intent(context, RecipeDetailActivity::class.java)

    fun route(route : String): AllSet {
        bundler.put("route", route)
        return AllSet()
    }

    inner class AllSet {

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }

    }

}
