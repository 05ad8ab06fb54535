/*
 * Supplies the cache lifetimes that data sources use. Each lifetime drops to one millisecond while
 * the shared disable flag is true.
 */
package com.pelranex.common.repository.datasource

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow

object DataSourceCacheValues {
    val isCacheDisabled = MutableStateFlow(false)
    /**
     * These are getters, not stored values, so every read checks the current flag; toggling it
     * only affects later reads.
     */
    val EXTRA_SMALL_CACHE_TIME: Duration
        get() = getCacheDuration(duration = 1.toDuration(DurationUnit.MINUTES))
    val SMALL_CACHE_TIME: Duration
        get() = getCacheDuration(duration = 5.toDuration(DurationUnit.MINUTES))
    val STANDARD_CACHE_TIME: Duration
        get() = getCacheDuration(duration = 1.toDuration(DurationUnit.HOURS))
    val LONG_CACHE_TIME: Duration
        get() = getCacheDuration(duration = 1.toDuration(DurationUnit.DAYS))

    private fun getCacheDuration(duration: Duration): Duration {
        return if (isCacheDisabled.value) 1.toDuration(DurationUnit.MILLISECONDS) else duration
    }
}
