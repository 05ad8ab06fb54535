package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.ProductDetailsDataSource

import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Generated Koin definition for [ProductDetailsDataSource].
 * This is an object declaration that implements Function2<Scope, ParametersHolder, ProductDetailsDataSource>
 * to be used directly with the Koin single function.
 */
public object ProductDetailsDataSourceDefinition : Function2<Scope, ParametersHolder, ProductDetailsDataSource> {
    /**
     * Dependencies are resolved from the scope on each invocation. The parameters argument is
     * never consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductDetailsDataSource {
        // Resolve constructor parameters from scope
        val p0: OvertureProductApiV2 = scope.get(OvertureProductApiV2::class, null, null)
        // This requires a Json bound under the JSON_OVERTURE name. Without it, resolution throws
        // rather than using any unqualified Json.
        val p1: Json = scope.get(Json::class, StringQualifier("JSON_OVERTURE"), null)
        val p2: FileSystem = scope.get(FileSystem::class, null, null)
        // Arguments are positional in constructor order, so changing the constructor signature
        // requires this call to change as well.
        return ProductDetailsDataSource(p0, p1, p2)
    }
}
