package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.http.overture.OvertureLoggedInApi
import com.pelranex.common.user.OvertureCustomerDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin single definition : OvertureCustomerDataSource
 */
public object OvertureCustomerDataSourceDefinition : Function2<Scope, ParametersHolder, OvertureCustomerDataSource> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OvertureCustomerDataSource  = 
    OvertureCustomerDataSource(
      scope.get<OvertureLoggedInApi>(),
      scope.get<Json>(StringQualifier("JSON_OVERTURE")),
      scope.get<FileSystem>(),
      scope.get<OvertureAuthenticationRepository>()  
    )
}
