/*
 * Converts a Locale to and from the strings other parts expect: a translated display name, or
 * fixed language and culture codes.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.model.Locale.EN
import com.pelranex.common.model.Locale.FR

/**
 * Compares against each locale's name as translated by i18N, so a match depends on the current
 * translations; an unmatched name throws IllegalStateException.
 */
fun localeFromDisplayName(displayName: String, i18N: I18N): Locale =
    when (displayName) {
        i18N[Locale.EN.toDisplayNameKey] -> Locale.EN
        i18N[Locale.FR.toDisplayNameKey] -> Locale.FR
        else -> error("Invalid locale display name $displayName")
    }

/**
 * Each when here has no else branch, so a new Locale value needs a branch in every property.
 */
val Locale.toGigya: String
    get() = when (this) {
        EN -> "en-ca"
        FR -> "fr"
    }

val Locale.toAcceptLanguage: String
    get() = when (this) {
        EN -> "en_US"
        FR -> "fr_CA"
    }

val Locale.toDisplayNameKey: KWordTranslation
    get() = when (this) {
        EN -> KWordTranslation.LANGUAGE_ENGLISH
        FR -> KWordTranslation.LANGUAGE_FRENCH
    }

val Locale.toCulture: String
    get() = when (this) {
        EN -> "en-CA"
        FR -> "fr-CA"
    }

val Locale.toPrismicLang: String
    get() = when (this) {
        EN -> "en-CA"
        FR -> "fr-CA"
    }
