/*
 * Exposes a read-only stream of whether the loyalty card shows on rotation.
 */
package com.pelranex.common.settings.usecase

import org.reactivestreams.Publisher

interface SettingsUseCase {
    val showLoyaltyCardOnRotation: Publisher<Boolean>
}
