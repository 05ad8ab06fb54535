/*
 * Builds an AccountDeletionWebViewModelController for Koin from seven dependencies resolved in the
 * given scope and passed by position; caller parameters are unused.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.more.usecase.AccountDeletionUseCase
import com.pelranex.common.more.viewmodel.AccountDeletionWebViewModelController
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Serves as a Koin definition function: Koin calls invoke with the resolving scope whenever this
 * controller is requested.
 */
public object AccountDeletionWebViewModelControllerFactory : Function2<Scope, ParametersHolder, AccountDeletionWebViewModelController> {
	/**
	 * The dispatch queue is looked up under the string qualifier DISPATCH_QUEUE_UI, so only a
	 * TrikotDispatchQueue registered under that exact name satisfies it; an unqualified one does
	 * not.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): AccountDeletionWebViewModelController =AccountDeletionWebViewModelController(
			__scope.get<I18N>(),
			__scope.get<AccountDeletionUseCase>(),
			__scope.get<TrikotDispatchQueue>(qualifier =
            StringQualifier("DISPATCH_QUEUE_UI")),
			__scope.get<GigyaRepository>(),
			__scope.get<CrashReportingServiceV2>(),
			__scope.get<TopBarUseCase>(),
			__scope.get<AnalyticsUseCase>(),
		)
}
