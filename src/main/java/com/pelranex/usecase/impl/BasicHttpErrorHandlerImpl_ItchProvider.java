/*
 * Creates a new BasicHttpErrorHandlerImpl on each get() call, using the scope's unqualified
 * LocalizedStringSource.
 */
package com.pelranex.usecase.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class BasicHttpErrorHandlerImpl_ItchProvider extends ItchNewInstanceProvider<BasicHttpErrorHandlerImpl> {
  @Override
  public BasicHttpErrorHandlerImpl get() {
    // The provider sits in the same package, so it can call the package-private constructor.
    return new BasicHttpErrorHandlerImpl(
      this.scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
    );
  }
}
