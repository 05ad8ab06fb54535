/*
 * Builds the payment-details section of the checkout review from two raw codes. The payment source
 * picks a localized prefix and the payment method picks a localized method name. All strings are
 * resolved once in the constructor through the injected LocalizedStringSource and stored. getText
 * joins prefix and method, and equality covers all three stored strings.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutReviewPaymentDetailsViewDataImpl extends InjectableViewData implements CheckoutReviewTextOnlyViewData {
    private final String paymentType;

    @Nullable
    private final String paymentMethod;

    private final String title;

    transient LocalizedStringSource localizedStringSource;

    public CheckoutReviewPaymentDetailsViewDataImpl(String paymentSource, String paymentMethod) {
        // Every lookup in this constructor goes through localizedStringSource, so it must already
        // be set. The title comes first and depends on neither argument.
        title = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PAYMENT_DETAILS_TITLE);
        // The match ignores case, so "ONLINEMOBILE" and "onlineMobile" both pick the online
        // prefix. Any other source, including an empty one, falls back to the receipt prefix, and
        // a null source throws on toLowerCase.
        if (paymentSource.toLowerCase().equals("OnlineMobile".toLowerCase())) {
            this.paymentType = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TYPE_ONLINE_PREFIX);
        } else {
            this.paymentType = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TYPE_RECEIPT_PREFIX);
        }
        // A String switch compares case-sensitively, so "cash" falls to default. Several codes
        // share one label, and a null method throws NullPointerException before any case is tried.
        switch (paymentMethod) {
            case "CreditOnline":
            case "OnSiteCredit":
            case "CreditCard":
            case "Credit":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_CREDIT);
                break;
            case "Cash":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_CASH);
                break;
            case "Debit":
            case "OnSiteDebit":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_DEBIT);
                break;
            case "OnSiteUnspecified":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TYPE_WILL_DECIDE_UPON_RECEPTION);
                break;
            default:
                // An unrecognized code leaves no method label, which getText treats as prefix
                // only.
                this.paymentMethod = null;
                break;
        }
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PAYMENT_DETAILS;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getText() {
        // No separator is added: prefix P with method M yields "PM", so any spacing must come from
        // the localized strings themselves.
        return paymentMethod != null ? paymentType + paymentMethod : paymentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewPaymentDetailsViewDataImpl that = (CheckoutReviewPaymentDetailsViewDataImpl) o;
        return Objects.equals(paymentType, that.paymentType) &&
                Objects.equals(paymentMethod, that.paymentMethod) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paymentType, paymentMethod, title);
    }
}
