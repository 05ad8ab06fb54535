/*
 * Holds the order comment and a localized title for the order-comment section of the checkout
 * review. The title is looked up once in the constructor and kept, so getTitle and equals see the
 * string as it was at construction time. The comment is returned exactly as given.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

public class CheckoutReviewOrderCommentViewDataImpl extends InjectableViewData implements CheckoutReviewTextOnlyViewData {

    private final String orderComment;
    private final String title;

    /**
     * Filled by the matching _ItchInjector from the scope; being transient, it is left out of
     * default Java serialization.
     */
    transient LocalizedStringSource localizedStringSource;

    public CheckoutReviewOrderCommentViewDataImpl(String orderComment) {
        this.orderComment = orderComment;
        // This line reads localizedStringSource, so that field has to be set before the
        // constructor body runs; if it is still null, the call throws NullPointerException.
        this.title = localizedStringSource.get(LocalizedString.CHECKOUT_COMMENT_TITLE);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.ORDER_COMMENT;
    }

    @Nonnull
    @Override
    public String getText() {
        return orderComment;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewOrderCommentViewDataImpl that = (CheckoutReviewOrderCommentViewDataImpl) o;
        return Objects.equals(orderComment, that.orderComment) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderComment, title);
    }
}
