// Stand-in for the Salesforce Marketing Cloud SDK's behaviours (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves. The manager follows the app's activities: the first started
// activity is a foreground, the last stopped one a background, each resumed activity a screen
// entry, and a version name unlike the one last seen an app version change.
package com.salesforce.marketingcloud.sfmcsdk.components.behaviors

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.EnumSet

enum class BehaviorType {
    APPLICATION_FOREGROUNDED,
    APPLICATION_BACKGROUNDED,
    SCREEN_ENTRY,
    APP_VERSION_CHANGED,
}

sealed class Behavior(val type: BehaviorType, val appName: String?, val appVersion: String?) {
    class AppForegrounded(appName: String?, appVersion: String?) :
        Behavior(BehaviorType.APPLICATION_FOREGROUNDED, appName, appVersion)

    class AppBackgrounded(appName: String?, appVersion: String?) :
        Behavior(BehaviorType.APPLICATION_BACKGROUNDED, appName, appVersion)

    class ScreenEntry(val name: String, appName: String?, appVersion: String?) :
        Behavior(BehaviorType.SCREEN_ENTRY, appName, appVersion)

    class AppVersionChanged(val previousVersion: String?, appName: String?, appVersion: String?) :
        Behavior(BehaviorType.APP_VERSION_CHANGED, appName, appVersion)
}

interface BehaviorListener {
    fun onBehavior(behavior: Behavior)
}

class BehaviorManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    private val listeners = LinkedHashMap<BehaviorListener, EnumSet<BehaviorType>>()
    private var startedActivities = 0
    private val appName: String? = try {
        application.applicationInfo.loadLabel(application.packageManager).toString()
    } catch (e: Exception) {
        null
    }
    private val appVersion: String? = try {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
    private var pendingVersionChange: Behavior? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        val preferences = application.getSharedPreferences("sfmc_behaviors", Context.MODE_PRIVATE)
        val previous = preferences.getString(KEY_VERSION, null)
        if (previous != null && previous != appVersion) {
            pendingVersionChange = Behavior.AppVersionChanged(previous, appName, appVersion)
        }
        preferences.edit().putString(KEY_VERSION, appVersion).apply()
    }

    fun registerForBehaviors(types: EnumSet<BehaviorType>, listener: BehaviorListener) {
        synchronized(listeners) { listeners[listener] = EnumSet.copyOf(types) }
        pendingVersionChange?.takeIf { it.type in types }?.let { listener.onBehavior(it) }
    }

    fun unregisterForAllBehaviors(listener: BehaviorListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun emit(behavior: Behavior) {
        val targets = synchronized(listeners) { listeners.filterValues { behavior.type in it }.keys.toList() }
        targets.forEach { it.onBehavior(behavior) }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) emit(Behavior.AppForegrounded(appName, appVersion))
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) emit(Behavior.AppBackgrounded(appName, appVersion))
    }

    override fun onActivityResumed(activity: Activity) {
        emit(Behavior.ScreenEntry(activity.javaClass.simpleName, appName, appVersion))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val KEY_VERSION = "appVersion"
    }
}
