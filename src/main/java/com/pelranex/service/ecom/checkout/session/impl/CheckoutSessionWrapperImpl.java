/*
 * Guards a single, lazily created CheckoutSessionImpl. initiateSession creates it, and every
 * CheckoutSession call is forwarded to it only while it exists. dispose tears it down and drops
 * it, so a later initiateSession starts a fresh session. Calls made while there is no session do
 * nothing, return null for the cart and log a debug message.
 */
package com.pelranex.service.ecom.checkout.session.impl;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.model.Cart;
import com.pelranex.service.ecom.checkout.session.CheckoutSession;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;

import javax.annotation.Nullable;

public class CheckoutSessionWrapperImpl implements CheckoutSessionWrapper {

  public static final String TAG = CheckoutSessionWrapperImpl.class.getName();
  private CheckoutSession checkoutSession;

  CheckoutSessionWrapperImpl() {  }

  @Nullable
  @Override
  public Cart getInitialCart() {
    if (isCheckoutSessionInitialized()) {
      return checkoutSession.getInitialCart();
    }
    return null;
  }

  @Override
  public void setInitialCart(Cart initialCart) {
    if (isCheckoutSessionInitialized()) {
      checkoutSession.setInitialCart(initialCart);
    }
  }

  @Override
  public void dispose() {
    if (isCheckoutSessionInitialized()) {
      checkoutSession.dispose();
      // Dropping the reference lets the next initiateSession build a new session instead of
      // reusing the disposed one.
      checkoutSession = null;
    }
  }

  @Override
  public void registerCancelable(SCRATCHCancelable cancelable) {
    if (isCheckoutSessionInitialized()) {
      checkoutSession.registerCancelable(cancelable);
    }
  }

  @Override
  public void initiateSession() {
    // A second call while a session exists keeps the current session, with its cart and
    // cancelables.
    if (!isCheckoutSessionInitialized()) {
      checkoutSession = new CheckoutSessionImpl();
    } else {
      SCRATCHLogger.d(TAG, "The checkout session is already initialized");
    }
  }

  private boolean isCheckoutSessionInitialized() {
    if (checkoutSession == null) {
      SCRATCHLogger.d(TAG, "The checkout session is not initialized");
      return false;
    }
    return true;
  }
}
