/*
 * Builds ProductRootCategoriesDataSource from OvertureProductApiV2, a named Json instance and an
 * okio FileSystem, all resolved from the Koin Scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.repository.ProductRootCategoriesDataSource
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object DefaultModuleDefinition93 : Lambda<ProductRootCategoriesDataSource>(2),
        Function2<Scope, ParametersHolder, ProductRootCategoriesDataSource> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): ProductRootCategoriesDataSource {
        val overtureProductApiV2 = scope.get<OvertureProductApiV2>()
        // StringQualifier selects the Json bound under the name JSON_OVERTURE. The string must
        // match the qualifier used at registration exactly; otherwise Koin throws at this call
        // rather than falling back to the unqualified Json.
        val json = scope.get<Json>(StringQualifier("JSON_OVERTURE"))
        val fileSystem = scope.get<FileSystem>()
        val res = ProductRootCategoriesDataSource(overtureProductApiV2, json, fileSystem)
        return res
    }
}
