/*
 * Drives the privacy policy screen with the shared "more" view model. At construction the
 * controller builds a MoreViewModelImpl whose top bar shows the uppercased privacy policy
 * translation. onCreate binds the use case's privacy policy content to that view model and
 * registers onItemSelected as the tap handler. Taps on external links are logged to analytics and
 * then handed to the navigation delegate. Any other item type throws.
 */
package com.pelranex.common.loyalty.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.trackOpenWebView
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.more.usecase.PrivacyPolicyUseCase
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.common.more.viewmodel.MoreViewModelImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

import org.koin.core.annotation.Factory

@Factory
class PrivacyPolicyViewModelController(
    i18N: I18N,
    analyticsUseCase: AnalyticsUseCase,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
    applicationVersionUseCase: ApplicationVersionUseCase,
    coroutineFactory: CoroutineFactory,
    topBarUseCase: TopBarUseCase,
) : BaseViewModelController<MoreViewModel, PrivacyPolicyNavigationDelegate>(
    Screen.PrivacyPolicy,
    analyticsUseCase
) {
    /**
     * The top bar title is translated and uppercased only once, when the controller is created, so
     * a later language change does not update it.
     */
    override val viewModel: MoreViewModelImpl =
        MoreViewModelImpl(
            i18N,
            cancellableManager,
            topBarUseCase.getTopBar(
                i18N.get(KWordTranslation.MORE_SECTION_TITLE_PRIVACY_POLICY).uppercase(),
                TopBarContext.MORE
            ),
            applicationVersionUseCase,
            navigationDelegateProvider
        )

    override fun onCreate() {
        // onCreate must run before any item can reach onItemSelected, because this call is what
        // registers the handler.
        viewModel.bindContent(
            privacyPolicyUseCase.privacyPolicyContent(),
            just(false),
            ::onItemSelected
        )
    }

    /**
     * This handler supports only EXTERNAL_URL items. An item of that type whose externalUrl is
     * null is ignored without tracking or navigation.
     */
    private fun onItemSelected(moreItemViewData: MoreItemViewData) {
        when (moreItemViewData.type) {
            MoreItemViewData.Type.EXTERNAL_URL -> {
                moreItemViewData.externalUrl?.let { url ->
                    analyticsUseCase.trackOpenWebView(url, screen)
                    // With a null delegate the safe call skips navigation without an error.
                    navigationDelegate?.navigateToUrl(url)
                }
            }
            else -> throw IllegalStateException("Unsupported type for VMC $moreItemViewData.type")
        }
    }
}
