/*
 * Declares the contract of a checkout child presenter for an order comment: it holds the nullable
 * comment text, drives its Listener to show loading and display the comment, and reports a failed
 * update to its Parent with an error message.
 */
package com.pelranex.presenter.checkout;

import com.pelranex.presenter.ChildPresenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface CheckoutCommentPresenter extends ChildPresenter<CheckoutCommentPresenter.Listener,
        CheckoutCommentPresenter.Parent> {

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        void commentUpdateFailed(@Nonnull String errorMessage);


    }

    @ParametersAreNonnullByDefault
    interface Listener {

        void showLoading();

        void displayComment(@Nullable String comment);


    }

    @Nullable
    String getComment();

    void setComment(@Nullable String comment);

    boolean needsCommentUpdate();
}
