/*
 * Sends one bulk add-to-cart HTTP request for a list of UPC and quantity pairs against a given
 * cart and takes that request's outcome as its own result. The cart has to be supplied through
 * setCart before the operation runs; GetLatestShoppingCartOperation does this by fetching the
 * latest cart and then starting it.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.model.BulkAddToCartRequest;
import com.pelranex.model.Cart;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.cart.BulkAddToCartUtils;

import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class BulkAddToCartOperation extends ComposableOperation<Cart> implements CartSerialOperation {

  private static final String TAG = BulkAddToCartOperation.class.getName();

  @Nullable
  private Cart cart;

  private final List<UPCQuantityCoreImpl> upcsAndQuantities;

  private final CartHttpOperationFactory cartHttpOperationFactory;

  public BulkAddToCartOperation(final List<UPCQuantityCoreImpl> upcsAndQuantities, final CartHttpOperationFactory cartHttpOperationFactory) {
    this.upcsAndQuantities = upcsAndQuantities;
    this.cartHttpOperationFactory = cartHttpOperationFactory;
  }

  @Override
  public void internalRun() {
    // Running without a cart throws IllegalStateException, because the request needs the cart's
    // culture name, scope id, customer id and name.
    if (cart == null) {
      throw new IllegalStateException(getClass().getName() + " started before settings its cart");
    }

    // The request body is built from the pairs and the cart's culture name. The scope id, customer
    // id and cart name below pick the cart the HTTP call targets.
    final BulkAddToCartRequest request = BulkAddToCartUtils.makeBulkAddToCartRequest(
      upcsAndQuantities,
      cart.cultureName());

    SCRATCHLogger.d(TAG, "Adding products to shopping cart");

    dispatchComposedOperationResult(cartHttpOperationFactory.bulkAddToCart(
      cart.scopeId(),
      cart.customerId(),
      cart.name(),
      request));
  }

  @Override
  public void setCart(final Cart cart) {
    this.cart = cart;
  }
}
