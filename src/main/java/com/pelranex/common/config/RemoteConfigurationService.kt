/*
 * Declares the remote configuration source: a closed set of kinds, each tied to a string key, and
 * one flow per kind emitting its values.
 */
package com.pelranex.common.config

import com.pelranex.common.config.hockeypromotion.HockeyPromotionConfiguration
import com.pelranex.common.config.ricardo.RicardoConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * Service to load remote configurations (from the online source) into this app.
 */
interface RemoteConfigurationService {

    /**
     * Sealed, so every kind and its key are listed here.
     */
    sealed class RemoteConfiguration(val key: String) {
        data object BootConfiguration : RemoteConfiguration("boot_configuration")

        data object RicardoConfiguration : RemoteConfiguration("ricardo_configuration")

        data object HockeyPromotionConfiguration : RemoteConfiguration("hockey_promotion_configuration")
    }

    fun bootConfiguration(): Flow<BootConfiguration?>
    /**
     * Unlike the other two flows, this one's values are non-nullable.
     */
    fun ricardoConfiguration(): Flow<RicardoConfiguration>
    fun hockeyPromotionConfiguration(): Flow<HockeyPromotionConfiguration?>
}
