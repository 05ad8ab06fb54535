/*
 * Builds a StoreLocatorUseCaseImpl from eight dependencies resolved in the Koin scope, covering
 * stores, the user, I18N, locale, date and number formatting, a time provider and the Banner. The
 * parameters are unused.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.stores.usecase.StoreLocatorUseCaseImpl
import com.pelranex.common.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object StoreLocatorUseCaseFactory : Function2<Scope, ParametersHolder, StoreLocatorUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): StoreLocatorUseCaseImpl {
    with(p1) {
        // Arguments are passed by position, so the lookups must stay in the constructor's order,
        // with Banner before NumberFormatterFactory at the end.
        return StoreLocatorUseCaseImpl(get<StoreRepository>(),get<UserRepository>(),get<I18N>(),get<LocaleRepository>(),get<DateFormatter>(),get<TimeProviderTz>(),get<Banner>(),get<NumberFormatterFactory>())
    }
  }
}
