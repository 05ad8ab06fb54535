/*
 * Builds the More screen's view model once, with a top bar titled by the uppercased translated
 * section title, then on onCreate binds the use case's content and a shared loading flag to it.
 * Each tap is routed back into onItemTapped, which maps the item type to a navigation-delegate
 * call or a private handler. Navigation is skipped whenever no delegate is attached. Logout is the
 * only flow that changes the loading flag: it sets it before the logout promise starts and clears
 * it on the UI queue once the promise settles.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.trackOpenWebView
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.extensions.finallyOn
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.more.usecase.MoreUseCase
import com.pelranex.common.stamps.StampsUrlUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.user.UserStatusUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
public class MoreViewModelController(
    private val i18N: I18N,
    analyticsUseCase: AnalyticsUseCase,
    private val moreUseCase: MoreUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val stampsUrlUseCase: StampsUrlUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    applicationVersionUseCase: ApplicationVersionUseCase,
    topBarUseCase: TopBarUseCase
) : BaseViewModelController<MoreViewModel, MoreNavigationDelegate>(Screen.More, analyticsUseCase) {

    /**
     * Assigned in init because building it needs the base class's cancellableManager and
     * navigationDelegateProvider, plus the top bar computed there.
     */
    override val viewModel: MoreViewModelImpl

    /**
     * Starts false and is changed only by onLogoutTapped, which sets it to true and back to false;
     * the view model reads it through bindContent.
     */
    private val loadingState = Publishers.behaviorSubject(false)

    init {
        val topBarTitle = i18N.get(KWordTranslation.SECTION_TITLE_MORE).uppercase()
        val topBar = topBarUseCase.getTopBar(topBarTitle, TopBarContext.MORE)
        viewModel = MoreViewModelImpl(
            i18N = i18N,
            cancellableManager = cancellableManager,
            topBarViewData = topBar,
            applicationVersionUseCase = applicationVersionUseCase,
            navigationDelegateProvider = navigationDelegateProvider
        )
    }

    override fun onCreate() {
        // The callback runs once per tapped item, so the handling of every tap goes through
        // onItemTapped.
        viewModel.bindContent(viewData = moreUseCase.moreContent(), isLoading = loadingState) { moreItemData ->
            onItemTapped(moreItemData)
        }
    }

    internal fun onItemTapped(moreItem: MoreItemViewData) {
        // Any type without a branch reaches the else branch and throws IllegalStateException, so a
        // new item type needs a branch here.
        when (moreItem.type) {
            MoreItemViewData.Type.PROFILE_UPDATE -> navigationDelegate?.navigateToProfileUpdate()
            MoreItemViewData.Type.PREFERENCE_CENTER -> navigationDelegate?.navigateToPreferenceCenter()
            MoreItemViewData.Type.PUSH_NOTIFICATION_PREFERENCES -> navigationDelegate?.navigateToPushNotifications()
            MoreItemViewData.Type.LOGIN_OR_REGISTER -> navigationDelegate?.navigateToGigya(
                GigyaNavigationData.Login(postLoginRoute = RouteBuilder.home(), screen = Screen.More)
            )
            // Same destination as LOGIN_OR_REGISTER: login from the More screen, then the home
            // route.
            MoreItemViewData.Type.LOGIN_OR_REGISTER_WITH_BANNER -> {
                navigationDelegate?.navigateToGigya(
                    GigyaNavigationData.Login(postLoginRoute = RouteBuilder.home(), screen = Screen.More)
                )
            }
            MoreItemViewData.Type.SUBSCRIBE -> navigationDelegate?.navigateToGigya(
                GigyaNavigationData.Subscribe
            )
            MoreItemViewData.Type.ABOUT -> navigationDelegate?.navigateToAbout()
            MoreItemViewData.Type.CONTACT_US -> onContactUs()
            MoreItemViewData.Type.ORDER_HISTORY -> onOrderHistoryTapped()
            MoreItemViewData.Type.STAMPS -> onStamps()
            MoreItemViewData.Type.PRIVACY_POLICY -> onPrivacyPolicyTapped()
            MoreItemViewData.Type.LOYALTY_PRIVACY_POLICY -> navigationDelegate?.navigateToPrivacyPolicies()
            MoreItemViewData.Type.SETTINGS -> navigationDelegate?.navigateToSettings()
            MoreItemViewData.Type.STORE_LOCATOR -> navigationDelegate?.navigateToStoreLocator()
            MoreItemViewData.Type.LOGOUT -> onLogoutTapped()
            MoreItemViewData.Type.EXTERNAL_URL -> {
                // A null externalUrl does nothing at all. With a URL, the web-view open is tracked
                // even when the delegate is null and navigation is skipped.
                moreItem.externalUrl?.let { externalUrl ->
                    navigationDelegate?.navigateToUrl(externalUrl)
                    analyticsUseCase.trackOpenWebView(externalUrl, screen)
                }
            }
            else -> throw IllegalStateException("Unsupported type for VMC $moreItem.type")
        }
    }

    private fun onPrivacyPolicyTapped() {
        // Unlike the external URL branch, the link lookup and the tracking both happen only when a
        // delegate is attached.
        navigationDelegate?.let { navDelegate ->
            val url = i18N.get(KWordTranslation.PRIVACY_INVITE_PRIVACY_POLICY_LINK)
            navDelegate.navigateToUrl(url)
            analyticsUseCase.trackOpenWebView(url, screen)
        }
    }

    private fun onLogoutTapped() {
        // Block the UI while logging out, then track the outcome and release the loading state
        loadingState.value = true
        uiQueue.dispatch { navigationDelegate?.setBlockingLoadingVisible(true) }
        // The success tracking is registered without a queue, unlike the error and finally
        // handlers, which are given uiQueue.
        moreUseCase
            .logout()
            .onSuccess { analyticsUseCase.track("sign_out", success = true) }
            .onErrorOn(uiQueue) {
                navigationDelegate?.showLegacyToastErrorMessage(i18N.get(KWordTranslation.GENERIC_UNKNOWN_ERROR))
                analyticsUseCase.track("sign_out", success = false)
            }
            .finallyOn(uiQueue) {
                // Runs after both success and failure, so the overlay and the loading flag are
                // always released once logout settles.
                navigationDelegate?.setBlockingLoadingVisible(false)
                loadingState.value = false
            }
    }

    private fun onOrderHistoryTapped() {
        // first() takes a single login-status value, so later status changes do not trigger
        // navigation again. The subscription is tied to cancellableManager.
        userStatusUseCase.isLoggedIn().first().subscribe(
            cancellableManager
        ) { isLoggedIn ->
            if (isLoggedIn) {
                navigationDelegate?.navigateToOnlineOrderHistory()
            } else {
                // Signed-out users go to login with orderHistory as the post-login route, so they
                // land on order history after signing in.
                navigationDelegate?.navigateToGigya(
                    GigyaNavigationData.Login(
                        postLoginRoute = RouteBuilder.orderHistory(),
                        screen = Screen.More
                    )
                )
            }
        }
    }

    private fun onContactUs() {
        navigationDelegate?.navigateToContactUs()
    }

    private fun onStamps() {
        // Only a success handler is attached, so if stampsUrl fails, no navigation happens and
        // nothing is shown.
        Promise.from(stampsUrlUseCase.stampsUrl)
            .onSuccess { url ->
                navigationDelegate?.navigateToUrl(url)
            }
    }
}
