/*
 * Builds a BannerPromotionLoginDialogViewModelImpl for Koin by resolving all four constructor
 * arguments from the scope, each looked up by the type its constructor parameter declares.
 */
package org.koin.ksp.generated

import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BannerPromotionLoginDialogViewModelImplDefinition : Function2<Scope, ParametersHolder, BannerPromotionLoginDialogViewModelImpl> {
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		BannerPromotionLoginDialogViewModelImpl(
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get()
		)
}
