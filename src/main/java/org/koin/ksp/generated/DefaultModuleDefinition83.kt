/*
 * Resolves a PermissionService from the Scope and wraps it in a new
 * NotificationPermissionDialogUseCaseImpl each time invoke runs. If no PermissionService binding
 * exists, scope.get throws before anything is constructed.
 */
package org.koin.ksp.generated

import com.pelranex.common.notifications.usecase.NotificationPermissionDialogUseCaseImpl
import com.pelranex.common.service.PermissionService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition83 : Lambda<NotificationPermissionDialogUseCaseImpl>(2),
        Function2<Scope, ParametersHolder, NotificationPermissionDialogUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): NotificationPermissionDialogUseCaseImpl {
        val permissionService = scope.get<PermissionService>()
        val res = NotificationPermissionDialogUseCaseImpl(permissionService)
        return res
    }
}
