/*
 * Closed set of user-update payloads: loyalty card data, a postal code, or a deletion marker with
 * no data.
 */
package com.pelranex.common.gigya

sealed interface GigyaUserUpdateData {

    data class Loyalty(
        val cardNumber: String,
        val enrollmentStatus: String?,
    ) : GigyaUserUpdateData

    data class Voila(
        val postalCode: String,
    ) : GigyaUserUpdateData

    data object Delete : GigyaUserUpdateData
}
