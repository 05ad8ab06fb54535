/*
 * Builds a new ScanPresenterImpl each time get is called, resolving the constructor arguments from
 * the scope in parameter order. Analytics, connectivity, localized strings and the recognizer
 * provider are looked up by class with an empty qualifier. The dispatch queue is the one
 * registered under the UiComponent qualifier, and the presenter hands it to its base class.
 */
package com.pelranex.presenter.scan.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;

public final class ScanPresenterImpl_ItchProvider extends ItchNewInstanceProvider<ScanPresenterImpl> {
  @Override
  public ScanPresenterImpl get() {
    return new ScanPresenterImpl((com.pelranex.controller.AnalyticsController) scope.get(ItchType.of(com.pelranex.controller.AnalyticsController.class), ItchQualifierValues.empty()), (com.pelranex.controller.ConnectivityController) scope.get(ItchType.of(com.pelranex.controller.ConnectivityController.class), ItchQualifierValues.empty()), (com.dralanor.circumflex.LocalizedStringSource) scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()), (com.pelranex.presenter.scan.ScanRecognizerProvider) scope.get(ItchType.of(com.pelranex.presenter.scan.ScanRecognizerProvider.class), ItchQualifierValues.empty()), (SCRATCHDispatchQueue) scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(com.pelranex.annotations.UiComponent.class).build()));
  }
}
