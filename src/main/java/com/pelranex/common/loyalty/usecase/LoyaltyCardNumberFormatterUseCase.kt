/*
 * Contract for validating and spacing loyalty card numbers, and for adding or stripping their
 * prefix.
 */
package com.pelranex.common.loyalty.usecase

interface LoyaltyCardNumberFormatterUseCase {
    fun getCardNumberLengthWithoutPrefix(): Int
    fun isCardNumberLengthValid(number: String): Boolean
    fun isCardNumberValid(number: String): Boolean
    fun formatCardNumberWithSpaces(number: String): String

    fun removePrefix(number: String): String
    fun addPrefix(number: String): String
}
