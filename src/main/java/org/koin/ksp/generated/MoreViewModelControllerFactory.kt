/*
 * Builds a MoreViewModelController from eight dependencies resolved from the scope and passed by
 * position, including the UI dispatch queue selected by qualifier.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.more.usecase.MoreUseCase
import com.pelranex.common.more.viewmodel.MoreViewModelController
import com.pelranex.common.stamps.StampsUrlUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.user.UserStatusUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object MoreViewModelControllerFactory : Function2<Scope, ParametersHolder, MoreViewModelController> {
	/**
	 * Injection parameters are ignored. The TrikotDispatchQueue lookup needs a definition
	 * registered with the DISPATCH_QUEUE_UI string qualifier; if any dependency has no definition,
	 * get throws before the controller exists.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): MoreViewModelController =MoreViewModelController(
			__scope.get<I18N>(),
			__scope.get<AnalyticsUseCase>(),
			__scope.get<MoreUseCase>(),
			__scope.get<UserStatusUseCase>(),
			__scope.get<StampsUrlUseCase>(),
			__scope.get<TrikotDispatchQueue>(qualifier =
            StringQualifier("DISPATCH_QUEUE_UI")),
			__scope.get<ApplicationVersionUseCase>(),
			__scope.get<TopBarUseCase>(),
		)
}
