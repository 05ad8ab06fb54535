/*
 * Creates a DateRepositoryImpl for a Koin definition from the scope's TimeProvider,
 * TimezoneProviderBridge and DateUtilBridge, and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.DateUtilBridge
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.pelranex.common.date.DateRepositoryImpl
import com.soywiz.klock.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal visibility limits this factory to its own module.
 */
internal object DefaultModuleFactory19 : Function2<Scope, ParametersHolder, DateRepositoryImpl> {
  public override operator fun invoke(scope: Scope, params: ParametersHolder): DateRepositoryImpl =
      DateRepositoryImpl(scope.get<TimeProvider>(qualifier = null, parameters = null),
      scope.get<TimezoneProviderBridge>(qualifier = null, parameters = null),
      scope.get<DateUtilBridge>(qualifier = null, parameters = null))
}
