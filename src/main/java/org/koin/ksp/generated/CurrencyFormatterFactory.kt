/*
 * Builds a CurrencyFormatterImpl for Koin by resolving its number formatter factory and I18N from
 * the scope it is given.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.formatter.CurrencyFormatterImpl
import com.pelranex.common.formatter.NumberFormatterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CurrencyFormatterFactory : Function2<Scope, ParametersHolder, CurrencyFormatterImpl> {
  /**
   * Named arguments bind each resolved value to its constructor parameter, so their order here
   * does not matter. The ParametersHolder p2 is not read.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CurrencyFormatterImpl =
      CurrencyFormatterImpl(
      numberFormatterFactory=p1.get<NumberFormatterFactory>(qualifier=null, parameters=null),
      i18n=p1.get<I18N>(qualifier=null, parameters=null),
    )
}
