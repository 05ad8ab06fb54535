/*
 * Turns a nullable Boolean into an SFMC outcome: true gives "success"; false and null give
 * "failure".
 */
@file:JvmName("SFMCAnalyticsTrackerKt")

package com.pelranex.common.analytics

internal val Boolean?.asSuccessValue: String
    get() = if (this == true) {
        SFMCAnalyticsTracker.Companion.Value.success
    } else {
        SFMCAnalyticsTracker.Companion.Value.failure
    }
