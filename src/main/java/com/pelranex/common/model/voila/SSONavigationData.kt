/*
 * Plain, non-serializable holder of single sign-on account and URL values; the companion holds
 * string key constants.
 */
package com.pelranex.common.model.voila

data class SSONavigationData(
    val apiKey: String,
    val cldUrl: String,
    val redirectUrl: String,
    val accountUid: String,
    val accountUidSignature: String,
    val accountUidSignatureTimestamp: String,
) {
    companion object {
        const val KEY_API_KEY = "apiKey"
        const val KEY_REDIRECT_URL = "redirect_url"

        /**
         * These key strings differ in casing from the matching property names.
         */
        const val KEY_UID = "UID"
        const val KEY_UID_SIG = "UIDSig"
        const val KEY_UID_TIMESTAMP = "UIDTimestamp"
    }
}
