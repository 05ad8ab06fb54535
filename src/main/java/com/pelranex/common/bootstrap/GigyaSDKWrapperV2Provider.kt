/*
 * Acts as a Koin definition that resolves GigyaSDKWrapperV2 from the gigyaSDKWrapperV2 property of
 * the Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.gigya.GigyaSDKWrapperV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GigyaSDKWrapperV2Provider(private val bootstrap: Bootstrap) :
    Function2<Scope, ParametersHolder, GigyaSDKWrapperV2> {
    /**
     * Scope and parameters are unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GigyaSDKWrapperV2 {
        return bootstrap.gigyaSDKWrapperV2
    }
}
