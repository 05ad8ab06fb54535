/*
 * Serializable near match keyed by its raw SKU. It carries the mapped id and price as text, a name
 * for each language, and a quantity that decodes as 1 when absent.
 */
package com.pelranex.common.model.voila.matchToVoilaProduct

import com.pelranex.common.model.Locale
import kotlinx.serialization.Serializable

/**
 * A product of the list that Voila sells only as a near match ([mappedId], at [mappedPrice]).
 */
@Serializable
data class VoilaNearMatchProduct(
    val rawSku: String,
    val mappedId: String,
    val mappedPrice: String,
    val englishProductName: String,
    val frenchProductName: String,
    val quantity: Int = 1
) {
    /**
     * Always equal to rawSku.
     */
    val identifier: String get() = rawSku

    /** The product's name in [locale]'s language. */
    fun name(locale: Locale): String = when (locale) {
        Locale.FR -> frenchProductName
        Locale.EN -> englishProductName
    }
}
