package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.ProductSubCategoriesDataSource

import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Generated Koin definition for [ProductSubCategoriesDataSource].
 * This is an object declaration that implements Function2<Scope, ParametersHolder, ProductSubCategoriesDataSource>
 * to be used directly with the Koin single function.
 */
public object ProductSubCategoriesDataSourceDefinition : Function2<Scope, ParametersHolder, ProductSubCategoriesDataSource> {
    /**
     * Builds a new instance on every call. The parameters holder is never read, so values passed
     * at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductSubCategoriesDataSource {
        // Resolve constructor parameters from scope
        val p0: OvertureProductApiV2 = scope.get(OvertureProductApiV2::class, null, null)
        // The JSON_OVERTURE qualifier selects a specific Json binding. An unqualified Json
        // definition will not satisfy this lookup, and resolution fails if that named definition
        // is absent.
        val p1: Json = scope.get(Json::class, StringQualifier("JSON_OVERTURE"), null)
        val p2: FileSystem = scope.get(FileSystem::class, null, null)
        // Arguments are positional and must match the constructor order: API, then Json, then file
        // system.
        return ProductSubCategoriesDataSource(p0, p1, p2)
    }
}
