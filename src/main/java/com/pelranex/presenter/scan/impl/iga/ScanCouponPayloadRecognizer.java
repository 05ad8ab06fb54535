/*
 * Claims a scanned token that parses as a JSON array of promoted products and adds every product
 * to the cart through the marketing campaign service. The add requests are combined, and only the
 * first combined result is handled, on the main queue. Full success reports special content, and a
 * cart-already-has-coupon error asks the listener whether to replace the promotion. Any other
 * error reports its message and restarts scanning. The recognizer is its own dialog listener, and
 * the answer returns with a context used to retry or resume.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ObservableCombineN;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.controller.viewdata.impl.ScanSpecialContentViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NoResults;
import com.pelranex.model.PromotedProduct;
import com.pelranex.model.PromotedProductMapper;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.marketing.MarketingCampaignService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ScanCouponPayloadRecognizer implements ScanTokenRecognizer, ScanPresenter.ConfirmationDialogListener {

  private final MarketingCampaignService marketingCampaignService;
  private final LocalizedStringSource localizedStringSource;
  private final SCRATCHDispatchQueue mainQueue;


  public ScanCouponPayloadRecognizer(final MarketingCampaignService marketingCampaignService,
      final LocalizedStringSource localizedStringSource,
      final SCRATCHDispatchQueue mainQueue) {
    this.marketingCampaignService = marketingCampaignService;
    this.localizedStringSource = localizedStringSource;
    this.mainQueue = mainQueue;
  }

  @Override
  public boolean tryRecognizeToken(String token,
      ScanPresenter.Listener listener,
      final SCRATCHSubscriptionManager subscriptionManager) {
    try {
      // Text that is not valid JSON throws the parser exception, which returns false so the next
      // recognizer can try the token.
      MinimalJsonRootNode payloadRoot = new MinimalJsonRootNode(token);
      SCRATCHJsonArray coupons = payloadRoot.getArray();

      List<PromotedProduct> products = new ArrayList<>();
      for (int i = 0; i < coupons.size(); i++) {
        // Elements are mapped one by one, and a null from the mapper stays in the list so that
        // validation rejects the whole payload.
        products.add(PromotedProductMapper.toObject(coupons.getNode(i)));
      }
      // An empty array passes validation because no element fails, so it is claimed and sent on
      // with no add requests.
      if (isPayloadValid(products)) {
        // Scanning is suspended before the asynchronous adds; only the non-coupon error path and
        // the decline answer call startScan again.
        listener.suspendScan();
        addPromotionalProduct(listener, products, subscriptionManager, false);
        return true;
      }
    } catch (SCRATCHJsonParserException e) {
      return false;
    }
    return false;
  }

  /**
   * The check is all or nothing: one null product, or one null or empty sku or coupon, rejects the
   * payload.
   */
  private boolean isPayloadValid(final List<PromotedProduct> products) {
    if (products == null) {
      return false;
    }

    for (PromotedProduct product : products) {
      if (product == null ||
          SCRATCHStringUtils.isNullOrEmpty(product.sku()) ||
          SCRATCHStringUtils.isNullOrEmpty(product.coupon())) {
        return false;
      }
    }
    return true;
  }

  private void addPromotionalProduct(final ScanPresenter.Listener listener,
      final List<PromotedProduct> products,
      final SCRATCHSubscriptionManager subscriptionManager,
      final boolean overrideIfExistingCoupon) {
    // One add request is made per product in payload order, all with the same override flag; the
    // first attempt passes false, so an existing coupon is reported instead of replaced.
    List<SCRATCHObservable<SCRATCHOperationResult<NoResults>>> observables = new ArrayList<>();
    for (PromotedProduct product : products) {
      observables.add(marketingCampaignService.addPromotionalProductToCart(
          product.sku(),
          product.coupon(),
          overrideIfExistingCoupon));
    }

    // The subscription is tied to the manager the caller passed, and the recognizer is handed in
    // as receiver instead of being captured by the lambda.
    new ObservableCombineN<>(observables)
        .first()
        .observeOn(mainQueue)
        .subscribe(subscriptionManager, this, (argument, receiver) -> receiver.handleOperationResult(argument,
            receiver,
            listener,
            products,
            subscriptionManager));
  }

  private void handleOperationResult(final ObservableCombineN.NValue<SCRATCHOperationResult<NoResults>> argument, ScanCouponPayloadRecognizer receiver, final ScanPresenter.Listener listener, final List<PromotedProduct> products, final SCRATCHSubscriptionManager subscriptionManager) {
    // Results are checked in product order; the first failure decides the outcome, and later
    // results are ignored.
    for (SCRATCHOperationResult<NoResults> result : argument.getValues()) {
      if (!result.isSuccess()) {
        if (result.getErrors() != null && result.getErrors().size() > 0) {
          SCRATCHOperationError callbackError = result.getErrors().get(0);
          // 13000: the cart already has a promotion, ask before replacing it
          if (callbackError.getCode() == ErrorConstants.COUPON_SERVICE_CART_ALREADY_HAS_COUPON) {
            // The context keeps the listener, all products and the manager, so that yes resends
            // every product with override on, not only the one that failed.
            listener.askToReplaceCurrentCartPromotion(localizedStringSource.get(LocalizedString.REPLACE_CURRENT_PROMOTION_DIALOG_TITLE),
                localizedStringSource.get(LocalizedString.REPLACE_CURRENT_PROMOTION_DIALOG_MESSAGE),
                receiver,
                new ContextImpl(listener, products, subscriptionManager));
          } else {
            listener.onFailedScanning(callbackError.getMessage());
            listener.startScan();
          }
        }
        return;
      }
    }
    listener.onScanSpecialContent(new ScanSpecialContentViewDataImpl());
  }

  @Override
  public void yes(@Nonnull Object context) {
    // The cast holds only for contexts created in handleOperationResult; any other object throws
    // ClassCastException.
    ContextImpl contextImpl = (ContextImpl) context;
    addPromotionalProduct(contextImpl.listener,
        contextImpl.products,
        contextImpl.subscriptionManager,
        true);
  }

  @Override
  public void no(@Nonnull Object context) {
    ContextImpl contextImpl = (ContextImpl) context;
    // Declining leaves the cart unchanged and only resumes scanning.
    contextImpl.listener.startScan();
  }

  private static class ContextImpl {
    private final ScanPresenter.Listener listener;
    private final List<PromotedProduct> products;
    private final SCRATCHSubscriptionManager subscriptionManager;

    private ContextImpl(ScanPresenter.Listener listener, final List<PromotedProduct> products, final SCRATCHSubscriptionManager subscriptionManager) {
      this.listener = listener;
      this.products = products;
      this.subscriptionManager = subscriptionManager;
    }
  }
}
