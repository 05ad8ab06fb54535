/*
 * Turns the loyalty identity state into display data. The Value case derives its display fields
 * from a LoyaltyIdentity.Value once, at construction, so the greeting reflects the time when the
 * object was built. NotLoggedIn, NotLinked and NotVerified stand for states that have no full
 * identity.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.formatter.NumberFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.model.LoyaltyPointMilestonesViewData
import com.pelranex.common.service.TimeProviderTz
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

sealed class LoyaltyIdentityViewData {
    @Serializable
    data class Value(
        private val loyaltyIdentity: LoyaltyIdentity.Value,
        val formattedCardNumber: String,
        private val i18N: I18N,
        val timeProviderTz: TimeProviderTz,
        @Contextual
        private val numberFormatterFactory: NumberFormatterFactory
    ) : LoyaltyIdentityViewData() {
        companion object {
            private const val REDEEMABLE_POINTS_LIMIT = 50_000
        }

        /**
         * This is declared above formattedPoints because Kotlin runs property initializers in
         * declaration order. Moved below, it would still be unset when formattedPoints is
         * computed.
         */
        @Contextual
        private val pointNumberFormatter: NumberFormatter = numberFormatterFactory.create(0, 2)

        val identifier: String = loyaltyIdentity.gigyaId
        val firstName: String = loyaltyIdentity.firstName
        val lastName: String = loyaltyIdentity.lastName
        val balance: Int = loyaltyIdentity.dollarValue
        /**
         * The greeting is computed during construction and is not refreshed afterwards. This works
         * because timeProviderTz and i18N are constructor parameters, which are already assigned.
         */
        val greeting: String = getGreetingText()
        val points: Int = loyaltyIdentity.pointsBalance
        val formattedPoints: String = pointNumberFormatter.formatNumberDecimal(loyaltyIdentity.pointsBalance)
        val digitalBarCode: String = loyaltyIdentity.cardNumber
        val completeName: String = "$firstName $lastName"
        val pointsToNextMilestone: Int = loyaltyIdentity.pointsToNextThreshold
        /**
         * The check is inclusive: 50,000 points gives true and 49,999 gives false.
         */
        val pointsLimitReached: Boolean = points >= REDEEMABLE_POINTS_LIMIT
        val redeemableLimitDollarValue: Int = 500
        @Contextual
        val milestones: LoyaltyPointMilestonesViewData = LoyaltyPointMilestonesViewData(
            loyaltyIdentity = loyaltyIdentity,
            numberFormatterFactory = numberFormatterFactory
        )

        // Morning up to and including 12:00, afternoon up to and including 17:00, evening after that
        private fun getGreetingText(): String {
            val currentTime = timeProviderTz.now()
            val hours = currentTime.hours
            val minutes = currentTime.minutes
            return when {
                // Minutes matter only at the boundary hour, so 12:00 is morning and 12:01 is
                // afternoon. Seconds are never read.
                hours < 12 || (hours == 12 && minutes == 0) -> i18N.t(KWordTranslation.LOYALTY_INFO_MORNING)
                hours < 17 || (hours == 17 && minutes == 0) -> i18N.t(KWordTranslation.LOYALTY_INFO_AFTERNOON)
                else -> i18N.t(KWordTranslation.LOYALTY_INFO_EVENING)
            }
        }
    }
    data object NotLoggedIn : LoyaltyIdentityViewData()
    data object NotLinked : LoyaltyIdentityViewData()
    /**
     * Unlike Value, this state carries only the card number.
     */
    data class NotVerified(val cardNumber: String) : LoyaltyIdentityViewData()
}
