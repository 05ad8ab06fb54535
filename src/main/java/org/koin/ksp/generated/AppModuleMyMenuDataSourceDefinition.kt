/*
 * Creates a MyMenuDataSource for Koin, handing it the Json instance resolved from the same scope.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.datasource.MyMenuDataSource
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppModuleMyMenuDataSourceDefinition : Function2<Scope, ParametersHolder, MyMenuDataSource> {
  /**
   * Whatever Json configuration the scope holds is the one this data source receives; params are
   * not read.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = com.pelranex.foodjourney.common.datasource.MyMenuDataSource(
    scope.get<Json>(),
  )
}
