/*
 * Builds OvertureRequestInterceptor from the unqualified AdminPanelRepository and
 * OvertureServerStatusRepository found in the resolving scope and ignores injection parameters. A
 * missing binding for either one makes scope.get throw.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.diagnostic.OvertureServerStatusRepository
import com.pelranex.common.http.overture.OvertureRequestInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val OvertureRequestInterceptorDefinition: Function2<Scope, ParametersHolder, OvertureRequestInterceptor> = {
      scope: Scope, _: ParametersHolder ->
      OvertureRequestInterceptor(scope.get<AdminPanelRepository>(), scope.get<OvertureServerStatusRepository>())
    }
