/*
 * Builds an explicit Intent for RecipeListActivity; build copies the bundler's extras into it and
 * returns that same intent instance.
 */
package com.pelranex.recipe

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `RecipeListActivity$$IntentBuilder`(context: Context)
{
    private val intent: Intent = Intent(context, RecipeListActivity::class.java)
    private val bundler: Bundler = Bundler.create()

    fun build(): Intent
    {
        intent.putExtras(bundler.get())
        return intent
    }
}
