package com.pelranex.common.extensions

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.soywiz.klock.KlockLocale

private val pelranexKlockDefault = AtomicReference<KlockLocale>(KlockLocale.english)

var KlockLocale.Companion.pelranexDefault: KlockLocale
    get() = pelranexKlockDefault.value
    set(value) {
        // Stored before the klock default is set, so the getter reflects the new value even if
        // the klock default is set later.
        pelranexKlockDefault.setOrThrow(value)
        default = value
    }
