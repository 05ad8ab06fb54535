/*
 * Adapts the Gigya Android SDK to the GigyaSDKWrapperV2 interface. Screen sets report through a
 * ScreenSetCallback, with each plugin event forwarded and logged-in accounts converted to
 * CommonGigyaUser. Meanwhile send, getAccount and setAccount wrap the SDK's callbacks in
 * suspendCoroutine, so callers await a single result or a GigyaException. Each call fetches the
 * SDK singleton afresh, so this class holds no state of its own.
 */
package com.pelranex.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaPluginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent
import com.google.gson.Gson
import com.pelranex.account.login.PelranexGigyaAccount
import com.pelranex.account.login.toCommonGigyaUser
import com.pelranex.common.gigya.GigyaException
import com.pelranex.common.gigya.GigyaSDKWrapperV2
import com.pelranex.common.gigya.ScreenSetCallback
import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GigyaSDKWrapperV2Impl : GigyaSDKWrapperV2 {

    /**
     * Always fetches the SDK singleton typed to PelranexGigyaAccount, so every callback below
     * receives that account type.
     */
    private fun getGigyaInstance() = Gigya.getInstance(PelranexGigyaAccount::class.java)

    override fun initialize(apiKey: String, apiDomain: String) {
        getGigyaInstance().init(apiKey, apiDomain)
    }

    override fun isLoggedIn(): Boolean {
        return getGigyaInstance().isLoggedIn
    }

    override fun showScreenSet(
        name: String,
        parameters: Map<String, Any?>,
        source: Any?,
        callback: ScreenSetCallback
    ) {
        // Logs the screen-set name and its parameters to standard output before the screen set is
        // shown.
        println("Gigya - showScreenSet $name")
        println("Gigya - parameters $parameters")
        // The SDK receives a mutable copy of the parameters, so changes made on the SDK side do
        // not reach the caller's map.
        getGigyaInstance()
            .showScreenSet(
                name,
                true,
                parameters.toMutableMap(),
                object : GigyaPluginCallback<PelranexGigyaAccount>() {
                    // Only the event map of a plugin event is forwarded to the callback; the event
                    // object itself goes no further.
                    override fun onAfterSubmit(event: GigyaPluginEvent) {
                        callback.onAfterSubmit(event.eventMap)
                    }

                    override fun onLogin(account: PelranexGigyaAccount) {
                        callback.onLogin(account.toCommonGigyaUser())
                    }

                    override fun onLogout() {
                        callback.onLogout()
                    }

                    override fun onCanceled() {
                        callback.onCanceled()
                    }

                    // The hide event and reason are dropped; the callback only learns that the
                    // screen set was hidden.
                    override fun onHide(event: GigyaPluginEvent, reason: String?) {
                        callback.onHide()
                    }

                    override fun onAfterScreenLoad(event: GigyaPluginEvent) {
                        callback.onAfterScreenLoad(event.eventMap)
                    }
                }
            )
    }

    /**
     * Suspends until the SDK calls back. A success with a null response resumes with an empty map.
     * An error resumes with a GigyaException carrying the SDK's code and message, either of which
     * may be null.
     */
    override suspend fun send(apiName: String, parameters: Map<String, Any?>): Map<String, Any?> {
        return suspendCoroutine { continuation ->
            getGigyaInstance().send(
                apiName,
                parameters,
                object : GigyaCallback<GigyaApiResponse>() {
                    override fun onSuccess(response: GigyaApiResponse?) {
                        continuation.resume(response?.asMap() ?: emptyMap())
                    }

                    override fun onError(error: GigyaError?) {
                        continuation.resumeWithException(
                            GigyaException(error?.errorCode, error?.localizedMessage)
                        )
                    }
                }
            )
        }
    }

    /**
     * Resumes with the converted account only when the SDK returns an account with a non-null uid.
     * A null account or a missing uid fails with a GigyaException that has no code or message,
     * while SDK errors fail with their code and message.
     */
    override suspend fun getAccount(invalidateCache: Boolean): CommonGigyaUser {
        return suspendCoroutine { continuation ->
            getGigyaInstance()
                .getAccount(
                    invalidateCache,
                    object : GigyaCallback<PelranexGigyaAccount>() {
                        override fun onSuccess(account: PelranexGigyaAccount?) {
                            if (account?.uid != null) {
                                continuation.resume(account.toCommonGigyaUser())
                            } else {
                                continuation.resumeWithException(GigyaException())
                            }
                        }

                        override fun onError(error: GigyaError?) {
                            continuation.resumeWithException(
                                GigyaException(error?.errorCode, error?.localizedMessage)
                            )
                        }
                    }
                )
        }
    }

    override suspend fun setAccount(parameters: Map<String, Any?>): CommonGigyaUser {
        return suspendCoroutine { continuation ->
            // Nested maps are sent as JSON strings
            val cleanedParameters =
                parameters.map { (key, value) ->
                    val newValue = if (value is Map<*, *>) Gson().toJson(value) else value
                    // Example: a value mapOf("city" to "x") becomes the string {"city":"x"}, while
                    // a value 3 stays the number 3; only top-level values that are maps are
                    // converted, each with a new Gson instance.
                    key to newValue
                }
                    .toMap()
            getGigyaInstance()
                .setAccount(
                    cleanedParameters,
                    object : GigyaCallback<PelranexGigyaAccount>() {
                        override fun onSuccess(response: PelranexGigyaAccount?) {
                            // Unlike getAccount, any non-null account counts as success here, even
                            // one without a uid.
                            if (response != null) {
                                continuation.resume(response.toCommonGigyaUser())
                            } else {
                                continuation.resumeWithException(GigyaException())
                            }
                        }

                        override fun onError(error: GigyaError?) {
                            continuation.resumeWithException(
                                GigyaException(error?.errorCode, error?.localizedMessage)
                            )
                        }
                    }
                )
        }
    }

    /**
     * Resumes as soon as the SDK's logout() call returns; no callback is passed, so the caller
     * waits for nothing beyond that synchronous call.
     */
    override suspend fun logout() {
        suspendCoroutine { continuation ->
            getGigyaInstance().logout()
            continuation.resume(Unit)
        }
    }
}
