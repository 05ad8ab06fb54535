/*
 * Provides a StoreListDataSource wired to the Overture store API, the JSON_OVERTURE-qualified Json
 * and the file system from the supplied scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.stores.StoreListDataSource


import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Single definition : StoreListDataSource
public object StoreListDataSourceDefinition : Function2<Scope, ParametersHolder,
        StoreListDataSource> {
  /**
   * Named arguments make the three bindings independent of the constructor's parameter order,
   * while resolution still runs API, then Json, then file system.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): StoreListDataSource = StoreListDataSource(
      overtureStoreApi = p1.get<OvertureStoreApi>(),
      json = p1.get<Json>(StringQualifier("JSON_OVERTURE")),
      fileSystem = p1.get<FileSystem>()
    )
}
