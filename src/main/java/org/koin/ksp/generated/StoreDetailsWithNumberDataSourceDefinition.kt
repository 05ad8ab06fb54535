/*
 * Constructs a StoreDetailsWithNumberDataSource with the same three collaborators as the other
 * store data sources: the store API, the qualified Json and the file system.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.stores.StoreDetailsWithNumberDataSource


import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Single definition : StoreDetailsWithNumberDataSource
public object StoreDetailsWithNumberDataSourceDefinition : Function2<Scope, ParametersHolder,
        StoreDetailsWithNumberDataSource> {
  /**
   * Sharing the JSON_OVERTURE qualifier with the other store data sources means all of them read
   * through the same qualified Json definition, whatever configuration it sets.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): StoreDetailsWithNumberDataSource =
        StoreDetailsWithNumberDataSource(
      overtureStoreApi = p1.get<OvertureStoreApi>(),
      json = p1.get<Json>(StringQualifier("JSON_OVERTURE")),
      fileSystem = p1.get<FileSystem>()
    )
}
