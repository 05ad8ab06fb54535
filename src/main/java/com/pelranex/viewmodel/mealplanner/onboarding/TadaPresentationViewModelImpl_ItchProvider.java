/*
 * Builds a new presentation view model for each request from three dependencies in the injection
 * scope: the localized string source, the analytics service and key-value storage.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.AnalyticsService;

public final class TadaPresentationViewModelImpl_ItchProvider extends ItchNewInstanceProvider<TadaPresentationViewModelImpl> {
  @Override
  public TadaPresentationViewModelImpl get() {
    // The lookups run in the constructor's parameter order, each by type alone with no qualifier.
    return new TadaPresentationViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
  }
}
