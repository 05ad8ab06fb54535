/*
 * Decides whether the main screen should show the validity-period dialog or none. It combines the
 * stored last-shown time, the current period's start date, whether now is in the date-selection
 * period, the validity period and an admin flag. On construction, a timestamp kept in the old
 * key-value bridge is copied into settings. Calling onDialogShown stores the current time, which
 * re-triggers the combined stream, and sets an in-memory flag that turns off the admin "always
 * show" path for this instance.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.date.DateRepository
import com.pelranex.common.main.usecase.MainDialog
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeProvider
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class ValidityDatesDialogUseCaseImpl(
    private val keyValueStorageBridge: SCRATCHKeyValueStorageBridge,
    private val settings: ObservableSettings,
    private val dateRepository: DateRepository,
    private val validityPeriodServiceBridge: ValidityPeriodServiceBridge,
    private val timeProvider: TimeProvider,
    private val adminPanelRepository: AdminPanelRepository
) : ValidityDatesDialogUseCase {

    private val keyLastTimeShown = "popupDatesLastTimeShown"
    /**
     * Held in memory only, so it starts false for each new instance and only affects the admin
     * always-show branch.
     */
    private var hasBeenShownForCurrentSession = false

    init {
        migrateDataIfNeeded()
    }

    private fun migrateDataIfNeeded() {
        // Migrate from SCRATCHKeyValueStorageBridge to Settings if needed
        if (!settings.hasKey(keyLastTimeShown)) {
            // A missing old value becomes 0, so the key always exists after this and the copy
            // never repeats; 0 maps to epoch time, earlier than any period start.
            val oldValue = keyValueStorageBridge.getLong(keyLastTimeShown, 0)
            settings.putLong(keyLastTimeShown, oldValue)
        }
    }

    override fun onDialogShown(dialog: MainDialog) {
        // Stored as Unix milliseconds; the settings listener pushes this into the combined stream
        // so the dialog decision is recomputed.
        settings.putLong(keyLastTimeShown, timeProvider.now().unixMillisLong)
        hasBeenShownForCurrentSession = true
    }

    // Emits the stored last-shown timestamp (0 when absent) and follows later changes to it
    private fun observeLastTimeShown(): Publisher<Long> =
        object : BehaviorSubjectImpl<Long>() {
            private val settingsListener = AtomicReference<SettingsListener?>(null)

            override fun onFirstSubscription() {
                value = settings.getLongOrNull(keyLastTimeShown) ?: 0L
                // setOrThrow expects an empty slot, which onNoSubscription restores, so a later
                // first subscription can register a new listener.
                settingsListener.setOrThrow(null, settings.addLongOrNullListener(keyLastTimeShown) {
                    value = it
                })
            }

            override fun onNoSubscription() {
                // Clears the slot and deactivates the listener it held, so settings changes stop
                // flowing while nobody subscribes.
                settingsListener.compareAndSwap(settingsListener.value, null)?.deactivate()
            }
        }

    override fun getMainDialog(): Publisher<MainDialog> {
        // Nothing is emitted until every source has a value; the admin flag is checked first, then
        // the selection-period check, then the timestamp comparison.
        return observeLastTimeShown().safeCombine(
            dateRepository.getCurrentPeriodStartDate(),
            dateRepository.isNowInDateSelectionPeriod(),
            validityPeriodServiceBridge.getValidityPeriod(),
            adminPanelRepository.getAdminPanel().map { it.general.alwaysShowValidityPeriodDialogAtLaunch }
        ).map { (lastDialogDate, currentPeriodStartDate, isNowInDateSelectionPeriod, validityPeriod, alwaysShow) ->
            if (alwaysShow && !hasBeenShownForCurrentSession) {
                MainDialog.ValidityPeriod(validityPeriod)
            } else if (!isNowInDateSelectionPeriod) {
                MainDialog.None
            } else {
                val dateLastDialog = DateTime(lastDialogDate)
                // Example: last shown at 1000 ms with the period starting at 5000 ms gives true;
                // once shown at 6000 ms, this is false until a later period start.
                val shouldShowDialog = dateLastDialog < currentPeriodStartDate
                if (shouldShowDialog) {
                    MainDialog.ValidityPeriod(validityPeriod)
                } else {
                    MainDialog.None
                }
            }
        }
    }
}
