/*
 * Holds optional Voila account attributes, all nullable. The account mappings read only
 * preferredStoreNumber, postalCodeChecked and inServiceArea.
 */
package com.pelranex.account.login

data class VoilaData(
    val customerStatus: String?,
    val postalCodeChecked: Boolean?,
    val postalCode: String?,
    val subscriptionPostalCode: String?,
    val inServiceArea: Boolean?,
    val bannerCode: String?,
    val hasFullAccount: Boolean?,
    val preferredStoreNumber: Int?,
    val fullAccountCreated: String?,
    val brand: String?,
    val hasLiteAccount : Boolean?,
    val sms: VoilaSmsData?
)
