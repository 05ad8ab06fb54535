// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. There is no Remote Config server: it answers from the defaults that the app sets from its
// XML resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>), and a fetch fails.
package com.google.firebase.remoteconfig

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val values = LinkedHashMap<String, FirebaseRemoteConfigValue>()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(values) { LinkedHashMap(values) }

    // With no server to fetch from, the fetch interval has nothing to pace.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        // The Firebase library reads defaults through its FirebaseApp's context, but this stub has
        // none, so it finds the running application by reflection and fails the task when that
        // lookup gives nothing.
        val application = currentApplication()
            ?: return Tasks.forException(IllegalStateException("No application to read defaults from"))
        return try {
            val defaults = readDefaults(application, resourceId)
            synchronized(values) {
                values.clear()
                defaults.forEach { (key, value) -> values[key] = FirebaseRemoteConfigValue(value) }
            }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("No Remote Config server in this build; the defaults stay active"))

    private fun readDefaults(application: Application, resourceId: Int): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        application.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) result[key!!] = value.orEmpty()
                        tag = null
                    }
                }
            }
        }
        return result
    }

    companion object {
        internal val instance by lazy { FirebaseRemoteConfig() }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value
}

class FirebaseRemoteConfigSettings private constructor(private val minimumFetchIntervalInSeconds: Int) {
    class Builder {
        var minimumFetchIntervalInSeconds: Int = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
