/*
 * Creates a FlyersDataSource from the Json instance that the given Koin scope holds without a
 * qualifier.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.datasource.FlyersDataSource
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object FlyersDataSourceDefinition : Function2<Scope, ParametersHolder, FlyersDataSource> {
    /**
     * Any parameters passed at injection time are dropped, because the Json lookup passes null.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): FlyersDataSource = FlyersDataSource(scope.get(qualifier = null, clazz = Json::class, parameters = null))
    
}
