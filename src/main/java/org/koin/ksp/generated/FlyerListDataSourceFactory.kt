/*
 * Builds a FlyerListDataSource from three dependencies resolved in the given Koin scope, and
 * ignores the call's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.flyer.repository.FenrolorApiV2
import com.pelranex.common.flyer.repository.FlyerListDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object FlyerListDataSourceFactory : Function2<Scope, ParametersHolder, FlyerListDataSource> {
  override fun invoke(p1: Scope, p2: ParametersHolder): FlyerListDataSource {
    with(p1) {
        // Json is looked up under the "JSON_OVERTURE" qualifier, so an unqualified Json definition
        // won't match.
        return FlyerListDataSource(fenrolorApi = get<FenrolorApiV2>(),json = get<Json>(StringQualifier("JSON_OVERTURE")),fileSystem = get<FileSystem>())
    }
  }
}
