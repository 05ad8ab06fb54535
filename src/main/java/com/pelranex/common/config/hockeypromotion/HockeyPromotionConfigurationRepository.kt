/*
 * Exposes the hockey promotion configuration as a flow whose values may be null.
 */
package com.pelranex.common.config.hockeypromotion

import kotlinx.coroutines.flow.Flow

/**
 * Provides access to [HockeyPromotionConfiguration].
 */
interface HockeyPromotionConfigurationRepository {
    fun getConfiguration(): Flow<HockeyPromotionConfiguration?>
}
