/*
 * Builds the personal-information section of the checkout review from a customer's name, email and
 * phone. The constructor formats the phone number and the email line eagerly and keeps the
 * LocalizedStringSource it is given. getPhoneLine uses that source on each call to wrap the stored
 * number in its localized template. Equality and hashing cover the name parts, the email line and
 * the formatted phone number, but not the string source.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPersonalInfoViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.util.PhoneNumberUtil;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutReviewPersonalInfoViewDataImpl implements CheckoutReviewPersonalInfoViewData {

    private final String firstName;

    private final String lastName;

    private final String formattedPhoneNumber;

    private final String emailLine;

    /**
     * Passed in through the constructor rather than injected, and kept because getPhoneLine
     * formats on demand.
     */
    private final LocalizedStringSource localizedStringSource;

    public CheckoutReviewPersonalInfoViewDataImpl(String firstName, String lastName, String email, String phoneNumber, @Nullable String phoneExtension, LocalizedStringSource localizedStringSource) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.localizedStringSource = localizedStringSource;

        this.formattedPhoneNumber = getFormattedPhoneNumber(phoneNumber, phoneExtension);
        this.emailLine = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PERSONAL_INFO_EMAIL, email);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PERSONAL_INFORMATION;
    }

    @Nonnull
    @Override
    public String getFullName() {
        // Joined with one space, so "A" and "B" give "A B", and an empty first name leaves a
        // leading space.
        return firstName + " " + lastName;
    }

    @Nonnull
    @Override
    public String getEmailLine() {
        return emailLine;
    }

    @Nonnull
    @Override
    public String getPhoneLine() {
        // Built on each call, so the result follows the string source's current output; only the
        // formatted number is stored.
        return localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PERSONAL_INFO_PHONE_NUMBER, formattedPhoneNumber);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewPersonalInfoViewDataImpl that = (CheckoutReviewPersonalInfoViewDataImpl) o;
        return Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(emailLine, that.emailLine) &&
                Objects.equals(formattedPhoneNumber, that.formattedPhoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstName, lastName, emailLine, formattedPhoneNumber);
    }

    private String getFormattedPhoneNumber(String phoneNumber, @Nullable String phoneExtension) {
        // The extension is appended with no separator before formatting. For example, number
        // "5551234567" and extension "12" pass "555123456712" to the formatter. When
        // SCRATCHStringUtils.isNotEmpty rejects the extension, the number goes through alone.
        return PhoneNumberUtil.formatDisplayedPhoneNumber(SCRATCHStringUtils.isNotEmpty(phoneExtension)
                ? phoneNumber + phoneExtension
                : phoneNumber);
    }
}
