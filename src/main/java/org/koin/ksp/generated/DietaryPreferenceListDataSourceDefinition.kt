/*
 * Builds a DietaryPreferenceListDataSource for a Koin scope by resolving that scope's unqualified
 * Json instance and handing it to the constructor.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.datasource.DietaryPreferenceListDataSource
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DietaryPreferenceListDataSourceDefinition : Function2<Scope, ParametersHolder, DietaryPreferenceListDataSource> {
    /**
     * Injection parameters are ignored, and resolution fails if no unqualified Json is declared.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): DietaryPreferenceListDataSource = DietaryPreferenceListDataSource(scope.get(qualifier = null, clazz = Json::class, parameters = null))
    
}
