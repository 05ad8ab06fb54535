/*
 * Creates an AnalyticsRepositoryImpl by fetching a FirebaseAnalyticsTracker and an
 * SFMCAnalyticsTracker from the Koin scope, in that constructor order.
 */
package org.koin.ksp.generated

import com.pelranex.common.analytics.AnalyticsRepositoryImpl
import com.pelranex.common.analytics.FirebaseAnalyticsTracker
import com.pelranex.common.analytics.SFMCAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AnalyticsRepositoryImplFactory : Function2<Scope, ParametersHolder, AnalyticsRepositoryImpl> {
	/**
	 * Both trackers must be registered in the scope, or get throws before construction.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): AnalyticsRepositoryImpl =AnalyticsRepositoryImpl(
			__scope.get<FirebaseAnalyticsTracker>(),
			__scope.get<SFMCAnalyticsTracker>(),
		)
}
