/*
 * Claims any token made only of digits as a product code and looks it up by UPC, skipping codes
 * whose earlier lookup failed with error code 1. A lookup suspends scanning. Its first result
 * restarts scanning, records analytics, and reports either the product with price validity or the
 * error's message.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.analytics.ScanContentType;

import java.util.HashSet;
import java.util.Set;

public class ScanProductCodeRecognizer implements ScanTokenRecognizer {
  private final ProductController productController;
  private final AnalyticsController analyticsController;
  private final SCRATCHDispatchQueue mainQueue;
  /**
   * The set only grows and is never cleared, so a code stays skipped for as long as this
   * recognizer lives.
   */
  private final Set<String> notFoundProductCodes = new HashSet<>();

  public ScanProductCodeRecognizer(ProductController productController,
      AnalyticsController analyticsController,
      SCRATCHDispatchQueue mainQueue) {
    this.mainQueue = mainQueue;
    this.productController = productController;
    this.analyticsController = analyticsController;
  }

  @Override
  public boolean tryRecognizeToken(String token,
      ScanPresenter.Listener listener,
      SCRATCHSubscriptionManager subscriptionManager) {
    // matches needs the whole token to be digits, so "0123" is claimed, while "12a" and the empty
    // string are not.
    if (token.matches("[0-9]+")) {
      if (!notFoundProductCodes.contains(token)) {
        lookUpProduct(token, listener, subscriptionManager);
      } else {
        // A remembered code is still claimed and counted as a failed product scan, and scanning
        // resumes with no lookup and no message.
        analyticsController.trackScanContent(false, ScanContentType.PRODUCT);
        listener.startScan();
      }
      return true;
    } else {
      return false;
    }
  }

  private void lookUpProduct(final String productId,
      final ScanPresenter.Listener listener,
      final SCRATCHSubscriptionManager subscriptionManager) {
    listener.suspendScan();

    productController
        .getProductByUPC(productId)
        .observeOn(mainQueue)
        .first()
        .subscribe(subscriptionManager, this, (callbackResultViewData, scanProductCodeRecognizer) -> {
          listener.startScan();
          analyticsController.trackScanContent(callbackResultViewData.isSuccess(), ScanContentType.PRODUCT);
          if (callbackResultViewData.isSuccess()) {
            listener.onScanProduct(
                callbackResultViewData.getResult(),
                productController.getPriceValidityViewData(null));
          } else {
            // error code 1: remember the code so it is not looked up again
            if (callbackResultViewData.getError().getCode() == 1) {
              scanProductCodeRecognizer.notFoundProductCodes.add(productId);
            }
            listener.onFailedScanning(callbackResultViewData.getError().getLocalizedMessage());
          }

        });
  }

}
