/*
 * Builds an OvertureConfigurationDataSource from an authenticated API client, a JSON instance and
 * a file system, all resolved from the scope. Only the Json lookup uses a qualifier, so it gets
 * the named configuration and not a default one.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.OvertureConfigurationDataSource
import com.pelranex.common.http.overture.OvertureAuthenticatedApi
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object OvertureConfigurationDataSourceFactory : Function2<Scope, ParametersHolder,
    OvertureConfigurationDataSource> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): OvertureConfigurationDataSource {
    val api = p1.get<OvertureAuthenticatedApi>()
    // Any Json lookup with this qualifier needs a Json binding registered under the same name, or
    // Koin throws.
    val qualifier = StringQualifier("JSON_OVERTURE")
    val json = p1.get<Json>(qualifier)
    val system = p1.get<FileSystem>()
    return OvertureConfigurationDataSource(api, json, system) 
  }
}
