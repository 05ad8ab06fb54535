package com.pelranex.common.user

import com.pelranex.common.http.overture.model.OvertureCustomer
import com.pelranex.common.recipes.model.DietCommon

/**
 * Maps the customer into a profile, using empty or default values for missing fields.
 */
val OvertureCustomer.toProfile: OvertureProfile
    get() {
        // The whole property bag may be null, so every field read from it falls back on its own.
        val propertyBag = this.propertyBag
        // Missing strings become "", so an empty identifier or email means the customer lacked it,
        // not that it was cleared.
        return OvertureProfile.Value(
            identifier = this.id ?: "",
            firstName = this.firstName ?: "",
            lastName = this.lastName ?: "",
            email = this.email ?: "",
            accountType = propertyBag?.accountType ?: "",
            notificationsEnabled = propertyBag?.notificationsEnabled?.value ?: false,
            preferredSubstitutionOption = propertyBag?.defaultSubstitutionPreference,
            diet = propertyBag?.diet ?: DietCommon.NONE,
            sceneCardNumber = propertyBag?.sceneCardNumber,
        )
    }
