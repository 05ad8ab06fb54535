/*
 * Builds a BannerPromotionUseCaseImpl for Koin by resolving its six dependencies from the scope,
 * ignoring any call-time parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bannerpromotions.repository.BannerPromotionRepository
import com.pelranex.common.bannerpromotions.usecase.BannerPromotionUseCaseImpl
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object BannerPromotionUseCaseFactory : (Scope, ParametersHolder) -> BannerPromotionUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): BannerPromotionUseCaseImpl {
    // Takes the same repositories, time provider, formatter and I18N as the dialog factory but no
    // settings or locale; each get returns whatever the scope's definition yields, shared or new.
    return BannerPromotionUseCaseImpl(it.get<BannerPromotionRepository>(), it.get<ConfigurationRepository>(), it.get<LoyaltyIdentityRepository>(),
        it.get<TimeProviderTz>(), it.get<DateFormatter>(), it.get<I18N>())
  }
}
