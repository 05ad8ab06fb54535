/*
 * Assembles a FlyersRepositoryImpl by resolving three unqualified dependencies from the Koin scope
 * (a RecipeApi, a FlyersDataSource and a RecipeRepository) and passing them in that constructor
 * order.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.datasource.FlyersDataSource
import com.pelranex.foodjourney.common.http.RecipeApi
import com.pelranex.foodjourney.common.repository.FlyersRepositoryImpl
import com.pelranex.foodjourney.common.repository.RecipeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object FlyersRepositoryImplDefinition : Function2<Scope, ParametersHolder, FlyersRepositoryImpl> {
    /**
     * Every lookup runs inside invoke, so all three types must be resolvable here or get fails
     * before construction.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): FlyersRepositoryImpl = FlyersRepositoryImpl(scope.get(qualifier = null, clazz = RecipeApi::class, parameters = null), scope.get(qualifier = null, clazz = FlyersDataSource::class, parameters = null), scope.get(qualifier = null, clazz = RecipeRepository::class, parameters = null))
    
}
