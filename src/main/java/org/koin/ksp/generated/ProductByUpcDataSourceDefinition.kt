package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.ProductByUpcDataSource

import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Generated Koin definition for [ProductByUpcDataSource].
 * This is an object declaration that implements Function2<Scope, ParametersHolder, ProductByUpcDataSource>
 * to be used directly with the Koin single function.
 */
public object ProductByUpcDataSourceDefinition : Function2<Scope, ParametersHolder, ProductByUpcDataSource> {
    /**
     * Only scope lookups feed the constructor. The parameters holder goes unused, so runtime
     * arguments have no effect.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductByUpcDataSource {
        // Resolve constructor parameters from scope
        val p0: OvertureProductApiV2 = scope.get(OvertureProductApiV2::class, null, null)
        // The Json must be registered with the JSON_OVERTURE qualifier. An unqualified one will
        // not be found, and resolution fails.
        val p1: Json = scope.get(Json::class, StringQualifier("JSON_OVERTURE"), null)
        val p2: FileSystem = scope.get(FileSystem::class, null, null)
        // Arguments are positional (API, Json, file system) and must follow the constructor's
        // declared order.
        return ProductByUpcDataSource(p0, p1, p2)
    }
}
