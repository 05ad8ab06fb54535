/*
 * Assembles a ContactUsViewModelController from nine dependencies resolved from the scope and
 * passed in constructor order. Resolving ContactUsUseCase here runs whatever definition the scope
 * binds to that interface type, so this controller receives the use case through the interface and
 * never names the implementation.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.more.usecase.LoyaltyCustomerChatUseCase
import com.pelranex.common.more.usecase.ContactUsUseCase
import com.pelranex.common.more.viewmodel.ContactUsViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object ContactUsViewModelControllerFactory : Function2<Scope, ParametersHolder, ContactUsViewModelController> {
	/**
	 * Only the dispatch queue uses a qualifier, DISPATCH_QUEUE_UI; every other argument is found
	 * by type alone. The arguments are positional, so the order of these calls must follow the
	 * constructor's parameter order.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): ContactUsViewModelController =ContactUsViewModelController(
			__scope.get<I18N>(),
			__scope.get<AnalyticsUseCase>(),
			__scope.get<ContactUsUseCase>(),
			__scope.get<LoyaltyCustomerChatUseCase>(),
			__scope.get<TrikotDispatchQueue>(qualifier =
            StringQualifier("DISPATCH_QUEUE_UI")),
			__scope.get<LocaleUseCase>(),
			__scope.get<TopBarUseCase>(),
			__scope.get<ApplicationVersionUseCase>(),
			__scope.get<PelranexEnvironment>(),
		)
}
