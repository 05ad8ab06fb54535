/*
 * Assembles an OffersHomeViewModelController from sixteen scope lookups. These cover loyalty,
 * offers, banners, notifications, analytics, date formatting, top bar, shopping list and settings
 * dependencies. Each lookup is kept in a local, and the constructor takes the locals in the exact
 * order they are declared. Any change to the constructor's parameter list must therefore be
 * mirrored here. Definition parameters are not consulted.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bannerpromotions.usecase.BannerPromotionUseCase
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.notifications.usecase.NotificationPermissionDialogUseCase
import com.pelranex.common.offers.usecase.LoadPendingOffersUseCase
import com.pelranex.common.offers.usecase.OfferHomeUseCase
import com.pelranex.common.offers.usecase.OfferUseCase
import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.offers.usecase.PastOffersUseCase
import com.pelranex.common.offers.viewmodel.OffersHomeViewModelController
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object DefaultKtDefaultModule1211 : Function2<Scope, ParametersHolder, OffersHomeViewModelController> {
  override fun invoke(scope: Scope, it: ParametersHolder): OffersHomeViewModelController {
    // All resolution happens in this order before anything is built. The first lookup that throws
    // leaves the rest unrequested, and no controller is created.
    val i18n: I18N = scope.get<I18N>()
    val liuc: LoyaltyIdentityUseCase = scope.get<LoyaltyIdentityUseCase>()
    val lasuc: LoyaltyAccountStatusUseCase = scope.get<LoyaltyAccountStatusUseCase>()
    val ohuc: OfferHomeUseCase = scope.get<OfferHomeUseCase>()
    val ouc: OfferUseCase = scope.get<OfferUseCase>()
    val pouc: PastOffersUseCase = scope.get<PastOffersUseCase>()
    val bpuc: BannerPromotionUseCase = scope.get<BannerPromotionUseCase>()
    val lpouc: LoadPendingOffersUseCase = scope.get<LoadPendingOffersUseCase>()
    val npduc: NotificationPermissionDialogUseCase = scope.get<NotificationPermissionDialogUseCase>()
    val auc: AnalyticsUseCase = scope.get<AnalyticsUseCase>()
    val formatter: DateFormatter = scope.get<DateFormatter>()
    // The UI and background queues share a type and differ only by qualifier. They reach the
    // constructor as the 12th and 13th arguments, and exchanging them would still compile.
    val queue: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null)
    val queue1: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_BACKGROUND"), null)
    val tbuc: TopBarUseCase = scope.get<TopBarUseCase>()
    // This lookup asks for the OffersShoppingListUseCase type, not OffersShoppingListUseCaseImpl,
    // so whatever definition is bound to that type is injected.
    val osluc: OffersShoppingListUseCase = scope.get<OffersShoppingListUseCase>()
    val repository: SettingsRepository = scope.get<SettingsRepository>()
    return OffersHomeViewModelController(i18n,liuc,lasuc,ohuc,ouc,pouc,bpuc,lpouc,npduc,auc,formatter,queue,queue1,tbuc,osluc,repository)
  }
}
