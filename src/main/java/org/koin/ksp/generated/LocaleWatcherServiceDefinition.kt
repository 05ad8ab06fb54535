/*
 * Produces a LocaleWatcherService bound to the LocaleRepository that the supplied scope resolves.
 */
package org.koin.ksp.generated

import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.LocaleWatcherService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : LocaleWatcherService
public object LocaleWatcherServiceDefinition : Function2<Scope, ParametersHolder,
        LocaleWatcherService> {
  /**
   * The named argument binds the repository to localeRepository, and if the scope lacks that
   * definition, get throws and no service is built.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): LocaleWatcherService = LocaleWatcherService(localeRepository =
      p1.get<LocaleRepository>())
}
