/*
 * Holds English and French text under en-CA and fr-CA keys and selects one by locale.
 */
package com.pelranex.common.lists.model

import com.pelranex.common.model.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalizableString(
    @SerialName("en-CA") val en: String = "",
    @SerialName("fr-CA") val fr: String = ""
) {

    fun value(locale: Locale): String = when (locale) {
        Locale.EN -> en
        Locale.FR -> fr
    }

}
