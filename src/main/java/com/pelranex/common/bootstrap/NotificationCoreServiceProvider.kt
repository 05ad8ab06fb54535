/*
 * Koin definition that hands out the NotificationCoreService that Bootstrap already holds. Scope
 * and parameters are ignored and nothing is constructed, so the service's setup is entirely up to
 * Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.NotificationCoreService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies Bootstrap's NotificationCoreService to Koin, returning the same instance on every
 * resolution.
 */
class NotificationCoreServiceProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, NotificationCoreService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationCoreService {
        return bootstrap.notificationCoreService
    }
}
