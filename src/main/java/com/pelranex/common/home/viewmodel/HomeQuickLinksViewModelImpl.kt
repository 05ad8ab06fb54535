/*
 * Turns a stream of quick-link view data into the tappable items of the home quick-links row and
 * hands that stream to bindLinks. Each incoming list is mapped to item contents, then combined
 * with the current locale so that a locale-specific configure entry can be appended. Tapping an
 * item resolves the item's navigation, records an analytics event and then runs the matching
 * navigation on the UI dispatch queue. The navigation delegate is fetched through its provider at
 * the moment of each tap, and a null delegate makes that tap do nothing.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.HomeQuickLinkItemViewData
import com.pelranex.common.home.usecase.HomeQuickLinksViewData
import com.pelranex.common.home.usecase.QuickLinkNavigation
import com.pelranex.common.model.Locale
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Named
import org.reactivestreams.Publisher

class HomeQuickLinksViewModelImpl(
    cancellableManager: CancellableManager,
    private val navigationDelegateProvider: () -> HomeNavigationDelegate?,
    quickLinksPublisher: Publisher<HomeQuickLinksViewData>,
    localeUseCase: LocaleUseCase,
    override val trackPromotionDialogNavigation: (BannerPromotionDialogType) -> Unit,
    private val analyticsUseCase: AnalyticsUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue
) : BaseHomeQuickLinksViewModelImpl(emptyList(), cancellableManager) {

    init {
        quickLinksPublisher
            .map { viewData ->
                viewData.quickLinks.map {
                    // The identifier is the name of the item's type, and the tap action captures
                    // this item's view data so the handler knows which link was tapped.
                    HomeQuickLinkItemContent(
                        title = it.title,
                        image = VMDImageDescriptor.Local(
                            it.imageResource
                        ),
                        identifier = it.type.name
                    ) {
                        onQuickLinkTapped(it)
                    }
                }
            }
            .safeCombine(localeUseCase.currentLocale())
            .map {
                // A trailing "configure" entry is only added when there is at least one quick link
                val quickLinks = it.first.toMutableList()
                    .takeIf { items -> items.isNotEmpty() }
                    ?.apply {
                        // With three quick links the row shows four items, the last one being the
                        // configure entry built here.
                        add(
                            HomeQuickLinkItemContent(
                                "configure",
                                image = VMDImageDescriptor.Local(
                                    when (it.second) {
                                        Locale.FR -> CommonImageResource.CONFIGURE_QUICK_LINKS_ICON_FR
                                        else -> CommonImageResource.CONFIGURE_QUICK_LINKS_ICON_EN
                                    }
                                ),
                                identifier = "configure-quick-links"
                            ) {
                                onConfigureQuickLinks()
                            }
                        )
                    }
                // An empty list makes takeIf return null, so the row emits an empty list instead
                // of showing a configure entry by itself.
                quickLinks.orEmpty()
            }
            .also { bindLinks(it) }
    }

    private fun onQuickLinkTapped(quickLinkViewData: HomeQuickLinkItemViewData) {
        // The item's navigation is wrapped as a publisher so it can be resolved as a promise
        // registered with this view model's cancellableManager.
        Promise.from(quickLinkViewData.navigation.asPublisher(), cancellableManager)
            .onSuccess { quickLink ->
                val navigationDelegate = navigationDelegateProvider() ?: return@onSuccess

                // Tracking happens for every resolved navigation, None included, but only when a
                // delegate is present. The content is the lowercased type name, and linkUrl is
                // filled only for external URLs and is empty otherwise.
                analyticsUseCase.track(
                    "view_quick_link",
                    content = quickLinkViewData.type.name.lowercase(),
                    linkUrl = (quickLink as? QuickLinkNavigation.ExternalUrl)?.url.orEmpty()
                )

                when (quickLink) {
                    is QuickLinkNavigation.None -> {
                    }
                    is QuickLinkNavigation.FoodJourney -> {
                        // Each delegate call is dispatched on uiQueue rather than run directly in
                        // the promise callback.
                        uiQueue.dispatch {
                            navigationDelegate.navigateToFoodJourney()
                        }
                    }
                    is QuickLinkNavigation.DeepLink -> {
                        uiQueue.dispatch {
                            navigationDelegate.navigateToDeepLink(quickLink.url)
                        }
                    }
                    is QuickLinkNavigation.ExternalUrl -> {
                        uiQueue.dispatch {
                            navigationDelegate.navigateToUrl(quickLink.url)
                        }
                    }
                    is QuickLinkNavigation.PromotionLoginDialog -> {
                        uiQueue.dispatch {
                            // The dialog is shown as a bottom sheet only for the CARD_LINKING
                            // dialog type.
                            navigationDelegate.navigateToBannerPromotionLoginDialog(
                                bannerPromotionLoginDialogNavigationData = BannerPromotionLoginDialogNavigationData(quickLink.dialogType),
                                isBottomSheet = BannerPromotionDialogType.CARD_LINKING == quickLink.dialogType
                            )
                            // The dialog is tracked in the same dispatched block, right after the
                            // navigation call.
                            trackPromotionDialogNavigation(quickLink.dialogType)
                        }
                    }
                }
            }
    }

    private fun onConfigureQuickLinks() {
        // Configure taps send no analytics event, and they are dropped when no delegate is
        // available.
        navigationDelegateProvider()?.navigateToSettings()
    }
}
