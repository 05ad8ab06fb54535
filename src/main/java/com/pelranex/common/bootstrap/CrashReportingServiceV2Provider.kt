/*
 * Acts as a Koin definition that maps CrashReportingServiceV2 onto the crashReportingService
 * property of the Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.CrashReportingServiceV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CrashReportingServiceV2Provider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, CrashReportingServiceV2> {

    /**
     * Ignores the scope and any parameters passed when resolving.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CrashReportingServiceV2 {
        return bootstrap.crashReportingService
    }

}
