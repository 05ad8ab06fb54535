/*
 * Koin definition for I18N that ignores scope and parameters and returns the KWord object itself.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWord
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object I18NFactory : (Scope, ParametersHolder) -> I18N {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): I18N = KWord
}
