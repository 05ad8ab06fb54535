/*
 * Carries the products, source, dialog type and optional details for a Voilà transfer as one
 * serializable value. It turns that value into a JSON string and back, so it can be passed along
 * as navigation data.
 */
package com.pelranex.common.viewmodels.voila.transfer

import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.model.voila.VoilaDialogType

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class VoilaTransferNavigationData(
    val products: List<VoilaTransferProductNavigationData>,
    val source: TransferShoppingCartToVoilaSource,
    val type: VoilaDialogType,
    val typeData: String?,
    val postalCode: String?
) {
    /**
     * Uses the default Json configuration, so the null typeData or postalCode are still written
     * out explicitly as null.
     */
    fun toJson() = Json.encodeToString(value = this)

    companion object {
        // Malformed JSON or unknown keys make this throw a serialization exception instead of
        // returning null.
        fun fromJson(json: String) = Json.decodeFromString<VoilaTransferNavigationData>(json)
    }
}
