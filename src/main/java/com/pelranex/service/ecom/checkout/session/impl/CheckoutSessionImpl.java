/*
 * Holds per-checkout state: the cart captured at the start and the cancelables tied to the
 * session, kept in one subscription manager. dispose cancels that manager and then clears the
 * cart. Instances can only be built within this package, as
 * CheckoutSessionWrapperImpl.initiateSession does.
 */
package com.pelranex.service.ecom.checkout.session.impl;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.model.Cart;
import com.pelranex.service.ecom.checkout.session.CheckoutSession;

import javax.annotation.Nullable;

/**
 * This class implements {@link CheckoutSession}.
 *
 */
public class CheckoutSessionImpl implements CheckoutSession {

  private final SCRATCHSubscriptionManager subscriptionManager;
  /**
   * Null until setInitialCart is called, and null again after dispose.
   */
  private Cart initialCart;

  CheckoutSessionImpl() {
    cancelSubscriptionManager();
    subscriptionManager = new SCRATCHSubscriptionManager();
  }

  private void cancelSubscriptionManager() {
    if (subscriptionManager != null) {
      subscriptionManager.cancel();
    }
  }

  @Override
  @Nullable
  public Cart getInitialCart() {
    return initialCart;
  }

  @Override
  public void setInitialCart(Cart initialCart) {
    this.initialCart = initialCart;
  }

  @Override
  public void dispose() {
    // Cancels what was added through registerCancelable; the manager field is final, so the same
    // manager stays in place afterwards.
    cancelSubscriptionManager();
    initialCart = null;
  }

  @Override
  public void registerCancelable(SCRATCHCancelable cancelable) {
    subscriptionManager.add(cancelable);
  }

}
