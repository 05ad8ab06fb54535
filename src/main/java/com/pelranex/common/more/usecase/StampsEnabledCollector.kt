/*
 * Adapts a Boolean collector to receive configurations, forwarding each configuration's
 * stampsEnabled flag in arrival order.
 */
package com.pelranex.common.more.usecase

import com.pelranex.common.config.Configuration
import kotlinx.coroutines.flow.FlowCollector

class StampsEnabledCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Configuration> {
    override suspend fun emit(value: Configuration) = collector.emit(value.stampsEnabled)
}
