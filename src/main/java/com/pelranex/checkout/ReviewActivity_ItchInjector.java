/*
 * Fills a ReviewActivity with its CheckoutReviewPresenter and ShoppingListController from the
 * scope, then runs the BaseActivity injector.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.review.CheckoutReviewPresenter;

public final class ReviewActivity_ItchInjector extends ItchInjector<ReviewActivity> {
    public ReviewActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ReviewActivity inject) {
        inject.presenter = scope.get(ItchType.of(CheckoutReviewPresenter.class), ItchQualifierValues.empty());
        inject.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        // This stays after the lookups for the class's own fields, as in the other activity
        // injectors here.
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
