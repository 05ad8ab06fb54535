/*
 * Maps a Java locale to the app's Locale: the language "fr" gives FR, and anything else gives EN.
 */
package com.pelranex.common.services

import com.pelranex.common.model.Locale

fun java.util.Locale.getPelranexLocale(): Locale {
    return if (language == "fr") Locale.FR else Locale.EN
}
