/*
 * Derives the loyalty-card-on-rotation flag from the repository's settings stream by mapping each
 * emitted settings object to that single field.
 */
package com.pelranex.common.settings.usecase

import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.settings.repository.SettingsRepository
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class SettingsUseCaseImpl(settingsRepository: SettingsRepository) : SettingsUseCase {
    override val showLoyaltyCardOnRotation: Publisher<Boolean> = settingsRepository.settings
        .map { it.showLoyaltyCardOnRotation }
}
