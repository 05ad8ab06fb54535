/*
 * Keeps the root screen in step with the app state from RootUseCase, turns device orientation into
 * opening or closing a landscape loyalty card screen, and maps the use case's banner data into a
 * translated banner. The platform pushes orientation through onDeviceOrientationChanged into
 * currentOrientation. That subject is combined with the rotation-availability stream, so
 * navigation happens only while rotation is enabled. An authentication-error banner's button runs
 * logoutAction. It shows a blocking loader, runs the logout on a coroutine, navigates to login on
 * success or shows an error toast on failure, and then hides the loader.
 */
package com.pelranex.common.root.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bootstrap.AppState
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.root.usecase.BannerType
import com.pelranex.common.root.usecase.RootBannerViewData
import com.pelranex.common.root.usecase.RootUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class RootViewModelImpl(
    private val rootUseCase: RootUseCase,
    private val i18n: I18N,
    private val navigationDelegateProvider: () -> RootNavigationDelegate?,
    @Named("DISPATCH_QUEUE_UI")
    uiThreadDispatchQueue: TrikotDispatchQueue,
    cancellableManager: CancellableManager,
    private val analyticsUseCase: AnalyticsUseCase,
) : BaseRootViewModelImpl(
        stateInitialValue = AppState.Booting,
        cancellableManager = cancellableManager,
    ),
    RootViewModel {
    /**
     * Created without an initial value, unlike loadingState, so the orientation pipeline waits for
     * the first onDeviceOrientationChanged call.
     */
    private val currentOrientation: BehaviorSubject<DeviceOrientation> = Publishers.behaviorSubject()
    /**
     * Raised when logoutAction starts and lowered in its finally block, so it is false again after
     * every logout attempt.
     */
    private val loadingState = Publishers.behaviorSubject(initialValue = false)
    /**
     * Logout runs in this scope on the main dispatcher, so the navigation call after
     * rootUseCase.logout() resumes on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // Until appState emits, the state stays at the AppState.Booting value given to the base
        // class.
        bindState(rootUseCase.appState.asPublisher())

        (currentOrientation.distinctUntilChanged()).safeCombine(
            rootUseCase.isLoyaltyCardRotationAvailable
                .distinctUntilChanged(),
        ).filter { (_, isRotationEnable) ->
            isRotationEnable
        }.observeOn(uiThreadDispatchQueue).subscribe(cancellableManager) { (orientation, _) ->
            when (orientation) {
                // Both inputs are deduplicated, so a callback fires only when orientation or
                // availability changes. For example, staying in LANDSCAPE while availability goes
                // from false to true emits (LANDSCAPE, true) and opens the landscape card.
                DeviceOrientation.PORTRAIT -> onPortrait()
                DeviceOrientation.LANDSCAPE -> onLandscape()
                else -> Unit
            }
        }

        // Mapping None to null clears the banner; a Value becomes a RootBanner whose message and
        // optional explanation are translated through i18n.
        bindBanner(
            rootUseCase.rootBanner
                .distinctUntilChanged()
                .map { bannerViewData ->
                    when (bannerViewData) {
                        RootBannerViewData.None -> null
                        is RootBannerViewData.Value -> {
                            RootBanner(
                                icon =
                                    VMDImageDescriptor
                                        .Local(bannerViewData.icon),
                                message = i18n[bannerViewData.message],
                                explanation =
                                    bannerViewData.explanation?.let { explanation ->
                                        i18n[explanation]
                                    },
                                button =
                                    bannerViewData.buttonText?.let { buttonText ->
                                        VMDButtonViewModelImpl(
                                            cancellableManager = cancellableManager,
                                            content = buttonText,
                                        ).also {
                                            // Only authentication-error banners get an action, so
                                            // buttons on other banner types are built without one
                                            // here.
                                            if (bannerViewData.bannerType == BannerType.AUTHENTICATION_ERROR) {
                                                it.action = ::logoutAction
                                            }
                                        }
                                    },
                            )
                        }
                    }
                },
        )
    }

    private fun logoutAction() {
        loadingState.value = true
        // The overlay is shown through the UI queue, while loadingState is set right away on the
        // calling thread.
        VMDDispatchQueues.uiQueue.dispatch {
            navigationDelegateProvider()?.setBlockingLoadingVisible(true)
        }
        coroutineScope.launch {
            try {
                // When logout returns false, nothing navigates and no error is shown; only the
                // finally block runs.
                if (rootUseCase.logout()) {
                    navigationDelegateProvider()?.navigateToGigya(GigyaNavigationData.Login(screen = Screen.Undefined))
                }
            } catch (exception: Throwable) {
                // Any thrown error, not only logout failures, leads to the generic error toast and
                // the sign_out tracking event.
                VMDDispatchQueues.uiQueue.dispatch {
                    navigationDelegateProvider()?.showLegacyToastErrorMessage(i18n[KWordTranslation.GENERIC_UNKNOWN_ERROR])
                    analyticsUseCase.track("sign_out", null, null, false)
                }
            } finally {
                // Runs after success, a false result or an exception, so the blocking loader is
                // always hidden and loadingState reset.
                VMDDispatchQueues.uiQueue.dispatch {
                    navigationDelegateProvider()?.setBlockingLoadingVisible(false)
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * The only writer of currentOrientation, so it alone feeds the rotation pipeline in init.
     */
    override fun onDeviceOrientationChanged(orientation: DeviceOrientation) {
        currentOrientation.value = orientation
    }

    /**
     * Reached only while loyalty card rotation is available, because the pipeline filters out
     * other emissions.
     */
    private fun onLandscape() {
        navigationDelegateProvider()?.navigateToLandscapeLoyaltyCardDetails()
    }

    private fun onPortrait() {
        navigationDelegateProvider()?.closeLandscapeLoyaltyCardDetails()
    }
}
