/*
 * Koin definition that returns the Bootstrap's Settings, ignoring the scope and any resolution
 * parameters.
 */
package com.pelranex.common.bootstrap

import com.russhwolf.settings.Settings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> Settings {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Settings =
        bootstrap.settings
}
