/*
 * Drives the profile-update list screen through a MoreViewModelImpl titled with the uppercased
 * translation. In onCreate it binds the use case's items with loading held at false and routes
 * selections through onItemSelected. It also watches the authentication state and navigates back
 * once the state leaves LOGGED_IN. That exit and account deletion are posted to the UI dispatch
 * queue, while the other navigations call the delegate directly.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.analytics.Screen
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.more.usecase.ProfileUpdateUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class ProfileUpdateViewModelController(
    i18N: I18N,
    private val profileUpdateUseCase : ProfileUpdateUseCase,
    private val authenticationRepository: OvertureAuthenticationRepository,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase,
    applicationVersionUseCase: ApplicationVersionUseCase,
    coroutineFactory: CoroutineFactory
) : BaseViewModelController<MoreViewModel, ProfileUpdateNavigationDelegate>(
    Screen.ProfileUpdate,
    analyticsUseCase
) {
    override val viewModel: MoreViewModelImpl = MoreViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager,
        topBarViewData = topBarUseCase.getTopBar(
            i18N.get(KWordTranslation.SECTION_TITLE_PROFILE_UPDATE).uppercase(),
            TopBarContext.MORE),
        applicationVersionUseCase = applicationVersionUseCase,
        navigationDelegateProvider = navigationDelegateProvider
    )

    /**
     * Nothing is bound until the base controller calls onCreate. The authentication subscription
     * belongs to cancellableManager and stops when that manager is cancelled.
     */
    override fun onCreate() {
        viewModel.bindContent(
            viewData = profileUpdateUseCase.profileUpdateContent(),
            isLoading = just(false),
            itemAction = ::onItemSelected,
        )

        // Leave the screen as soon as the user is no longer logged in
        authenticationRepository
            .authenticationState
            .asPublisher()
            .distinctUntilChanged()
            .filter { it != OvertureAuthenticationState.LOGGED_IN }
            .subscribe(cancellableManager = cancellableManager) {
                // distinctUntilChanged drops repeats, so LOGGED_IN, LOGGED_IN, then another state
                // twice, gives one onClose. A first state that is not LOGGED_IN closes the screen
                // at once.
                onClose()
            }
    }

    private fun onClose() {
        // The navigation runs on the UI queue whatever thread delivered the state. It is skipped
        // if no delegate is attached when the block runs.
        uiQueue.dispatch { navigationDelegate?.navigateBack() }
    }

    /**
     * An EXTERNAL_URL item with a null URL does nothing, and an unlisted type throws
     * IllegalStateException.
     */
    private fun onItemSelected(item: MoreItemViewData) {
        when (item.type) {
            MoreItemViewData.Type.MODIFY_ACCOUNT -> {
                navigationDelegate?.navigateToGigya(GigyaNavigationData.ProfileUpdate)
            }
            MoreItemViewData.Type.DELETE_ACCOUNT -> onDeleteAccount()
            MoreItemViewData.Type.EXTERNAL_URL -> item.externalUrl?.let { url -> navigationDelegate?.navigateToUrl(url) }
            else -> error("Unsupported type for VMC $item.type")
        }
    }

    private fun onDeleteAccount() {
        uiQueue.dispatch { navigationDelegate?.navigateToAccountDeletionWebView() }
    }
}
