/*
 * Holds one extra cart fee as a serializable value, with an amount, display text and taxable flag.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing keys, giving amount 0.0 and taxable
 * false.
 */
@Serializable
data class CartAdditionalFees(
    val amount: Double = 0.0,
    val description: String? = null,
    val calculationRule: String? = null,
    val displayName: LocalizableString = LocalizableString(),
    val id: String? = null,
    val name: String? = null,
    val taxable: Boolean = false
)
