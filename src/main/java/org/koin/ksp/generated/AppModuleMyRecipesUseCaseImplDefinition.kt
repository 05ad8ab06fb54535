/*
 * Creates a MyRecipesUseCaseImpl for Koin from the RecipeRepository found in the requesting scope.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.repository.RecipeRepository
import com.pelranex.foodjourney.common.usecase.impl.MyRecipesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppModuleMyRecipesUseCaseImplDefinition : Function2<Scope, ParametersHolder, MyRecipesUseCaseImpl> {
  /**
   * The ParametersHolder is ignored, so callers cannot swap in a different repository per request.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = MyRecipesUseCaseImpl(
    scope.get<RecipeRepository>(),
  )
}
