/*
 * Converts a PelranexGigyaAccount into two user models: the builder-based GigyaUser and the
 * CommonGigyaUser.Value data class. Both mappings read the same account fields. They replace
 * missing values with empty strings, zero or false. Scene loyalty data goes through a private
 * helper for each target, which returns null unless a card number is present.
 */
package com.pelranex.account.login

import com.pelranex.common.model.gigya.CommonAccountDeletionStatus
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.service.gigya.AccountDeletionStatus
import com.pelranex.service.gigya.GigyaUser
import com.pelranex.service.gigya.GigyaUserImpl

/**
 * A null createdTimestamp is passed to the builder unchanged, while the common mapping defaults it
 * to 0. A null accountDeletionStatus becomes NONE and never reaches AccountDeletionStatus.of.
 */
fun PelranexGigyaAccount.toGigyaUser(): GigyaUser {
    return GigyaUserImpl.builder()
        .identifier(uid.orEmpty())
        .identifierSignature(uidSignature.orEmpty())
        .identifierSignatureTimestamp(signatureTimestamp ?: 0)
        .email(profile?.email ?: "")
        .loginProvider(loginProvider.orEmpty())
        .accountDeletionStatus(accountDeletionStatus?.let {
            AccountDeletionStatus.of(
                accountDeletionStatus
            )
        } ?: AccountDeletionStatus.NONE)
        .airMilesNumber(airMilesNumber.orEmpty())
        .postalCode(postalCode.orEmpty())
        .createdTimestamp(createdTimestamp)
        .customerId(customerId.orEmpty())
        .firstName(profile?.firstName ?: "")
        .lastName(profile?.lastName ?: "")
        .preferredStoreNumber(voilaData?.preferredStoreNumber ?: 0)
        .voilaPostalCodeChecked(voilaData?.postalCodeChecked ?: false)
        .voilaInServiceArea(voilaData?.inServiceArea ?: false)
        .loyalty(sceneData?.run { run(SceneData::toCoreLoyalty) })
        .build()
}

/**
 * Unlike toGigyaUser, this passes the raw, possibly null accountDeletionStatus straight to
 * CommonAccountDeletionStatus.of.
 */
fun PelranexGigyaAccount.toCommonGigyaUser(): CommonGigyaUser.Value {
    return CommonGigyaUser.Value(
        identifier = uid.orEmpty(),
        identifierSignature = uidSignature.orEmpty(),
        identifierSignatureTimestamp = signatureTimestamp ?: 0,
        email = profile?.email ?: "",
        airMilesNumber = airMilesNumber.orEmpty(),
        postalCode = postalCode.orEmpty(),
        createdTimestamp = createdTimestamp ?: 0,
        customerId = customerId.orEmpty(),
        firstName = profile?.firstName ?: "",
        lastName = profile?.lastName ?: "",
        preferredStoreNumber = voilaData?.preferredStoreNumber ?: 0,
        voilaPostalCodeChecked = voilaData?.postalCodeChecked ?: false,
        voilaInServiceArea = voilaData?.inServiceArea ?: false,
        loyalty = sceneData?.run(SceneData::toLoyalty),
        loginProvider = loginProvider.orEmpty(),
        accountDeletionStatus = CommonAccountDeletionStatus.of(accountDeletionStatus)
    )
}

private fun SceneData.toCoreLoyalty(): GigyaUser.Loyalty? {
    // A null or blank card number such as "  " yields no loyalty at all, even when id,
    // enrollmentStatus or linkedStatus are set.
    return if (!cardNumber.isNullOrBlank()) {
        GigyaUserImpl.LoyaltyImpl.builder()
            .id(id.orEmpty())
            .enrollmentStatus(enrollmentStatus.orEmpty())
            .linkedStatus(linkedStatus ?: false)
            .cardNumber(cardNumber)
            .build()
    } else null
}

/**
 * Applies the same card-number rule as toCoreLoyalty but builds the data-class loyalty instead.
 */
private fun SceneData.toLoyalty(): CommonGigyaUser.Value.Loyalty? {
    return if (!cardNumber.isNullOrBlank()) {
        CommonGigyaUser.Value.Loyalty(
            id = id.orEmpty(),
            enrollmentStatus = enrollmentStatus.orEmpty(),
            linkedStatus = linkedStatus ?: false,
            cardNumber = cardNumber,
        )
    } else null
}
