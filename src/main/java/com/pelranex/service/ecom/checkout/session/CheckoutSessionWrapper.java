package com.pelranex.service.ecom.checkout.session;

/**
 * This interface get the same methods of {@link CheckoutSession} and allow to start the checkout
 * session.
 *
 */
public interface CheckoutSessionWrapper extends CheckoutSession {
  /**
   * Creates the underlying session; calling it again while one exists keeps the existing session.
   */
  void initiateSession();
}
