/*
 * Drives the offers explore-more screen by handing the view model the loyalty identity, the earn,
 * redeem and partner-page streams (each run through filterValue), and a callback for each user
 * action. Every callback navigates through the optional navigationDelegate and does nothing while
 * it is null. Close, CTA and support callbacks hop onto the UI dispatch queue, while the history
 * link runs in a main-dispatcher coroutine. On first appearance a one-time analytics subscription
 * is added, bound to cancellableManager like the view model's bindings.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.OfferExploreMoreUseCase
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class OffersExploreMoreViewModelController(
    val i18N: I18N,
    val banner: Banner,
    val loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    private val exploreMoreUseCase: OfferExploreMoreUseCase,
    private val environment: PelranexEnvironment,
    private val localeRepository: LocaleRepository,
    @Named("DISPATCH_QUEUE_UI") val uiQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<OffersExploreMoreViewModel, LoyaltyPartnerBannersNavigationDelegate>(
    Screen.OffersExploreMore,
    analyticsUseCase
) {
    override val viewModel = OffersExploreMoreViewModelImpl(i18N, banner, cancellableManager)

    override fun onCreate() {
        // Function references are passed, so taps call back into this controller, which then picks
        // the navigation target.
        viewModel.bindContent(
            loyaltyIdentityUseCase.loyaltyIdentity,
            exploreMoreUseCase.earnMoreBanners.filterValue(),
            exploreMoreUseCase.redeemBanners.filterValue(),
            exploreMoreUseCase.partnerProgramDetailsPage.filterValue(),
            ::viewHistoryAction,
            ::closeAction,
            ::onCta,
            ::onContactSupport,
        )
    }

    override fun onAppearFirst() {
        super.onAppearFirst()

        // Tracked once, the first time the second segment is selected
        viewModel.segmentedControl.publisherForProperty(viewModel.segmentedControl::selectedIndex)
            .distinctUntilChanged()
            .filter { it == 1 }
            .first()
            .subscribe(cancellableManager) {
                // With selections 0, 1, 0, 1 only the first 1 reaches here, because first() ends
                // the stream after one match.
                analyticsUseCase.track("view_loyalty_advantages")
            }
    }

    /**
     * Only viewHistoryAction launches work in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    internal fun viewHistoryAction() {
        coroutineScope.launch {
            // The locale is read when the tap happens, so a language change made after the screen
            // opened is honoured.
            val locale: Locale = localeRepository.locale.value
            navigationDelegate?.let {
                // Only the web URL is localized; a culture of "FR-CA" would give "fr-ca" in place
                // of {{locale}}.
                val url = environment.loyalty.visitLoyaltyTransactionsWebUrl
                    .replace("{{locale}}", locale.toCulture.lowercase())

                // The app URL is passed unchanged beside the localized web URL, leaving the
                // delegate to choose between them.
                it.navigateToExternalLoyalty(environment.loyalty.visitLoyaltyTransactionsAppUrl, url)
            }
        }
    }

    internal fun closeAction() {
        uiQueue.dispatch {
            navigationDelegate?.navigateBack()
        }
    }

    internal fun onCta(action: LoyaltyPartnerBannerAction) {
        uiQueue.dispatch {
            // Each branch forwards only the payload its action type carries: a URL or a deep-link
            // route.
            when (action) {
                is LoyaltyPartnerBannerAction.OpenWebUrl -> navigationDelegate?.navigateToUrl(action.url)
                is LoyaltyPartnerBannerAction.DeepLink -> navigationDelegate?.navigateToDeepLink(action.route)
            }
        }
    }

    internal fun onContactSupport() {
        uiQueue.dispatch {
            // The support URL is a translation entry, so it can differ per language.
            navigationDelegate?.navigateToUrl(i18N[KWordTranslation.LOYALTY_EXPLORE_MORE_CONTACT_SUPPORT_URL])
        }
    }
}
