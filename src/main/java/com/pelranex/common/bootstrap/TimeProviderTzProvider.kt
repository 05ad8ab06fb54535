/*
 * Acts as a stateless Koin definition that supplies TimeProviderTz.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimeProviderTzProvider : Function2<Scope, ParametersHolder, TimeProviderTz> {
    /**
     * Returns the TimeProviderTz object itself, the same value on every call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TimeProviderTz {
        return TimeProviderTz
    }
}
