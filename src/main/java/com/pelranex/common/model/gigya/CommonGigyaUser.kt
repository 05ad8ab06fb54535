/*
 * Models a user as either unset or a serializable record of account, loyalty and store details,
 * and derives the login state from which of the two it is.
 */
package com.pelranex.common.model.gigya

import kotlinx.serialization.Serializable

@Serializable
sealed class CommonGigyaUser {
    @Serializable
    data object NotSet : CommonGigyaUser()

    /**
     * customerId is the only var, so it alone can change after construction; a missing
     * accountDeletionStatus decodes to NONE.
     */
    @Serializable
    data class Value(
        val identifier: String,
        val identifierSignature: String,
        val identifierSignatureTimestamp: Long,
        val email: String,
        val airMilesNumber: String,
        val postalCode: String,
        val createdTimestamp: Long,
        var customerId: String,
        val firstName: String,
        val lastName: String,
        val preferredStoreNumber: Int,
        val voilaPostalCodeChecked: Boolean,
        val voilaInServiceArea: Boolean,
        val loyalty: Loyalty?,
        val loginProvider: String,
        val accountDeletionStatus: CommonAccountDeletionStatus = CommonAccountDeletionStatus.NONE,
    ) : CommonGigyaUser() {
        /**
         * Nullable on Value, so a user may lack loyalty data.
         */
        @Serializable
        data class Loyalty(
            val id: String,
            val enrollmentStatus: String,
            val linkedStatus: Boolean,
            val cardNumber: String?,
        )
    }

    /**
     * This getter has no backing field, so it is not serialized.
     */
    val isLoggedIn: Boolean
        get() = this is Value
}
