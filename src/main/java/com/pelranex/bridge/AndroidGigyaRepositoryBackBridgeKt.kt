/*
 * Maps the common Gigya user, loyalty and account deletion status types onto the core service
 * types; the user mapping delegates to the other two for its nested fields.
 */
@file:JvmName("AndroidGigyaRepositoryBackBridgeKt")

package com.pelranex.bridge

import com.pelranex.common.model.gigya.CommonAccountDeletionStatus
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.service.gigya.AccountDeletionStatus
import com.pelranex.service.gigya.GigyaUser
import com.pelranex.service.gigya.GigyaUserImpl

fun CommonGigyaUser.toCore(): GigyaUser = when (this) {
    // NotSet maps to the core notSet user; a Value is copied field by field, with loyalty mapped
    // only when present and left null otherwise.
    CommonGigyaUser.NotSet -> GigyaUser.notSet()
    is CommonGigyaUser.Value -> GigyaUserImpl.builder()
        .identifier(identifier)
        .identifierSignature(identifierSignature)
        .identifierSignatureTimestamp(identifierSignatureTimestamp)
        .email(email)
        .airMilesNumber(airMilesNumber)
        .postalCode(postalCode)
        .createdTimestamp(createdTimestamp)
        .customerId(customerId)
        .firstName(firstName)
        .lastName(lastName)
        .preferredStoreNumber(preferredStoreNumber)
        .voilaPostalCodeChecked(voilaPostalCodeChecked)
        .voilaInServiceArea(voilaInServiceArea)
        .loyalty(loyalty?.toCore())
        .loginProvider(loginProvider)
        .accountDeletionStatus(accountDeletionStatus.toCore())
        .build()
}

fun CommonGigyaUser.Value.Loyalty.toCore(): GigyaUser.Loyalty {
    return GigyaUserImpl.LoyaltyImpl.builder()
        .id(id)
        .enrollmentStatus(enrollmentStatus)
        .linkedStatus(linkedStatus)
        .cardNumber(cardNumber)
        .build()
}

/**
 * Constants are matched by name, so valueOf throws IllegalArgumentException if the core enum lacks
 * a constant with the same name as the common one.
 */
fun CommonAccountDeletionStatus.toCore(): AccountDeletionStatus {
    return AccountDeletionStatus.valueOf(this.name)
}
