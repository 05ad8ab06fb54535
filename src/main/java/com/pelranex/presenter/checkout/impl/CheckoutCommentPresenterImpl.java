/*
 * Keeps the checkout order note in step between the shopping cart service and an attached
 * listener. Attaching a listener shows loading and subscribes to the cart stream, and each cart
 * that arrives resets both the original and the edited note and displays it. setComment stores the
 * edit and sends it to the service at once, telling the parent through a localized message when
 * the update reports errors. needsCommentUpdate compares the edited note against the note from the
 * last cart seen.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutCommentPresenterImpl extends ChildPresenterImpl<CheckoutCommentPresenter.Listener, CheckoutCommentPresenter.Parent>
        implements CheckoutCommentPresenter {

    private final ShoppingCartService shoppingCartService;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Note taken from the most recent cart; it is the baseline needsCommentUpdate compares
     * against, and it changes only when the cart stream emits.
     */
    private String originalComment;
    private String comment;

    CheckoutCommentPresenterImpl(ShoppingCartService shoppingCartService, SCRATCHDispatchQueue dispatchQueue, LocalizedStringSource localizedStringSource) {
        super(dispatchQueue);
        this.shoppingCartService = shoppingCartService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        listener.showLoading();
        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, CheckoutCommentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart cart, @Nonnull CheckoutCommentPresenterImpl parentPresenter) {
                // Every emitted cart overwrites both fields, so any edit not yet reflected in the
                // cart is replaced and needsCommentUpdate becomes false.
                parentPresenter.originalComment = cart.orderNote();
                parentPresenter.comment = cart.orderNote();
                listener.displayComment(cart.orderNote());
            }
        }, this);
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(@Nullable String comment) {
        this.comment=comment;
        // The edit is stored before the request is sent, and only the first result of the update
        // is observed. A successful result does nothing here.
        safeObserve(shoppingCartService.updateShoppingCartComment(comment).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutCommentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, @Nonnull CheckoutCommentPresenterImpl parentPresenter) {
                if (cartSCRATCHOperationResult.hasErrors()) {
                    // With no parent attached, the failure goes unreported.
                    CheckoutCommentPresenter.Parent parent = parentPresenter.parent();
                    if (parent != null) {
                        parent.commentUpdateFailed(parentPresenter.localizedStringSource.get(LocalizedString.CHECKOUT_COMMENT_UPDATE_ERROR));
                    }
                }
            }
        }, this);
    }

    @Override
    public boolean needsCommentUpdate() {
        // Both sides go through defaultString before equals, so a null original and a null edit
        // count as equal, and neither side can cause a null dereference.
        return !SCRATCHStringUtils.defaultString(originalComment).equals(SCRATCHStringUtils.defaultString(comment));
    }

}
