/*
 * Supplies CheckoutSessionWrapperImpl, constructing a new wrapper with no session on every get()
 * call.
 */
package com.pelranex.service.ecom.checkout.session.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class CheckoutSessionWrapperImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutSessionWrapperImpl> {
  @Override
  public CheckoutSessionWrapperImpl get() {
    return new CheckoutSessionWrapperImpl();
  }
}
