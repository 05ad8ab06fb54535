/*
 * Acts as a Koin definition that returns the LocationService held by the given Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.LocationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationServiceProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, LocationService> {

    /**
     * Both arguments are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LocationService {
        return bootstrap.locationService
    }
}
