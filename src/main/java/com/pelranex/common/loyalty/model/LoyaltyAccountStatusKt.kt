/*
 * Flags CLOSED and GHOST as unavailable; SUSPENDED, ENROLLED and DEFAULT are not.
 */
@file:JvmName("LoyaltyAccountStatusKt")

package com.pelranex.common.loyalty.model

val LoyaltyAccountStatus.isUnavailable: Boolean
    get() = when(this) {
        LoyaltyAccountStatus.CLOSED, LoyaltyAccountStatus.GHOST -> true
        else -> false
    }
