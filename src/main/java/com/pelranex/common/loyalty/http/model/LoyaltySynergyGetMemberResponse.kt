/*
 * Holds a member's barcode, name, card, enrollment date and point figures; with no defaults,
 * kotlinx serialization requires every field and rejects nulls.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyGetMemberResponse(
    val digitalBarCode: String,
    val fullName: String,
    val cardNumber: String,
    val enrollmentDate: String,
    val pointBalance: Int,
    val dollarValue: Int,
    val nextThreshold: Int,
    val pointsToNextThreshold: Int
)
