/*
 * Turns a flow of loyalty-card flag and quick-link pairs into UserSettings, giving each downstream
 * collector a new UserSettingsCollector that consults the given repository's banner.
 */
package com.pelranex.common.settings.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSettingsFlow(
    private val source: Flow<Pair<Boolean, OrderedQuickLinks>>,
    private val settingsRepository: SettingsRepositoryImpl
) : Flow<UserSettings> {

    override suspend fun collect(collector: FlowCollector<UserSettings>) =
        source.collect(
            UserSettingsCollector(
                collector,
                settingsRepository
            )
        )
}
