/*
 * Keeps one process-wide Android Context; initialize must run before anything reads instance.
 */
package com.pelranex.foodjourney.common.bootstrap

import android.content.Context

class FJApplication(
    val context: Context,
) {
    companion object {
        lateinit var instance: FJApplication

        fun initialize(context: Context) {
            instance = FJApplication(context)
        }
    }
}
