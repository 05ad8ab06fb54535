package com.pelranex.service.ecom.checkout.session;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.pelranex.model.Cart;

import javax.annotation.Nullable;

/**
 * This class contains information that can be reused during a checkout session, such as the
 * initial cart.
 *
 */
public interface CheckoutSession {
  /**
   * Null until setInitialCart is called and again after dispose.
   */
  @Nullable
  Cart getInitialCart();

  void setInitialCart(Cart initialCart);

  void dispose();

  /**
   * Registered cancelables are cancelled together when the session is disposed.
   */
  void registerCancelable(SCRATCHCancelable cancelable);
}
