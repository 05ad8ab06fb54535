/*
 * Builds a StoreDetailsWithIdDataSource from the Overture store API, a Json instance and an okio
 * FileSystem, all resolved from the given scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.stores.StoreDetailsWithIdDataSource


import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Single definition : StoreDetailsWithIdDataSource
public object StoreDetailsWithIdDataSourceDefinition : Function2<Scope, ParametersHolder,
        StoreDetailsWithIdDataSource> {
  /**
   * The Json comes from the definition registered under the string qualifier JSON_OVERTURE rather
   * than from any unqualified Json, and if that name is absent, get throws.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): StoreDetailsWithIdDataSource =
        StoreDetailsWithIdDataSource(
      overtureStoreApi = p1.get<OvertureStoreApi>(),
      json = p1.get<Json>(StringQualifier("JSON_OVERTURE")),
      fileSystem = p1.get<FileSystem>()
    )
}
