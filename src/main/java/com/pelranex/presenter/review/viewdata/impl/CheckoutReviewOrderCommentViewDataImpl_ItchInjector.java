/*
 * Fills the order-comment view data's string source from the scope. inject looks up the
 * LocalizedStringSource with no qualifier and writes it into the package-private field, which is
 * why this injector sits in the same package as the view data.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class CheckoutReviewOrderCommentViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewOrderCommentViewDataImpl> {
    public CheckoutReviewOrderCommentViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewOrderCommentViewDataImpl instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
