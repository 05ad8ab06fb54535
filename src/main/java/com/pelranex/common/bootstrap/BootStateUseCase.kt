/*
 * Exposes boot progress as a Flow of BootState values for observers.
 */
package com.pelranex.common.bootstrap

import kotlinx.coroutines.flow.Flow

interface BootStateUseCase {
    val bootState: Flow<BootState>
}
