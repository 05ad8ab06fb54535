/*
 * Holds the dependencies of both recognizers and builds a fresh list of them on each call, with
 * the coupon payload recognizer first and the product code recognizer second. The order matters
 * because the presenter tries recognizers in list order, so a JSON payload is tested before the
 * digits-only rule.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.presenter.scan.ScanRecognizerProvider;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.marketing.MarketingCampaignService;

import java.util.ArrayList;
import java.util.List;

public class ScanRecognizerProviderImpl implements ScanRecognizerProvider {

  private final ProductController productController;
  private final MarketingCampaignService marketingCampaignService;
  private final LocalizedStringSource localizedStringSource;
  private final AnalyticsController analyticsController;
  private final SCRATCHDispatchQueue mainQueue;

  public ScanRecognizerProviderImpl(ProductController productController,
      MarketingCampaignService marketingCampaignService,
      LocalizedStringSource localizedStringSource,
      AnalyticsController analyticsController,
      SCRATCHDispatchQueue mainQueue) {
    this.marketingCampaignService = marketingCampaignService;
    this.productController = productController;
    this.localizedStringSource = localizedStringSource;
    this.analyticsController = analyticsController;
    this.mainQueue = mainQueue;
  }

  @Override
  public List<ScanTokenRecognizer> makeTokenRecognizers() {
    // Each call returns new instances, so remembered not-found codes are never shared between two
    // lists.
    List<ScanTokenRecognizer> tokenRecognizers = new ArrayList<>();
    // Both recognizers get the same main queue and observe their results on it.
    tokenRecognizers.add(new ScanCouponPayloadRecognizer(marketingCampaignService, localizedStringSource, mainQueue));
    tokenRecognizers.add(new ScanProductCodeRecognizer(productController, analyticsController, mainQueue));
    return tokenRecognizers;
  }
}
