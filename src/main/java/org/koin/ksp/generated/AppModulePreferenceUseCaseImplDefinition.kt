/*
 * Assembles a PreferenceUseCaseImpl for Koin from two repositories and two HTTP API objects, all
 * resolved from the requesting scope, without reading any call parameters.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.http.PreferenceApi
import com.pelranex.foodjourney.common.http.RecipeApi
import com.pelranex.foodjourney.common.repository.FlyersRepository
import com.pelranex.foodjourney.common.repository.PreferenceRepository
import com.pelranex.foodjourney.common.usecase.impl.PreferenceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppModulePreferenceUseCaseImplDefinition : Function2<Scope, ParametersHolder, PreferenceUseCaseImpl> {
  /**
   * Arguments are positional: preference repository, flyers repository, recipe API, then
   * preference API must match the constructor, and all four must be resolvable or Koin's get
   * fails.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = PreferenceUseCaseImpl(
    scope.get<PreferenceRepository>(),
    scope.get<FlyersRepository>(),
    scope.get<RecipeApi>(),
    scope.get<PreferenceApi>(),
  )
}
