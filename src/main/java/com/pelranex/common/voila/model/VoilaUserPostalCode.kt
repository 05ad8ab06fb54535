/*
 * Postal code that is either absent or holds a String; a when-expression over it covers both
 * cases.
 */
package com.pelranex.common.voila.model

sealed class VoilaUserPostalCode {
    object NotAvailable : VoilaUserPostalCode()
    data class Value(val postalCode: String) : VoilaUserPostalCode()
}
