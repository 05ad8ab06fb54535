/*
 * Builds an AccountDeletionUseCaseImpl for Koin by resolving its five collaborators from the given
 * scope and passing them by position to its constructor; the parameters holder is never read.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.more.usecase.AccountDeletionUseCaseImpl
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.usecase.locale.LocaleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AccountDeletionUseCaseImplFactory : Function2<Scope, ParametersHolder, AccountDeletionUseCaseImpl> {
	/**
	 * The get calls must follow the constructor's parameter order, because the arguments are
	 * positional; if a type has no definition, Koin's get throws.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): AccountDeletionUseCaseImpl =AccountDeletionUseCaseImpl(
			__scope.get<GigyaRepository>(),
			__scope.get<LocaleUseCase>(),
			__scope.get<Banner>(),
			__scope.get<PelranexEnvironment>(),
			__scope.get<StoreRepository>(),
		)
}
