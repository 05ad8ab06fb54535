/*
 * Builds a UserLocationUseCaseImpl for Koin from permission and location services, an
 * application-state bridge and a CoroutineFactory, all resolved by type without qualifiers.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.service.LocationService
import com.pelranex.common.service.PermissionService
import com.pelranex.common.stores.usecase.UserLocationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookup parameters are ignored, so all four services must be bound in the scope before this
 * factory runs.
 */
public val UserLocationUseCaseImplFactory: Function2<Scope, ParametersHolder, UserLocationUseCaseImpl> get() = {scope, _ -> UserLocationUseCaseImpl(
        scope.get<PermissionService>(null,null),
        scope.get<LocationService>(null,null),
        scope.get<SCRATCHApplicationStateBridge>(null,null),
        scope.get<CoroutineFactory>(null,null))}
