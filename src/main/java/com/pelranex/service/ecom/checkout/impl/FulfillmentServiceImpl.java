/*
 * Builds the list of fulfillment methods for the current cart by starting two HTTP requests, one
 * for the cart's methods and one for the method types currently available, and merging their
 * results. getFulfillmentMethods reads the cart once, starts both fetches, waits for a combined
 * pair and emits one result. That result is either the sorted methods, marked available when their
 * type appears in the second list, or a single error. Each fetch helper logs the raw errors of a
 * failed response and then replaces them with the same localized error from buildError.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.fulfillment.FulfillmentHttpFactory;
import com.pelranex.api.ecom.fulfillment.GetFulfillmentMethodsRequestImpl;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodImpl;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class FulfillmentServiceImpl implements FulfillmentService {

  private static final String TAG = FulfillmentServiceImpl.class.getName();

  private final FulfillmentHttpFactory httpFactory;
  private final ShoppingCartService shoppingCartService;
  private final ItchPropertyResolver propertyResolver;
  private final LocalizedStringSource localizedStringSource;

  public FulfillmentServiceImpl(
    FulfillmentHttpFactory httpFactory,
    ShoppingCartService shoppingCartService,
    ItchPropertyResolver propertyResolver,
    LocalizedStringSource localizedStringSource
  ) {
    this.httpFactory = httpFactory;
    this.shoppingCartService = shoppingCartService;
    this.propertyResolver = propertyResolver;
    this.localizedStringSource = localizedStringSource;
  }

  /**
   * Returns at once; the result arrives later on the returned observable, after the cart and both
   * requests have answered.
   */
  @Override
  public SCRATCHObservable<SCRATCHOperationResult<List<FulfillmentMethod>>> getFulfillmentMethods() {
    final SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> observable = new SCRATCHObservableImpl<>(true);
    // Only the first cart value is used, so later cart changes do not trigger a new lookup.
    shoppingCartService
      .shoppingCart()
      .first()
      .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, FulfillmentServiceImpl>(this) {
        @Override
        protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull final FulfillmentServiceImpl fulfillmentServiceImpl) {

          // Both requests are started here, before their results are combined.
          final SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> fetchFulfillmentMethodsObservable = fulfillmentServiceImpl.fetchFulfillmentMethods(cart);
          final SCRATCHObservableImpl<SCRATCHOperationResult<List<String>>> fetchAvailableFulfillmentMethodsObservable = fulfillmentServiceImpl.fetchAvailableFulfillmentMethods();

          SCRATCHObservableCombinePair<
            SCRATCHOperationResult<List<FulfillmentMethod>>,
              SCRATCHOperationResult<List<String>>> fulfillmentMethodsFulfillmentAvailability = new SCRATCHObservableCombinePair<>(fetchFulfillmentMethodsObservable, fetchAvailableFulfillmentMethodsObservable);

          // Only the first combined pair is handled, so each call produces one event on the outer
          // observable.
          fulfillmentMethodsFulfillmentAvailability.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<List<FulfillmentMethod>>, SCRATCHOperationResult<List<String>>>, FulfillmentServiceImpl>(fulfillmentServiceImpl) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<List<FulfillmentMethod>>, SCRATCHOperationResult<List<String>>> pairValue, @Nonnull FulfillmentServiceImpl params) {
              if (pairValue.first().isSuccess() && pairValue.second().isSuccess()) {

                List<FulfillmentMethod> resultFulfillmentMethods = new ArrayList<>();
                List<FulfillmentMethod> fulfillmentMethodsValues = pairValue.first().getSuccessValue();
                // Sorts the success list in place, putting delivery methods before pick-up ones;
                // fetchFulfillmentMethods has already dropped every other kind.
                Collections.sort(fulfillmentMethodsValues, new FulfillmentMethodComparator());
                for (FulfillmentMethod fulfillmentMethod : fulfillmentMethodsValues) {
                  // Each method is copied, so the availability flag is set on the copy and the
                  // fetched objects stay unchanged; a method whose type is absent from the
                  // availability list keeps whatever flag it was fetched with.
                  FulfillmentMethodImpl updatedFulfillmentMethod = new FulfillmentMethodImpl(fulfillmentMethod);
                  // For example, if the availability list contains only the pick-up type, only the
                  // pick-up copy is set to true.
                  if (pairValue.second().getSuccessValue().contains(fulfillmentMethod.type())) {
                    updatedFulfillmentMethod.setIsAvailable(true);
                  }
                  resultFulfillmentMethods.add(updatedFulfillmentMethod);
                }
                observable.notifyEvent(new SCRATCHOperationResultResponse<>(resultFulfillmentMethods));

              } else if (pairValue.first().isSuccess()) {
                SCRATCHOperationError fulfillmentAvailabilityError = pairValue.second().getErrors().get(0);
                observable.notifyEvent(new SCRATCHOperationResultResponse<>(fulfillmentAvailabilityError));
              } else {
                SCRATCHOperationError fulfillmentMethodsError = pairValue.first().getErrors().get(0);
                observable.notifyEvent(new SCRATCHOperationResultResponse<>(fulfillmentMethodsError));
              }
            }
          });
        }
      });
    return observable;
  }

  /**
   * Resolves the store scope from the {storeScope} property and sends customer, cart name and
   * scope in the request body; customer and cart name are also passed as call arguments.
   */
  private SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> fetchFulfillmentMethods(Cart cart) {
    final SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> observable = new SCRATCHObservableImpl<>(true);
    String scopeId = propertyResolver.resolve("{storeScope}");
    String customerId = cart.customerId();
    String cartName = cart.name();

    GetFulfillmentMethodsRequestImpl data = new GetFulfillmentMethodsRequestImpl();
    data.setCartName(cartName);
    data.setCustomerId(customerId);
    data.setScopeId(scopeId);

    httpFactory
      .getFulfillmentMethods(customerId, cartName, data)
      .didFinishEvent()
      .first()
      .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, FulfillmentServiceImpl>(this) {
        @Override
        protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<FulfillmentMethod>> result, @Nonnull FulfillmentServiceImpl params) {
          // Keeps only delivery and pick-up methods, so the comparator and the availability merge
          // only ever see those two kinds; the logged count is taken after filtering.
          if (result.isSuccess()) {
            List<FulfillmentMethod> fullFulfillmentMethods = result.getSuccessValue();
            List<FulfillmentMethod> availableFulfillmentMethods = new ArrayList<>();
            for (FulfillmentMethod fulfillmentMethod : fullFulfillmentMethods) {
              if (FulfillmentMethodUtils.isDelivery(fulfillmentMethod) || FulfillmentMethodUtils.isPickUp(fulfillmentMethod)) {
                availableFulfillmentMethods.add(fulfillmentMethod);
              }
            }
            SCRATCHLogger.i(TAG, "Successfully fetched " + availableFulfillmentMethods.size() + " fulfillment methods");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(availableFulfillmentMethods));
          } else {
            HttpHelper.printErrors(TAG, result);
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(buildError()));
          }
        }
      });
    return observable;
  }

  /**
   * Passes a successful list of available type strings through unchanged; a failure is logged and
   * replaced by the same generic error as the method fetch.
   */
  private SCRATCHObservableImpl<SCRATCHOperationResult<List<String>>> fetchAvailableFulfillmentMethods() {
    final SCRATCHObservableImpl<SCRATCHOperationResult<List<String>>> observable = new SCRATCHObservableImpl<>(true);

    httpFactory
      .getAvailableFulfillmentMethods()
      .didFinishEvent()
      .first()
      .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<String>>, FulfillmentServiceImpl>(this) {
        @Override
        protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<String>> objectSCRATCHOperationResult, @Nonnull FulfillmentServiceImpl params) {
          if (objectSCRATCHOperationResult.isSuccess()) {
            observable.notifyEvent(objectSCRATCHOperationResult);
          } else {
            HttpHelper.printErrors(TAG, objectSCRATCHOperationResult);
            // params is the parent service that was passed to the callback's constructor.
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(params.buildError()));
          }
        }
      });
    return observable;
  }

  /**
   * Both fetch failures map to this one error code, with the fulfillment-methods checkout message
   * taken from the current localized strings.
   */
  private SCRATCHError buildError() {
    String errorMessage = localizedStringSource.get(LocalizedString.CHECKOUT_CANNOT_RETRIEVE_FULFILLMENT_METHODS);
    return new SCRATCHError(ErrorConstants.FULFILLMENT_FAILED_GET_FULFILMENT_METHODS, errorMessage);
  }
}
