/*
 * Obtains and caches the CDP auth token for the SDK's Authenticator. refreshAuthTokenHeader posts
 * an authentication request built from the config and the consent manager's device id. It then
 * stores whatever token the response holds, clearing the cache when there is none, and reports a
 * deprovisioned tenant to the listener. The cached token lives in the given SharedPreferences
 * under authToken. getCachedTokenHeader returns it until deleteCachedToken or a tokenless refresh
 * removes it.
 */
package com.salesforce.marketingcloud.cdp.http

import android.content.SharedPreferences
import com.salesforce.marketingcloud.cdp.CdpConfig
import com.salesforce.marketingcloud.cdp.consent.ConsentManager
import com.salesforce.marketingcloud.cdp.getStringOrNull
import com.salesforce.marketingcloud.sfmcsdk.components.http.Authenticator
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Response
import org.json.JSONObject

class CdpAuthenticator
internal constructor(
    private val config: CdpConfig,
    private val networkManager: NetworkManager,
    private val networkPreferences: SharedPreferences,
    private val consentManager: ConsentManager,
    private val cdpAuthenticatorListener: CdpAuthenticatorListener
) : Authenticator() {

    companion object {
        const val TAG = "~!CdpAuthenticator"

        const val AUTH_HEADER_KEY = "authToken"
        const val KEY_AUTH_TOKEN = "authToken"
    }

    override fun refreshAuthTokenHeader(): Pair<String, String>? {
        val authToken: String?
        var newAuthTokenHeader: Pair<String, String>? = null

        // Without a device id, no request is sent and no header is returned, and the cached token
        // is left untouched.
        val deviceId = consentManager.deviceId ?: return null

        val authResponse: Response = networkManager.executeSync(CdpRequestHelper.generateAuthRequest(config, deviceId))
        authToken = parseAuthToken(authResponse)
        // The token is stored before the deprovision check, so a response without a token wipes
        // the previously cached one.
        storeAuthToken(authToken)

        if (isTenantDeprovisioned(authResponse)) {
            cdpAuthenticatorListener.onTenantDeprovisioned()
        }

        if (authToken != null) {
            newAuthTokenHeader = Pair(KEY_AUTH_TOKEN, authToken)
        }

        return newAuthTokenHeader
    }

    override fun deleteCachedToken() = storeAuthToken(null)

    override fun getCachedTokenHeader(): Pair<String, String>? =
        networkPreferences.getString(KEY_AUTH_TOKEN, null)
            ?.let { Pair(KEY_AUTH_TOKEN, it) }

    internal fun storeAuthToken(token: String?) {
        networkPreferences.edit().apply {
            if (token == null) remove(KEY_AUTH_TOKEN)
            else putString(KEY_AUTH_TOKEN, token)
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            apply()
        }
    }

    internal fun parseAuthToken(response: Response): String? {
        // A body that is not valid JSON makes the JSONObject constructor throw JSONException,
        // which is not caught here.
        val responseBody = response.body?.let { JSONObject(it) }
        return responseBody?.getStringOrNull("token")
    }

    private fun isTenantDeprovisioned(response: Response): Boolean {
        if (response.code == 401) {
            val responseBody = response.body?.let { JSONObject(it) }
            val errorCode = responseBody?.getStringOrNull("errorCode")
            if (errorCode == "APP_SOURCE_UNKNOWN") {
                return true
            }
        }
        return false
    }

    interface CdpAuthenticatorListener {
        fun onTenantDeprovisioned()
    }
}
