package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.ProductCompleteCategoriesDataSource

import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Generated Koin definition for [ProductCompleteCategoriesDataSource].
 * This is an object declaration that implements Function2<Scope, ParametersHolder, ProductCompleteCategoriesDataSource>
 * to be used directly with the Koin single function.
 */
public object ProductCompleteCategoriesDataSourceDefinition : Function2<Scope, ParametersHolder, ProductCompleteCategoriesDataSource> {
    /**
     * Each call creates a fresh data source. Caching depends on how the definition is registered.
     * The parameters holder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductCompleteCategoriesDataSource {
        // Resolve constructor parameters from scope
        val p0: OvertureProductApiV2 = scope.get(OvertureProductApiV2::class, null, null)
        // Only a Json registered under the JSON_OVERTURE name resolves here. If that qualified
        // definition is missing, Koin throws at resolution time instead of falling back to a
        // default Json.
        val p1: Json = scope.get(Json::class, StringQualifier("JSON_OVERTURE"), null)
        val p2: FileSystem = scope.get(FileSystem::class, null, null)
        // Constructor arguments are passed by position, so reordering the constructor parameters
        // would need this call to be reordered too.
        return ProductCompleteCategoriesDataSource(p0, p1, p2)
    }
}
