package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.ProductDetailsByIdsDataSource

import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Generated Koin definition for [ProductDetailsByIdsDataSource].
 * This is an object declaration that implements Function2<Scope, ParametersHolder, ProductDetailsByIdsDataSource>
 * to be used directly with the Koin single function.
 */
public object ProductDetailsByIdsDataSourceDefinition : Function2<Scope, ParametersHolder, ProductDetailsByIdsDataSource> {
    /**
     * A new data source is built per call from scope lookups alone. Any injection parameters
     * passed in are discarded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductDetailsByIdsDataSource {
        // Resolve constructor parameters from scope
        val p0: OvertureProductApiV2 = scope.get(OvertureProductApiV2::class, null, null)
        // The JSON_OVERTURE qualifier must name an existing Json definition. Otherwise the get
        // throws instead of falling back to a default.
        val p1: Json = scope.get(Json::class, StringQualifier("JSON_OVERTURE"), null)
        val p2: FileSystem = scope.get(FileSystem::class, null, null)
        // The constructor receives API, Json and file system by position. Keep this order aligned
        // with the constructor.
        return ProductDetailsByIdsDataSource(p0, p1, p2)
    }
}
