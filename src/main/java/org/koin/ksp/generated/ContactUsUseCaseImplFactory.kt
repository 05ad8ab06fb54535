/*
 * Creates a ContactUsUseCaseImpl from an I18N, a TelephonyServiceBridge and a
 * ConfigurationRepository, each resolved by type from the Koin scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bridge.TelephonyServiceBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.more.usecase.ContactUsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ContactUsUseCaseImplFactory : Function2<Scope, ParametersHolder, ContactUsUseCaseImpl> {
	/**
	 * Parameters are ignored, so values passed at injection time have no effect on the instance.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): ContactUsUseCaseImpl =ContactUsUseCaseImpl(
			__scope.get<I18N>(),
			__scope.get<TelephonyServiceBridge>(),
			__scope.get<ConfigurationRepository>(),
		)
}
