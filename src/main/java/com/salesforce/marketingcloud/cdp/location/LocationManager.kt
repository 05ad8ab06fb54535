/*
 * Persists at most one expiring location as JSON in a dedicated SharedPreferences file and hands
 * back only its coordinates. Saving is refused under opt-out consent, and invalid, expired or
 * empty input wipes the store instead. Reads also wipe an entry that no longer validates, so
 * getLocation and getState can write. A change of consent to opt-out clears the store.
 */
package com.salesforce.marketingcloud.cdp.location

import android.content.SharedPreferences
import com.salesforce.marketingcloud.cdp.consent.Consent
import com.salesforce.marketingcloud.cdp.consent.ConsentGatedComponent
import com.salesforce.marketingcloud.cdp.consent.ConsentManager
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import java.util.concurrent.TimeUnit
import org.json.JSONObject

internal class LocationManager(
    private val locationPreferences: SharedPreferences,
    private val consentManager: ConsentManager,
) : ConsentGatedComponent {
    /**
     * One editor is reused for every write, and each write ends with apply, which commits
     * asynchronously.
     */
    private val locationPreferencesEditor = locationPreferences.edit()

    internal fun getLocation(): Coordinates? {
        return getLocationFromStorage()?.let { Coordinates(it.latitude, it.longitude) }
    }

    internal fun saveLocationWithDuration(
        coordinates: Coordinates?,
        expiresIn: Long,
    ) {
        if (consentManager.consent == Consent.OPT_OUT) {
            CdpLogger.w(TAG) { "Can not save location because consent was ${consentManager.consent}." }
            return
        }
        // A null coordinate or an expiresIn of zero or less clears any stored location rather than
        // keeping the old one.
        coordinates?.takeIf { expiresIn > 0 }?.let {
            // Relative seconds become an absolute deadline: expiresIn 60 at a clock of 1,000,000
            // ms gives 1,060,000.
            val expirationTime: Long =
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn)
            Location(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                expirationTimestamp = expirationTime
            ).takeIf { it.isValid() }?.let { location ->
                CdpLogger.d(TAG) { "Location ${coordinates.latitude} and ${coordinates.longitude} was saved and expires in $expiresIn seconds." }
                locationPreferencesEditor.putString(Location.KEY_LOCATION, location.toJsonString())
                    .apply()
            } ?: run {
                // Reached for out-of-range coordinates such as latitude 91, and the previous entry
                // is removed as well.
                CdpLogger.w(TAG) { "Invalid coordinates ${coordinates.latitude} and ${coordinates.longitude} or location tracking expired." }
                clearLocationFromPrefs()
            }
        } ?: run {
            clearLocationFromPrefs()
        }
    }

    private fun getLocationFromStorage():Location? {
        return locationPreferences.getString(Location.KEY_LOCATION, null)?.let {
            Location.fromJsonString(it)?.takeIf {
                it.isValid()
            } ?: run {
                CdpLogger.w(TAG) { "Location was null, had invalid coordinates or location tracking expired." }
                clearLocationFromPrefs()
                null
            }
        }
    }

    private fun clearLocationFromPrefs() {
        CdpLogger.d(TAG) { "Removing location from storage." }
        // clear removes every key in this preferences file, not only the location entry.
        locationPreferencesEditor.clear().apply()
    }

    /**
     * Returns an empty object when no valid location is stored.
     */
    fun getState(): JSONObject {
        val location = getLocationFromStorage()

        return JSONObject().apply {
            location?.let {
                put(Location.KEY_LATITUDE, it.latitude)
                put(Location.KEY_LONGITUDE, it.longitude)
                put(Location.KEY_EXPIRATION, it.expirationTimestamp)
            }
        }
    }

    override fun onConsentChanged(consent: Consent) {
        when (consent) {
            // Other consent values leave the stored location in place.
            Consent.OPT_OUT -> clearLocationFromPrefs()
            else -> {}
        }
    }

    companion object{
        const val TAG = "~!LocationManager"
    }
}
