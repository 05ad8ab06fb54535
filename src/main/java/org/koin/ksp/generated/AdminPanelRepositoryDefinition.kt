/*
 * Builds an AdminPanelRepositoryImpl for Koin, taking its one settings dependency from the scope
 * that requests it.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdminPanelRepositoryDefinition : Function2<Scope, ParametersHolder, AdminPanelRepositoryImpl> {
	/**
	 * The named settings argument keeps this call valid if constructor parameters are reordered.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): AdminPanelRepositoryImpl = AdminPanelRepositoryImpl(
		settings = scope.get()
	)
}
