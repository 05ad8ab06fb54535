/*
 * Builds the time-slot section of the checkout review as a label naming the fulfillment method
 * followed by the formatted slot. The text is built once in the constructor from three injected
 * collaborators and then stored. The title, by contrast, is looked up on each call. Equality and
 * hashing use the stored text only.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.TimeSlotUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.Objects;

import javax.annotation.Nonnull;

public class CheckoutReviewTimeSlotViewDataImpl extends InjectableViewData implements CheckoutReviewTextOnlyViewData {

    /**
     * The constructor reads all three collaborators through buildText, so they have to be in place
     * before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    transient ApplicationContext applicationContext;
    transient DateFormatter dateFormatter;

    private final String text;

    public CheckoutReviewTimeSlotViewDataImpl(String timeSlotStartTime, String timeSlotEndTime, FulfillmentMethod fulfillmentMethod) {
        this.text = buildText(timeSlotStartTime, timeSlotEndTime, fulfillmentMethod);
    }

    private String buildText(String timeSlotStartTime, String timeSlotEndTime, FulfillmentMethod fulfillmentMethod) {
        // Pickup fulfillment picks the pickup label, and every other method picks the delivery
        // label. Label and slot are split by a newline character, giving "<label>" then "<slot>"
        // on the next line. The value " " is handed to TimeSlotUtil.formatTimeSlot along with the
        // start and end times.
        return (FulfillmentMethodUtils.isPickUp(fulfillmentMethod)
                ? localizedStringSource.get(LocalizedString.CHECKOUT_FULFILLMENT_METHOD_PICKUP)
                : localizedStringSource.get(LocalizedString.CHECKOUT_FULFILLMENT_METHOD_DELIVERY)) + "\n" +
                TimeSlotUtil.formatTimeSlot(localizedStringSource, applicationContext, timeSlotStartTime, timeSlotEndTime, dateFormatter, " ");
    }

    @Nonnull
    @Override
    public String getTitle() {
        // Read on each call rather than stored, so the title is excluded from equals and hashCode.
        return localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_TITLE);
    }

    @Nonnull
    @Override
    public String getText() {
        return text;
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.TIME_SLOT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewTimeSlotViewDataImpl that = (CheckoutReviewTimeSlotViewDataImpl) o;
        return Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text);
    }
}
