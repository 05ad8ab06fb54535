/*
 * Models the loyalty state as a serializable sealed hierarchy. Only the card-carrying states
 * override the card number, and they must supply a non-null one.
 */
package com.pelranex.common.loyalty.model

import kotlinx.serialization.Serializable

/**
 * The loyalty state of the signed-in user: not logged in, no card linked, a card linked but not
 * verified, or a verified card with its member data ([Value]).
 */
@Serializable
sealed interface LoyaltyIdentity {

    /** The linked card's number; null while no card is linked. */
    val cardNumber: String?
        get() = null

    /** A card is attached to the account, verified or not. */
    @Serializable
    sealed interface WithCard : LoyaltyIdentity {
        /**
         * Narrowing the type to String means that once code has checked for WithCard, it reads the
         * number without a null check.
         */
        override val cardNumber: String
    }

    @Serializable
    data object NotLoggedIn : LoyaltyIdentity

    /**
     * NotLinked is signed in but has no card, so its number keeps the null default.
     */
    @Serializable
    data object NotLinked : LoyaltyIdentity

    @Serializable
    data class NotVerified(override val cardNumber: String) : WithCard

    /**
     * Member data of a verified card; [gigyaId] is the Gigya user id, amounts are in points or
     * whole dollars.
     */
    @Serializable
    data class Value(
        val gigyaId: String,
        val pointsBalance: Int,
        val fullName: String,
        override val cardNumber: String,
        val accountNumber: String,
        val dollarValue: Int,
        val nextThreshold: Int,
        val pointsToNextThreshold: Int,
        val firstName: String,
        val lastName: String,
    ) : WithCard
}
