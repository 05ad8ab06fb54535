/*
 * Wires OfferUseCaseImpl, the widest offer dependency here, from ten scope lookups. They cover
 * data, banners, locale, text, number and date formatting, shopping-list keywords, banner
 * promotions and a time-zone-aware clock.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bannerpromotions.usecase.BannerPromotionUseCase
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.offers.repository.OfferRepository
import com.pelranex.common.offers.repository.OfferShoppingListRepository
import com.pelranex.common.offers.usecase.OfferUseCaseImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state, so the one instance can serve every resolution and every scope that
 * uses it.
 */
public object OfferUseCaseFactory : Function2<Scope, ParametersHolder, OfferUseCaseImpl> {
  /**
   * The ten positional lookups are evaluated left to right and must match the constructor's
   * parameter order; the first type with no definition aborts the call, and no instance is built.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): OfferUseCaseImpl = OfferUseCaseImpl(
      scope.get<OfferRepository>(qualifier = null, parameters = null),
      scope.get<Banner>(qualifier = null, parameters = null),
      scope.get<LocaleRepository>(qualifier = null, parameters = null),
      scope.get<I18N>(qualifier = null, parameters = null),
      scope.get<NumberFormatterFactory>(qualifier = null, parameters = null),
      scope.get<DateFormatter>(qualifier = null, parameters = null),
      scope.get<ShoppingListKeywordUseCase>(qualifier = null,
          parameters = null),
      scope.get<BannerPromotionUseCase>(qualifier = null, parameters = null),
      scope.get<OfferShoppingListRepository>(qualifier = null, parameters = null),
      scope.get<TimeProviderTz>(qualifier = null, parameters = null)
  )
}
