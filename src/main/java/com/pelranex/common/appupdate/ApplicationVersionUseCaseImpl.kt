/*
 * Assembles version information from the update service's answer, the admin always-show flag, a
 * translated version string and the store link for the current platform.
 */
package com.pelranex.common.appupdate

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Platform
import kotlinx.coroutines.reactive.awaitFirst
import org.koin.core.annotation.Factory

@Factory
class ApplicationVersionUseCaseImpl(
    private val i18N: I18N,
    private val deviceServiceBridge: DeviceServiceBridge,
    private val applicationUpdateService: ApplicationUpdateService,
    private val platform: Platform,
    private val adminPanelRepository: AdminPanelRepository
) : ApplicationVersionUseCase {
    override suspend fun applicationVersionInfo(): ApplicationVersionInformation {
        // Suspends until the admin publisher emits, and awaitFirst throws if it completes without
        // a value.
        val alwaysShow = adminPanelRepository.getAlwaysShowUpdateCard().awaitFirst()
        // The device's raw version fills the translation's version placeholder, so "1.4.2" appears
        // inside the about-app text.
        val currentVersion = i18N.t(KWordTranslation.ABOUT_APP_VERSION, "version" to deviceServiceBridge.getAppVersion())

        // The update service is always queried first, and a true admin flag forces availability
        // even when no update exists.
        return ApplicationVersionInformation(
            isUpdateAvailable = applicationUpdateService.isApplicationUpdateAvailable() || alwaysShow,
            currentVersion = currentVersion,
            storeURI = when (platform) {
                Platform.IOS -> i18N.get(KWordTranslation.APP_RATING_URL_IOS)
                Platform.ANDROID -> i18N.get(KWordTranslation.APP_RATING_URL_ANDROID)
            }
        )
    }
}
