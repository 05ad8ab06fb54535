/*
 * Koin definition that ignores scope and parameters and hands out the
 * NoStoreSelectedDialogUseCaseBridge the Bootstrap exposes, read afresh on each resolution.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NoStoreSelectedDialogUseCaseBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> NoStoreSelectedDialogUseCaseBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NoStoreSelectedDialogUseCaseBridge =
        bootstrap.noStoreSelectedDialogUseCaseBridge
}
