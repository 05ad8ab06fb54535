/*
 * Supplies Koin with a factory function that builds LegacyScreenTopBarViewModelFactory from two
 * lookups in the calling scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.main.viewmodel.LegacyScreenTopBarViewModelFactory
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LegacyScreenTopBarViewModelFactoryDefinition : Function2<Scope, ParametersHolder,
    LegacyScreenTopBarViewModelFactory> {
  /**
   * Resolves TopBarUseCase before I18N, which matches the constructor's parameter order; if either
   * type has no definition, scope.get throws and no factory is built.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LegacyScreenTopBarViewModelFactory =
      LegacyScreenTopBarViewModelFactory(
    scope.get<TopBarUseCase>(),
    scope.get<I18N>(),
  )
}
