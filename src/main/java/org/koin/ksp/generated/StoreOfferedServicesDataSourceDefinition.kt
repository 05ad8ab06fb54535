/*
 * Assembles a StoreOfferedServicesDataSource from the scope's Overture store API, the Json
 * registered as JSON_OVERTURE and an okio FileSystem.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.stores.StoreOfferedServicesDataSource


import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Single definition : StoreOfferedServicesDataSource
public object StoreOfferedServicesDataSourceDefinition : Function2<Scope, ParametersHolder,
        StoreOfferedServicesDataSource> {
  /**
   * Only the Json lookup is qualified, and the API and FileSystem are fetched by type alone, so
   * each comes from the unqualified definition for its type.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): StoreOfferedServicesDataSource =
        StoreOfferedServicesDataSource(
      overtureStoreApi = p1.get<OvertureStoreApi>(),
      json = p1.get<Json>(StringQualifier("JSON_OVERTURE")),
      fileSystem = p1.get<FileSystem>()
    )
}
