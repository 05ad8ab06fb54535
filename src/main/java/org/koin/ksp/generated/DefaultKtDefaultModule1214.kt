/*
 * Provides an OffersExploreMoreViewModelController built from eight scope-resolved dependencies,
 * which are passed to the constructor in the order they are looked up.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.offers.usecase.OfferExploreMoreUseCase
import com.pelranex.common.offers.viewmodel.exploremore.OffersExploreMoreViewModelController
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds OffersExploreMoreViewModelController from scope lookups only; definition parameters are
 * ignored, so the controller's inputs come entirely from registered definitions such as Banner,
 * PelranexEnvironment and LocaleRepository.
 */
object DefaultKtDefaultModule1214 : Function2<Scope, ParametersHolder, OffersExploreMoreViewModelController> {
  /**
   * invoke matches Koin's definition shape (Scope, ParametersHolder) -> T, so this object can be
   * used wherever a definition lambda is expected.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): OffersExploreMoreViewModelController {
    // Lookups run one at a time in this order. If any type lacks a definition, the exception
    // propagates out of invoke and no controller is constructed.
    val i18n: I18N = scope.get<I18N>()
    val banner: Banner = scope.get<Banner>()
    val liuc: LoyaltyIdentityUseCase = scope.get<LoyaltyIdentityUseCase>()
    val oemuc: OfferExploreMoreUseCase = scope.get<OfferExploreMoreUseCase>()
    val environment: PelranexEnvironment = scope.get<PelranexEnvironment>()
    val repository: LocaleRepository = scope.get<LocaleRepository>()
    // Only the UI-qualified queue is needed here. The StringQualifier must match the name the
    // queue was registered under, or resolution fails.
    val queue: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null)
    val auc: AnalyticsUseCase = scope.get<AnalyticsUseCase>()
    return OffersExploreMoreViewModelController(i18n,banner,liuc,oemuc,environment,repository,queue,auc)
  }
}
