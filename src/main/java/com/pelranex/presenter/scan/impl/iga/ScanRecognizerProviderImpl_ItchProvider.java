/*
 * Builds a new ScanRecognizerProviderImpl each time get is called, resolving its five constructor
 * arguments from the scope in parameter order. The product controller, marketing campaign service,
 * localized string source and analytics controller are looked up by class with an empty qualifier.
 * The dispatch queue comes from the UiComponent qualifier, so both recognizers observe results on
 * that queue.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;

public final class ScanRecognizerProviderImpl_ItchProvider extends ItchNewInstanceProvider<ScanRecognizerProviderImpl> {
  @Override
  public ScanRecognizerProviderImpl get() {
    return new ScanRecognizerProviderImpl((com.pelranex.controller.ProductController) scope.get(ItchType.of(com.pelranex.controller.ProductController.class), ItchQualifierValues.empty()), (com.pelranex.service.marketing.MarketingCampaignService) scope.get(ItchType.of(com.pelranex.service.marketing.MarketingCampaignService.class), ItchQualifierValues.empty()), (com.dralanor.circumflex.LocalizedStringSource) scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()), (com.pelranex.controller.AnalyticsController) scope.get(ItchType.of(com.pelranex.controller.AnalyticsController.class), ItchQualifierValues.empty()), (SCRATCHDispatchQueue) scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(com.pelranex.annotations.UiComponent.class).build()));
  }
}
