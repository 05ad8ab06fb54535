/*
 * Builds the launch Intent for TutorialActivity in two steps. pageListArrayRes stores the value in
 * a Bundler and returns AllSet, and only AllSet offers build.
 */
package com.pelranex.tutorial

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `TutorialActivity$$IntentBuilder`(context: Context) {

    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, TutorialActivity::class.java)

    fun pageListArrayRes(pageListArrayRes: Int): AllSet {
        bundler.put("pageListArrayRes", pageListArrayRes)
        return AllSet()
    }

    /**
     * Every AllSet shares the outer intent field, so repeated builds extend and return the same
     * Intent object.
     */
    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
