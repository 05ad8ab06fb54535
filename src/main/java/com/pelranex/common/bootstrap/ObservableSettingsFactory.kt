/*
 * Koin definition that returns the Bootstrap's settings as ObservableSettings.
 */
package com.pelranex.common.bootstrap

import com.russhwolf.settings.ObservableSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObservableSettingsFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> ObservableSettings {
    /**
     * The settings must be an ObservableSettings at resolution, or this cast throws
     * ClassCastException.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ObservableSettings =
        bootstrap.settings as ObservableSettings
}
