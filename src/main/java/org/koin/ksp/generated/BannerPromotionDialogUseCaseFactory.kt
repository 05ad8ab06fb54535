/*
 * Lets Koin build a BannerPromotionDialogUseCaseImpl: invoke pulls eight dependencies from the
 * scope and passes them straight to the constructor, and the parameters holder goes unused, so
 * nothing supplied at call time reaches the instance.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bannerpromotions.repository.BannerPromotionRepository
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.dialog.BannerPromotionDialogUseCaseImpl
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object BannerPromotionDialogUseCaseFactory : (Scope, ParametersHolder) -> BannerPromotionDialogUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): BannerPromotionDialogUseCaseImpl {
    // Arguments are evaluated left to right and matched by position, so the get order must follow
    // the constructor's parameter list; a type with no definition in the scope makes get throw
    // before construction.
    return BannerPromotionDialogUseCaseImpl(it.get<BannerPromotionRepository>(), it.get<ObservableSettings>(),
        it.get<TimeProviderTz>(), it.get<LoyaltyIdentityRepository>(), it.get<LocaleRepository>(),
        it.get<DateFormatter>(), it.get<I18N>(), it.get<ConfigurationRepository>())
  }
}
