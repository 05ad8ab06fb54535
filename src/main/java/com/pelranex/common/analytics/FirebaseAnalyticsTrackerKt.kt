/*
 * Maps a nullable Boolean to Firebase's numeric flag: 1L, 0L, or null.
 */
@file:JvmName("FirebaseAnalyticsTrackerKt")

package com.pelranex.common.analytics

internal val Boolean?.asFirebaseBoolean: Long?
    get() = when (this) {
        null -> null
        true -> 1L
        false -> 0L
    }
