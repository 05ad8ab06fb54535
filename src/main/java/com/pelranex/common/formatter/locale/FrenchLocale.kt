package com.pelranex.common.formatter.locale

import com.soywiz.klock.KlockLocale

/** Klock's own French locale (com.soywiz.klock.locale). */
val KlockLocale.Companion.french: KlockLocale
    get() = com.soywiz.klock.locale.FrenchKlockLocale
