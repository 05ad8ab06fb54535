/*
 * Supplies InternalPrismicRefDataSource from the scope and ignores injection parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The Json must be the one bound under the JSON_OVERTURE qualifier. An unqualified Json binding
 * does not match, and a missing binding makes scope.get throw.
 */
public val InternalPrismicRefDataSourceDefinition: Function2<Scope, ParametersHolder, InternalPrismicRefDataSource>
    = {
      scope: Scope, _: ParametersHolder ->
      InternalPrismicRefDataSource(scope.get<PrismicApiV2>(), scope.get<Json>(StringQualifier("JSON_OVERTURE")),
          scope.get<FileSystem>())
    }
