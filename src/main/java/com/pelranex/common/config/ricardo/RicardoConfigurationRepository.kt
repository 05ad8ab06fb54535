/*
 * Exposes the Ricardo configuration as a flow of values.
 */
package com.pelranex.common.config.ricardo

import kotlinx.coroutines.flow.Flow

interface RicardoConfigurationRepository {
    val ricardoConfiguration: Flow<RicardoConfiguration>
}
