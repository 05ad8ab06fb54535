/*
 * Drives the preference-center list screen. It builds a MoreViewModelImpl whose top bar shows the
 * translated title in upper case. At construction it binds the use case's item stream to that view
 * model with loading held at false. Each tapped item comes back through onItemTapped and becomes a
 * navigation call on the nullable navigationDelegate, so nothing happens while no delegate is
 * attached.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.analytics.Screen
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.more.usecase.PreferenceCenterUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory

@Factory
class PreferenceCenterViewModelController(
    i18N: I18N,
    preferenceCenterUseCase: PreferenceCenterUseCase,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase,
    applicationVersionUseCase: ApplicationVersionUseCase,
    coroutineFactory: CoroutineFactory
) : BaseViewModelController<MoreViewModel, BaseNavigationDelegate>(
    Screen.PreferenceCenter,
    analyticsUseCase
) {
    /**
     * Built in a property initializer, so it already exists when init binds content to it; the
     * title is read from I18N once here and passed on as a plain string.
     */
    override val viewModel: MoreViewModelImpl = MoreViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager,
        topBarViewData = topBarUseCase.getTopBar(i18N.get(KWordTranslation.PREFERENCE_CENTER).uppercase(), TopBarContext.MORE),
        applicationVersionUseCase = applicationVersionUseCase,
        navigationDelegateProvider = navigationDelegateProvider
    )

    init {
        // Binding happens in init rather than in onCreate, so content is wired as soon as the
        // controller is constructed; just(false) keeps the loading flag off for the whole life of
        // the screen.
        viewModel.bindContent(preferenceCenterUseCase.preferenceCenterContent(), just(false)) { onItemTapped(it) }
    }

    /**
     * Each preference type maps to its own navigation destination, and an EXTERNAL_URL item with a
     * null URL does nothing. Any other type throws IllegalStateException, so a new type from the
     * use case must be added here.
     */
    private fun onItemTapped(item: MoreItemViewData) {
        when (item.type) {
            MoreItemViewData.Type.EMAIL_PREFERENCES -> {
                navigationDelegate?.navigateToGigya(GigyaNavigationData.EmailPreferences)
            }
            MoreItemViewData.Type.OTHER_EMAIL_PREFERENCES -> {
                navigationDelegate?.navigateToGigya(GigyaNavigationData.OtherEmailPreferences)
            }
            MoreItemViewData.Type.SHOPPING_PREFERENCES -> {
                navigationDelegate?.navigateToGigya(GigyaNavigationData.ShoppingPreferences)
            }
            MoreItemViewData.Type.LIFESTYLE_PREFERENCES -> {
                navigationDelegate?.navigateToGigya(GigyaNavigationData.LifestylePreferences)
            }
            MoreItemViewData.Type.FOOD_INTERESTS_PREFERENCE -> {
                navigationDelegate?.navigateToGigya(GigyaNavigationData.FoodInterestsPreferences)
            }
            MoreItemViewData.Type.EXTERNAL_URL -> item.externalUrl?.let { url -> navigationDelegate?.navigateToUrl(url) }
            else -> error("Unsupported type for VMC $item.type")
        }
    }
}
