/*
 * Builds a new LookUpOperationFactoryIGA each time get() is called, taking its two dependencies
 * from the injection scope.
 */
package com.pelranex.controller.impl.operations.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;

public final class LookUpOperationFactoryIGA_ItchProvider extends ItchNewInstanceProvider<LookUpOperationFactoryIGA> {
  @Override
  public LookUpOperationFactoryIGA get() {
    // Both dependencies are resolved by class with empty qualifier values, in the constructor's
    // parameter order.
    return new LookUpOperationFactoryIGA(
      scope.get(ItchType.of(LookUpHttpOperationFactory.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
    );
  }
}
