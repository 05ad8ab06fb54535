/*
 * Fetches the killswitch decision for this app version over HttpURLConnection, parses it into a
 * Killswitch, and turns it into an AlertDialog. engage() builds the URL from the package's version
 * name, runs fetch() and parse() on the IO dispatcher, and throws KillswitchException for any
 * failure. showDialog() then takes that result and an Activity.
 */
package com.dralanor.killswitch

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Asks the killswitch service whether this version of the app may run, and tells the user when it
 * may not.
 *
 * The service answers GET `<baseUrl>/<apiKey>?platform=android&version=<versionName>` with
 * `{"action": "ok" | "alert" | "kill", "message": "...", "storeUrl": "..."}`. "alert" shows the
 * message once; "kill" shows it in a dialog that cannot be dismissed, whose button opens the
 * store page (or closes the app when there is none).
 */
object AndroidKillswitch {
    enum class Action { OK, ALERT, KILL }

    class Killswitch(val action: Action, val message: String?, val storeUrl: String?)

    /**
     * Ten seconds for connecting and, separately, ten for reading.
     */
    private const val TIMEOUT_MS = 10_000

    @JvmStatic
    @Throws(KillswitchException::class)
    suspend fun engage(apiKey: String, context: Context, baseUrl: String): Killswitch = withContext(Dispatchers.IO) {
        // The version is empty when the package info cannot be read or has no version name, which
        // gives "version=" in the query.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (exception: Exception) {
            ""
        }
        // Trailing slashes on the base are dropped so that one slash joins it to the key.
        // URLEncoder form-encodes its input, so a version "1.2 beta" is sent as "1.2+beta".
        val url = baseUrl.trimEnd('/') + "/" + URLEncoder.encode(apiKey, "UTF-8") +
            "?platform=android&version=" + URLEncoder.encode(version, "UTF-8")
        parse(fetch(url))
    }

    @JvmStatic
    @Throws(KillswitchException::class)
    fun parse(body: String): Killswitch {
        try {
            val json = JSONObject(body)
            // optString gives an empty string for a missing key, so a missing action counts as
            // unknown. Matching is case-insensitive, so "KILL" also works.
            val action = when (json.optString("action").lowercase()) {
                "ok" -> Action.OK
                "alert" -> Action.ALERT
                "kill" -> Action.KILL
                else -> throw KillswitchException("Unknown killswitch action in: $body")
            }
            // An empty or missing message or store URL becomes null.
            return Killswitch(action, json.optString("message").ifEmpty { null }, json.optString("storeUrl").ifEmpty { null })
        } catch (exception: JSONException) {
            // Only JSON errors are wrapped here; the unknown-action exception passes through
            // unchanged.
            throw KillswitchException("Unreadable killswitch response", exception)
        }
    }

    /**
     * Shows nothing for [Action.OK]; the dialog uses the given theme.
     */
    @JvmStatic
    fun showDialog(killswitch: Killswitch, activity: Activity, theme: Int) {
        if (killswitch.action == Action.OK || activity.isFinishing) {
            return
        }
        // A null message gives a dialog with only its button.
        val builder = AlertDialog.Builder(activity, theme).setMessage(killswitch.message)
        if (killswitch.action == Action.ALERT) {
            builder.setPositiveButton(android.R.string.ok, null)
        } else {
            // Back and outside taps cannot dismiss it. The button opens the store page when one is
            // known, then calls finishAffinity in either case.
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                if (killswitch.storeUrl != null) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(killswitch.storeUrl)))
                }
                activity.finishAffinity()
            }
        }
        builder.show()
    }

    private fun fetch(url: String): String {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                // Any status outside 200 to 299, such as 304 or 500, fails.
                if (connection.responseCode !in 200..299) {
                    throw KillswitchException("Killswitch service answered " + connection.responseCode)
                }
                // Reads the whole body as UTF-8 and closes the reader afterwards.
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        } catch (exception: IOException) {
            // Only IOExceptions are wrapped; the status exception thrown above is not one, so it
            // leaves unchanged after the disconnect.
            throw KillswitchException("Killswitch service unreachable", exception)
        }
    }
}
