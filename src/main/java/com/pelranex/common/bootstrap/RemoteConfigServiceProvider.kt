/*
 * Acts as a Koin definition that exposes the remoteConfigService of the Bootstrap as a
 * FirebaseRemoteConfigService.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.FirebaseRemoteConfigService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteConfigServiceProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, FirebaseRemoteConfigService> {

    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseRemoteConfigService {
        return bootstrap.remoteConfigService
    }
}
