/*
 * Supplies Koin with a GigyaAuthenticationProvider built from the GigyaRepository found in the
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.GigyaAuthenticationProvider
import com.pelranex.common.gigya.GigyaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GigyaAuthenticationProviderFactory : Function2<Scope, ParametersHolder, GigyaAuthenticationProvider> {
    /**
     * The named argument keeps this binding correct even if the constructor's parameter order
     * changes.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GigyaAuthenticationProvider =
            GigyaAuthenticationProvider(gigyaRepository = scope.get<GigyaRepository>())
}
