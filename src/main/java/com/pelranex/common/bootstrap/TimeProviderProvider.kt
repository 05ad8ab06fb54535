/*
 * Acts as a stateless Koin definition that supplies the klock TimeProvider.
 */
package com.pelranex.common.bootstrap

import com.soywiz.klock.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimeProviderProvider : Function2<Scope, ParametersHolder, TimeProvider> {
    /**
     * Returns the TimeProvider companion object itself, the same value on every call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TimeProvider {
        return TimeProvider
    }
}
