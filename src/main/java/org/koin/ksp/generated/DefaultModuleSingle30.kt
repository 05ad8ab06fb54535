/*
 * Supplies Koin with a factory that builds a NumberFormatterFactoryImpl. The constructor takes no
 * arguments, so invoke resolves nothing from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.formatter.NumberFormatterFactoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle30 : Function2<Scope, ParametersHolder, NumberFormatterFactoryImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): NumberFormatterFactoryImpl = com.pelranex.common.formatter.NumberFormatterFactoryImpl()
}
