/*
 * Opens the private SharedPreferences file and exposes it both as observable settings and as
 * coroutine flow settings. The init block reads FJApplication.instance, so
 * FJApplication.initialize must run before first access, or the lateinit read throws.
 */
package com.pelranex.foodjourney.common.bootstrap

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.coroutines.toFlowSettings

object FJBootstrap {

    val observableSettings: ObservableSettings
    val flowSettings: FlowSettings

    init {

        val sharedPreferences = FJApplication.instance.context.getSharedPreferences(
            "pelranex_prefs", Context.MODE_PRIVATE
        )
        observableSettings = SharedPreferencesSettings(sharedPreferences)

        flowSettings = observableSettings.toFlowSettings()
    }
}
