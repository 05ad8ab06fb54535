/*
 * Builds a FavoritesDataSource on each call, handing it the Json instance resolved from the scope
 * with no qualifier; caller parameters are never read.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.datasource.FavoritesDataSource

import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object FavoritesDataSourceFactory : Function2<Scope, ParametersHolder, FavoritesDataSource> {
  public override fun invoke(scope: Scope, it: ParametersHolder): FavoritesDataSource =
      FavoritesDataSource(scope.get(Json::class, null, null))
}
