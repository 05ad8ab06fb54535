/*
 * Builds an AuthenticationMigrationServiceImpl for Koin by resolving its four dependencies from
 * the requesting scope and passing them to the constructor by position. The ParametersHolder
 * argument is ignored, so parameters supplied at injection time have no effect.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.AuthenticationMigrationServiceImpl
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaSDKWrapperV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val AuthenticationMigrationServiceImplDefinition:
    Function2<Scope, ParametersHolder, AuthenticationMigrationServiceImpl> = {
      scope: Scope, _: ParametersHolder ->
      AuthenticationMigrationServiceImpl(scope.get<GigyaSDKWrapperV2>(), scope.get<GigyaRepository>(),
          scope.get<SCRATCHKeyValueStorageBridge>(), scope.get<OvertureAccessTokenRepository>())
    }
