/*
 * Builds a DateFormatterImpl for Koin from the unqualified DateUtilBridge registered in the given
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.DateUtilBridge
import com.pelranex.common.formatter.DateFormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DateFormatterFactory : Function2<Scope, ParametersHolder, DateFormatterImpl> {
  /**
   * p2 is ignored, so parameters supplied at injection time never reach the formatter.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DateFormatterImpl =
      DateFormatterImpl(util=p1.get<DateUtilBridge>(qualifier=null, parameters=null),
    )
}
