/*
 * Optional SMS subscription state, carried in the sms field of VoilaData.
 */
package com.pelranex.account.login

data class VoilaSmsData(
    val isSubscribed: Boolean?,
    val smsCounter: Int?
)
