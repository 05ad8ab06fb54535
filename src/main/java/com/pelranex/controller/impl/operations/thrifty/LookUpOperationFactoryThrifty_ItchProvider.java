/*
 * Builds a new LookUpOperationFactoryThrifty each time get() is called, taking its two
 * dependencies from the injection scope.
 */
package com.pelranex.controller.impl.operations.thrifty;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;

public final class LookUpOperationFactoryThrifty_ItchProvider extends ItchNewInstanceProvider<LookUpOperationFactoryThrifty> {
  @Override
  public LookUpOperationFactoryThrifty get() {
    // Both dependencies are resolved by class with empty qualifier values, in the constructor's
    // parameter order.
    return new LookUpOperationFactoryThrifty(
      scope.get(ItchType.of(LookUpHttpOperationFactory.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
    );
  }
}
