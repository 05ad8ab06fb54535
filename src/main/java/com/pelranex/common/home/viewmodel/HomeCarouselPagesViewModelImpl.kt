/*
 * Builds one carousel page per content item and drives automatic paging while the carousel is
 * visible. Each page's tap action records a "view_carousel_banner" analytics event and then routes
 * through the navigation delegate by the item's navigation kind. A repeating five-second timer
 * advances currentPage and wraps to the start. The timer is restarted on appear and on each
 * accepted page change, and cancelled on disappear.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.CarouselItemViewData
import com.pelranex.common.home.usecase.CarouselNavigation
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.navigation.ExternalDeepLink
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.annotation.Factory

@Factory(binds = [HomeCarouselPagesViewModel::class])
class HomeCarouselPagesViewModelImpl(
content: HomeCarouselPagesContent,
cancellableManager: CancellableManager,
private val timerFactory: TimerFactory,
private val navigationDelegateProvider: () -> HomeNavigationDelegate?,
private val analyticsUseCase: AnalyticsUseCase,
) : BaseHomeCarouselPagesViewModelImpl(0, cancellableManager) {

    override val pages: List<HomeCarouselPage> = content.items.map {
        makePage(it)
    }
    private var autoScrollTimer: Timer? = null

    override fun onCurrentPageChanged(page: Int) {
        // A report of the page already shown, or an index past the last page, is ignored, so
        // neither restarts the timer; with 3 pages, page 3 is dropped.
        if (page != currentPage && pages.isNotEmpty() && page <= pages.lastIndex) {
            currentPage = page
            // Restarting gives a manually chosen page a full five seconds before the next
            // automatic advance.
            startScrollTimer()
        }
    }

    override fun onAppear() {
        super.onAppear()
        startScrollTimer()
    }

    private fun startScrollTimer() {
        // Cancelling first keeps at most one timer running, even when the carousel has one page or
        // none.
        autoScrollTimer?.cancel()
        if (pages.size > 1) {
            autoScrollTimer = timerFactory.repeatable(5.toDuration(DurationUnit.SECONDS)) {
                if (pages.isNotEmpty()) {
                    // With 3 pages, index 2 wraps to 0; indexes 0 and 1 advance by one.
                    currentPage = if (currentPage >= pages.lastIndex) 0 else currentPage.inc()
                }
            }
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        autoScrollTimer?.cancel()
    }

    /**
     * The event is tracked even when the delegate provider returns null, in which case only the
     * navigation is skipped.
     */
    private fun onPageTapped(viewData: CarouselItemViewData) = when (val nav = viewData.navigation) {
        is CarouselNavigation.DeepLink -> {
            analyticsUseCase.track(
                "view_carousel_banner",
                elementName = nav.url,
                elementLocation = nav.url
            )
            navigationDelegateProvider.invoke()?.navigateToDeepLink(nav.url)
        }
        CarouselNavigation.ExternalDeeplinkVoila -> {
            analyticsUseCase.track(
                "view_carousel_banner",
                elementName = "voila",
                elementLocation = "voila"
            )
            navigationDelegateProvider.invoke()?.navigateToExternalDeepLink(ExternalDeepLink.VOILA)
        }
        is CarouselNavigation.ExternalUrl -> {
            analyticsUseCase.track(
                "view_carousel_banner",
                elementName = "BannerExternalURL",
                elementLocation = nav.url
            )
            navigationDelegateProvider.invoke()?.navigateToUrl(nav.url)
        }
        // Items without navigation neither track an event nor navigate.
        CarouselNavigation.None -> Unit
    }

    /**
     * The tap action captures this item's view data, so each page routes by its own navigation
     * value.
     */
    private fun makePage(viewData: CarouselItemViewData) = HomeCarouselPage(
        actionBlock = { onPageTapped(viewData) },
        mobileBackground = viewData.mobileBackground,
        mobileContent = viewData.mobileContent,
        tabletBackground = viewData.tabletBackground,
        tabletContent = viewData.tabletContent,
        backgroundColor = viewData.backgroundColor
    )
}
