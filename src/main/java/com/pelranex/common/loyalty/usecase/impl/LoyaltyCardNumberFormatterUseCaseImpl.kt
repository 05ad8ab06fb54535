/*
 * Validates, spaces and converts loyalty card numbers that may or may not start with PREFIX. Every
 * method that takes a number first strips spaces and hyphens through cleanupNumber, so input such
 * as "123 456-789 0" is accepted. Length checks count only the prefix-free part, while the Luhn
 * check runs on the prefixed form that addPrefix builds.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.pelranex.common.helper.LuhnChecksumValidator
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase

import org.koin.core.annotation.Factory

@Factory
internal class LoyaltyCardNumberFormatterUseCaseImpl : LoyaltyCardNumberFormatterUseCase {
    /**
     * This is the digit count expected once the prefix is removed, and it also caps how many
     * characters formatting keeps.
     */
    private val cardNumberLengthWithoutPrefix = 10

    override fun getCardNumberLengthWithoutPrefix(): Int {
        return cardNumberLengthWithoutPrefix
    }

    override fun isCardNumberLengthValid(number: String): Boolean {
        return removePrefix(number).length == cardNumberLengthWithoutPrefix
    }

    override fun isCardNumberValid(number: String): Boolean {
        // The Luhn check runs on the cleaned number with the prefix added, while length is
        // checked with the prefix stripped.
        return isCardNumberLengthValid(number) && LuhnChecksumValidator.isLuhnChecksumValid(addPrefix(number))
    }

    override fun formatCardNumberWithSpaces(number: String): String {
        val cleanedNumber = cleanupNumber(number)
        val formatterNumberWithSpaces =
            if (cleanedNumber.startsWith(Companion.PREFIX)) {
                cleanedNumber.formatFullCardNumberWithSpaces()
            } else {
                cleanedNumber.formatPartialCardNumberWithSpaces()
            }
        // trim drops the space left after PREFIX when no digits follow it.
        return formatterNumberWithSpaces.trim()
    }

    private fun String.formatFullCardNumberWithSpaces(): String =
        "$PREFIX ${this@LoyaltyCardNumberFormatterUseCaseImpl.removePrefix(this).formatPartialCardNumberWithSpaces()}"

    private fun String.formatPartialCardNumberWithSpaces() =
        this.withIndex().fold(StringBuilder()) { formatedString, (index, char) ->
            if (index >= getCardNumberLengthWithoutPrefix()) {
                formatedString
            } else {
                if (index == 3 || index == 6 || index == 9) {
                    formatedString.append(' ')
                }
                formatedString.append(char)
            }
        }.toString()

    override fun removePrefix(number: String): String {
        val cleanedNumber = cleanupNumber(number)
        return if (cleanedNumber.startsWith(PREFIX)) {
            cleanedNumber.replaceFirst(PREFIX, "")
        } else {
            cleanedNumber
        }
    }

    override fun addPrefix(number: String): String {
        val cleanedNumber = cleanupNumber(number)
        return if (cleanedNumber.startsWith(PREFIX)) {
            cleanedNumber
        } else {
            "$PREFIX$cleanedNumber"
        }
    }

    private fun cleanupNumber(number: String) = number.replace(" ", "").replace("-", "")

    companion object {
        private const val PREFIX = "604646"
    }
}
