/*
 * Top-level predicates, exposed to Java as GigyaRepositoryImplKt, classifying navigation data and
 * user state.
 */
@file:JvmName("GigyaRepositoryImplKt")

package com.pelranex.common.gigya

import com.pelranex.common.model.gigya.CommonAccountDeletionStatus
import com.pelranex.common.model.gigya.CommonGigyaUser

/**
 * True only for the six listed preference and profile-update cases; anything else is false.
 */
fun GigyaNavigationData.isProfileUpdate(): Boolean = when (this) {
    is GigyaNavigationData.FoodInterestsPreferences,
    is GigyaNavigationData.LifestylePreferences,
    is GigyaNavigationData.EmailPreferences,
    is GigyaNavigationData.OtherEmailPreferences,
    is GigyaNavigationData.ProfileUpdate,
    is GigyaNavigationData.ShoppingPreferences -> true
    else -> false
}

fun CommonGigyaUser.isDeleted(): Boolean {
    return when (this) {
        // Unset users count as not deleted; values match on CLOSED or PENDING status.
        CommonGigyaUser.NotSet -> false
        is CommonGigyaUser.Value -> accountDeletionStatus == CommonAccountDeletionStatus.CLOSED || accountDeletionStatus == CommonAccountDeletionStatus.PENDING
    }
}
