/*
 * Decides whether the user-comments dialog may be shown, and records the user's answer. Three
 * streams feed one Boolean: the never-ask-again setting (inverted), the ask-next-minor-update
 * setting, and whether the foreground count has reached ten; the stored last-seen version is also
 * checked. Construction first copies values from the older key-value storage into the observable
 * settings. Answers returned through handleBackData rewrite these settings, and the observed
 * subjects then re-emit, so the dialog decision updates.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.helper.Routes
import com.pelranex.common.helper.VersionHelper
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.model.dialog.UserCommentsActionCommon
import com.pelranex.common.service.ApplicationStateRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class UserCommentsDialogUseCaseImpl(
    private val keyValueStorageBridge: SCRATCHKeyValueStorageBridge,
    private val settings: ObservableSettings,
    private val analyticsUseCase: AnalyticsUseCase,
    deviceServiceBridge: DeviceServiceBridge,
    private val applicationStateRepository: ApplicationStateRepository,
) : UserCommentsDialogUseCase {

    private val keyNeverAskAgain = "popupUCNeverAskAgain"
    private val keyAskNextMinorUpdate = "popupUCAskNextMinorUpdate"
    private val keyLatestVersionUpdateSeen = "popupUCLatestVersionUpdateSeen"

    private val launchCountRequired = 10
    private val dialogResultKey = "userCommentsDialogResult"

    private val currentVersion = VersionHelper.createIntVersion(deviceServiceBridge.getAppVersion())
    private val nextMinorVersionTrigger = ObservedSettingAskNextMinorUpdate(settings, keyAskNextMinorUpdate, false)
    /**
     * The stored flag means "never ask", so it is inverted here so that true means prompting is
     * allowed.
     */
    private val allowedToAsk = ObservedSettingNeverAskAgain(settings, keyNeverAskAgain, false).map { !it }
    private val appLaunchCountTrigger = applicationStateRepository.getAppForegroundCount().map {
        it >= launchCountRequired
    }
    private val userCommentsDialogAllowed =
        allowedToAsk.safeCombine(
            nextMinorVersionTrigger,
            appLaunchCountTrigger
        ).map {
            val allowedToAsk = it.component1()
            val askForNextUpdate = it.component2()
            val hasSeenLaunch = it.component3()
            // The stored version is read only when one of the three streams emits; it is not
            // observed itself. An absent key counts as 0, so any positive current version counts
            // as newer.
            val newerVersion = currentVersion > settings.getInt(keyLatestVersionUpdateSeen, 0)
            // Example: with ask-next set, 12 launches and a stored version equal to the current
            // version, the result is false. Once the app version rises, it becomes true. With
            // ask-next unset, the launch count alone decides.
            allowedToAsk && (if (askForNextUpdate) newerVersion && hasSeenLaunch else hasSeenLaunch)
        }

    init {
        migrateDataIfNeeded()
    }

    private fun migrateDataIfNeeded() {
        // The ask-next key is written below in every case, so its presence marks the migration as
        // already done.
        if (!settings.hasKey(keyAskNextMinorUpdate)) {
            settings.putBoolean(keyNeverAskAgain, keyValueStorageBridge.getBoolean(keyNeverAskAgain, false))
            settings.putBoolean(keyAskNextMinorUpdate, keyValueStorageBridge.getBoolean(keyNeverAskAgain, false))
            settings.putInt(keyLatestVersionUpdateSeen, keyValueStorageBridge.getInt(keyLatestVersionUpdateSeen, 0))
        }
    }

    override fun getMainDialog(): Publisher<MainDialog> = userCommentsDialogAllowed.map {
        if (it) MainDialog.UserComments(dialogResultKey) else MainDialog.None
    }

    override fun onDialogShown(dialog: MainDialog) = Unit

    override fun handleBackData(
        resultKey: String,
        resultSerializedData: String,
        baseNavigationDelegate: BaseNavigationDelegate
    ) {
        // Results that belong to other dialogs are ignored.
        if (resultKey != dialogResultKey) return

        // If the parameter is missing, nothing happens. An unknown action name makes the enum
        // valueOf throw IllegalArgumentException.
        Routes.getParam(resultSerializedData, "userCommentsAction")?.let { data ->
            handleResult(UserCommentsActionCommon.valueOf(data))
        }
    }

    private fun handleResult(userCommentsAction: UserCommentsActionCommon) {
        // Reset launch counter when the next-minor-update flag is set
        if (settings.getBoolean(keyAskNextMinorUpdate, false)) {
            settings.putBoolean(keyAskNextMinorUpdate, false)
            applicationStateRepository.resetAppForegroundCounter()
        }
        analyticsUseCase.track(
            "user_comment_action",
            userCommentsAction.name.lowercase()
        )
        // RATE_YES stops all future prompts. Any other answer saves the current version and sets
        // ask-next again, so the dialog waits for a newer version and for the launch count to
        // reach ten again.
        when (userCommentsAction) {
            UserCommentsActionCommon.RATE_YES -> settings.putBoolean(keyNeverAskAgain, true)
            else -> {
                settings.putInt(keyLatestVersionUpdateSeen, currentVersion)
                settings.putBoolean(keyAskNextMinorUpdate, true)
            }
        }
    }
}
