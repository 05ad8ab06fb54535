/*
 * Drives the account deletion web form screen and records its outcome in crash reporting. onCreate
 * binds the form URL and login state into the view model, and logs a redacted URL and an email
 * hash the first time each distinct URL arrives. The web view reports each URL through
 * onUrlIntercepted, which hands redirect URLs to AccountDeletionUseCase behind a blocking loader
 * and logs success or failure as a non-fatal. nonFatalWasLogged is shared between onUrlIntercepted
 * and onDisappear, so a screen that closes without either outcome logs a cancellation instead.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.finallyOn
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.isLoggedIn
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.usecase.AccountDeletionUseCase
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import com.soywiz.krypto.SHA1
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class AccountDeletionWebViewModelController(
    private val i18N: I18N,
    private val accountDeletionUseCase: AccountDeletionUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    private val gigyaRepository: GigyaRepository,
    private val crashReportingService: CrashReportingServiceV2,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<AccountDeletionWebViewModel, BaseNavigationDelegate>(
    screen = Screen.AccountDeletion,
    analyticsUseCase = analyticsUseCase
) {
    /**
     * The view model calls back into this controller through the bound onUrlIntercepted reference,
     * and the top bar title is the translated section title in upper case.
     */
    override val viewModel = AccountDeletionWebViewModelImpl(
        onUrlIntercepted = this::onUrlIntercepted,
        cancellableManager = cancellableManager,
        navigationDelegateProvider = navigationDelegateProvider,
        topBarViewData = topBarUseCase.getTopBar(
            i18N[KWordTranslation.SECTION_TITLE_PROFILE_UPDATE_DELETE_ACCOUNT].uppercase(),
            TopBarContext.MORE
        )
    )

    /**
     * Set once either outcome of handleUrl is logged; onDisappear reads it to decide whether the
     * flow ended without a result.
     */
    private var nonFatalWasLogged = false

    override fun onCreate() {
        crashReportingService.log("DeleteAccount - Start")
        viewModel.bindContent(
            formUrl = accountDeletionUseCase.accountDeletionUrl
                .distinctUntilChanged()
                .map {
                    // Log the URL with the email redacted, plus a hash of the decoded email
                    val userEmail = it.substringAfter("&email=")
                        .substringBefore("&banner=")
                    val sanitizedUrl = it.replace(userEmail, "[EMAIL REDACTED]")
                    val decodedEmail = userEmail.decodeURLQueryComponent()
                    val sha1 = SHA1.digest(decodedEmail.encodeToByteArray()).hex
                    crashReportingService.log("DeleteAccount - Opening webview with $sanitizedUrl")
                    crashReportingService.log("DeleteAccount - User email hash: $sha1")
                    // The URL itself passes through unchanged; the map only adds logging.
                    it
                }
            , isLoggedIn = gigyaRepository.isLoggedIn().asPublisher()
        )
    }

    fun onUrlIntercepted(url: String) {
        // URLs that the use case does not recognise are only logged and left for the web view to
        // load.
        if (accountDeletionUseCase.canHandleUrl(url)) {
            crashReportingService.log("DeleteAccount - Intercepted redirect URL: $url")
            // The loader is shown on the UI queue before the request starts, and finallyOn hides
            // it whether handleUrl succeeds or fails.
            uiQueue.dispatch { navigationDelegate?.setBlockingLoadingVisible(true) }
            accountDeletionUseCase.handleUrl(url)
                .onSuccess {
                    crashReportingService.log("DeleteAccount - Pending state successfuly set, logging non-fatal")
                    crashReportingService.logNonFatal(DeleteAccountSuccessful())
                    nonFatalWasLogged = true
                }
                .onErrorOn(uiQueue) {
                    crashReportingService.log("DeleteAccount - Pending state cannot be set, logging non-fatal. Error: ${it.message}")
                    crashReportingService.logNonFatal(DeleteAccountFailed(it.message))
                    nonFatalWasLogged = true
                    // On failure the user also sees a generic error toast, shown from the UI
                    // queue.
                    navigationDelegate?.showLegacyToastErrorMessage(
                        i18N[KWordTranslation.GENERIC_UNKNOWN_ERROR]
                    )
                }
                .finallyOn(uiQueue) {
                    navigationDelegate?.setBlockingLoadingVisible(false)
                }
        } else {
            crashReportingService.log("DeleteAccount - URL is not redirect URL, not intercepting: $url")
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        // Neither outcome was logged, so leaving the screen is reported as a cancelled deletion.
        if (!nonFatalWasLogged) {
            crashReportingService.log("DeleteAccount - Webview is closing without proper termination, logging non-fatal")
            crashReportingService.logNonFatal(DeleteAccountCancelled())
        }
    }
}
