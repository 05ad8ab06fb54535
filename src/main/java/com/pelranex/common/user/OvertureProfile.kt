/*
 * Models a user profile as either not set or a value with identity, contact, notification,
 * substitution, diet and card fields.
 */
package com.pelranex.common.user

import com.pelranex.common.recipes.model.DietCommon
import kotlinx.serialization.Serializable

@Serializable
sealed interface OvertureProfile {
    @Serializable
    data object NotSet : OvertureProfile

    /**
     * The substitution option and scene card number default to null when omitted.
     */
    @Serializable
    data class Value(
        val identifier: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val accountType: String,
        val notificationsEnabled: Boolean,
        val preferredSubstitutionOption: String? = null,
        val diet: DietCommon,
        val sceneCardNumber: String? = null,
    ) : OvertureProfile
}
