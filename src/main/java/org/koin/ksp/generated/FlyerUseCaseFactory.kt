/*
 * Builds a FlyerUseCaseImpl for Koin by pulling ten unqualified dependencies from the given scope
 * and passing them positionally to its constructor. The ParametersHolder is not read, so every
 * input must already be resolvable from the scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.flyer.repository.FlyerRepository
import com.pelranex.common.flyer.usecase.FlyerUseCaseImpl
import com.pelranex.common.products.usecases.ProductListUseCase
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.user.UserStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are evaluated top to bottom, so resolution stops at the first type with no definition,
 * and Koin throws there. The arguments are positional, so adding, removing or reordering a
 * constructor parameter means editing this list to match. A swap between parameters of compatible
 * types would still compile.
 */
public object FlyerUseCaseFactory : Function2<Scope, ParametersHolder, FlyerUseCaseImpl> {
  /**
   * Expression body with the arguments in the constructor's order.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): FlyerUseCaseImpl = FlyerUseCaseImpl(
      p1.get<FlyerRepository>(qualifier=null, parameters=null),
      p1.get<LocaleRepository>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get<TimezoneProviderBridge>(qualifier=null, parameters=null),
      p1.get<Banner>(qualifier=null, parameters=null),
      p1.get<ProductListUseCase>(qualifier=null, parameters=null),
      p1.get<UserStatusUseCase>(qualifier=null, parameters=null),
      p1.get<StoreRepository>(qualifier=null, parameters=null),
      p1.get<ValidityPeriodServiceBridge>(qualifier=null,
          parameters=null),
      p1.get<AnalyticsUseCase>(qualifier=null, parameters=null),
    )
}
