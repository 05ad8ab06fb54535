/*
 * Fetches the current shopping cart once, gives it to a CartSerialOperation through setCart,
 * starts that operation, and reports its result as its own. The promise chain starts the next
 * operation only after a cart is available, which meets BulkAddToCartOperation's rule that its
 * cart be set before it runs.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartService;

@FieldsAndParametersAreNonnullByDefault
public class GetLatestShoppingCartOperation extends SCRATCHShallowOperation<Cart> {

  private final CartSerialOperation nextOperation;
  private final ShoppingCartService shoppingCartService;

  public GetLatestShoppingCartOperation(final CartSerialOperation nextOperation, final ShoppingCartService shoppingCartService) {
    this.nextOperation = nextOperation;
    this.shoppingCartService = shoppingCartService;
  }

  @Override
  public void start() {
    // The promise's outcome is forwarded to this shallow operation, and its subscriptions go into
    // the inherited subscription manager.
    SCRATCHPromiseHelpers
      .forwardPromiseToShallowOperation(
        SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first())
          .onSuccessReturn(executeNextOperationWithCart()),
        this,
        subscriptionManager
      );
  }

  private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> executeNextOperationWithCart() {
    return cart -> {
      // setCart has to come before the start call, because the next operation reads its cart when
      // it runs.
      nextOperation.setCart(cart);
      return SCRATCHPromiseHelpers.startOperationAndGetPromise(nextOperation, subscriptionManager);
    };
  }
}
