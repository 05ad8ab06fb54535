/*
 * Converts a service-layer Gigya user into the common model. The shared not-set instance becomes
 * NotSet and any other user becomes a Value. Two private helpers map the nested loyalty record and
 * the deletion status along the way.
 */
package com.pelranex.util

import com.pelranex.common.model.gigya.CommonAccountDeletionStatus
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.service.gigya.AccountDeletionStatus
import com.pelranex.service.gigya.GigyaUser

/**
 * The check uses identity (===), so only the exact instance returned by notSet() maps to NotSet;
 * an equal-looking copy goes down the Value path.
 */
fun GigyaUser.toCommonType(): CommonGigyaUser = if (this === GigyaUser.notSet()) CommonGigyaUser.NotSet else {
    // Every field except loyalty and accountDeletionStatus is asserted with !!, so a null in any
    // of them throws NullPointerException. A missing deletion status falls back to NONE.
    CommonGigyaUser.Value(
        identifier = identifier()!!,
        identifierSignature = identifierSignature()!!,
        identifierSignatureTimestamp = identifierSignatureTimestamp()!!,
        email = email()!!,
        airMilesNumber = airMilesNumber()!!,
        postalCode = postalCode()!!,
        createdTimestamp = createdTimestamp()!!,
        customerId = customerId()!!,
        firstName = firstName()!!,
        lastName = lastName()!!,
        preferredStoreNumber = preferredStoreNumber()!!,
        voilaPostalCodeChecked = voilaPostalCodeChecked()!!,
        voilaInServiceArea = voilaInServiceArea()!!,
        loyalty = loyalty()?.toCommon(),
        loginProvider = loginProvider()!!,
        accountDeletionStatus = accountDeletionStatus()?.toCommon() ?: CommonAccountDeletionStatus.NONE
    )
}

/**
 * Matches by constant name, so valueOf throws IllegalArgumentException if the common enum has no
 * constant with the same name.
 */
private fun AccountDeletionStatus.toCommon(): CommonAccountDeletionStatus =
    CommonAccountDeletionStatus.valueOf(name)

// A loyalty account without a card number is treated as absent
private fun GigyaUser.Loyalty.toCommon(): CommonGigyaUser.Value.Loyalty? =
    if (!cardNumber().isNullOrBlank()) {
        CommonGigyaUser.Value.Loyalty(id(), enrollmentStatus(), linkedStatus(), cardNumber())
    } else null
