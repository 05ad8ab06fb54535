/*
 * Keeps the current consent in SharedPreferences and fans changes out to registered
 * ConsentGatedComponent listeners. Setting consent persists it, creates a random device id on the
 * first opt-in, then notifies listeners. getState exports both values as JSON. The listener set is
 * guarded by its own lock, and consent is volatile so that readers on other threads see the latest
 * write.
 */
package com.salesforce.marketingcloud.cdp.consent

import android.content.SharedPreferences
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import java.util.UUID
import org.json.JSONObject

private const val PREFS_KEY_CONSENT = "consent"

internal class ConsentManager(private val consentPreferences: SharedPreferences) {

    @Volatile
    public var consent: Consent = Consent.fromString(consentPreferences.getString(PREFS_KEY_CONSENT, Consent.PENDING.name))
        /**
         * The field is written first, so the opt-in check and the listeners see the new value. The
         * device id and the consent share one editor that is applied asynchronously before any
         * listener runs.
         */
        internal set(value) {
            field = value
            val editor = consentPreferences.edit()
            // A device id is only generated once the user has opted in
            if(consent == Consent.OPT_IN && deviceId == null) {
                val deviceId = UUID.randomUUID().toString()
                editor.putString("deviceId", deviceId)
                this.deviceId = deviceId
            }
            editor.putString(PREFS_KEY_CONSENT, consent.name)
            editor.apply()
            notifyConsentChanged(consent)

        }

    public val CONSENT_GATED_COMPONENTS: MutableSet<ConsentGatedComponent> = mutableSetOf()

    public var deviceId: String? = null
        private set

    init {
        CdpLogger.d(TAG){"${this::class.simpleName} initialized with Consent: $consent."}
        // This runs after the property initializers, so the stored device id is restored here. It
        // stays null until an opt-in has been set.
        deviceId = consentPreferences.getString("deviceId", null)
    }

    public fun addConsentListener(listener: ConsentGatedComponent) {
        synchronized(CONSENT_GATED_COMPONENTS) {
            CdpLogger.d(TAG){"addConsentListener($listener)"}
            CONSENT_GATED_COMPONENTS.add(listener)
        }
    }

    public fun removeConsentListener(listener: ConsentGatedComponent) {
        synchronized(CONSENT_GATED_COMPONENTS) {
            CONSENT_GATED_COMPONENTS.remove(listener)
        }
    }

    /**
     * PENDING is never broadcast, only logged as an error. Listeners run while the set's lock is
     * held, so other threads that add or remove listeners wait until the callbacks return.
     */
    public fun notifyConsentChanged(consent: Consent) {
        if (consent == Consent.PENDING)
            CdpLogger.e(TAG) { "Consent should not be set to $consent." }
        else
            synchronized(CONSENT_GATED_COMPONENTS) {
                for (consentGatedComponent in CONSENT_GATED_COMPONENTS)
                    consentGatedComponent.onConsentChanged(consent)
            }
    }

    public fun getState(): JSONObject{
        return JSONObject().apply {
            put("consent", consent.toString())
            // With org.json, a null deviceId removes the key, so it is omitted from the output.
            put("deviceId", deviceId)
        }
    }

    internal companion object{
        private const val TAG = "~!ConsentManager"
    }
}
