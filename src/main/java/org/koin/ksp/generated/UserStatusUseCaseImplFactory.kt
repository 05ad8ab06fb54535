/*
 * Builds a UserStatusUseCaseImpl for Koin from the scope's unqualified GigyaRepository, its only
 * dependency; lookup parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.usecase.user.UserStatusUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val UserStatusUseCaseImplFactory: Function2<Scope, ParametersHolder, UserStatusUseCaseImpl> get() = {scope, _ -> UserStatusUseCaseImpl(
        scope.get<GigyaRepository>(null,null))}
