package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.SearchProductsDataSource

import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Generated Koin definition for [SearchProductsDataSource].
 * This is an object declaration that implements Function2<Scope, ParametersHolder, SearchProductsDataSource>
 * to be used directly with the Koin single function.
 */
public object SearchProductsDataSourceDefinition : Function2<Scope, ParametersHolder, SearchProductsDataSource> {
    /**
     * The injection parameters are ignored. Every dependency comes from the scope, so callers
     * cannot override any of them per request.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchProductsDataSource {
        // Resolve constructor parameters from scope
        val p0: OvertureProductApiV2 = scope.get(OvertureProductApiV2::class, null, null)
        // The Json is looked up by the JSON_OVERTURE name. A plain, unnamed Json binding does not
        // match, and a missing named one makes this get throw.
        val p1: Json = scope.get(Json::class, StringQualifier("JSON_OVERTURE"), null)
        val p2: FileSystem = scope.get(FileSystem::class, null, null)
        // The order is API, Json, file system, matching the positional constructor parameters.
        return SearchProductsDataSource(p0, p1, p2)
    }
}
