/*
 * Supplies a DefaultTimerFactory without reading Banner.current, unlike the other definitions in
 * this module.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.foundation.timers.DefaultTimerFactory
import com.dralanor.trikot.foundation.timers.TimerFactory
import org.koin.core.definition.Definition

val BannerTimerFactoryDefinition: Definition<TimerFactory> = {
    DefaultTimerFactory()
}
