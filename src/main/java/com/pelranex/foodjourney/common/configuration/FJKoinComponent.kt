/*
 * Makes implementers resolve dependencies from FJConfigurator's Koin instance instead of Koin's
 * global context.
 */
package com.pelranex.foodjourney.common.configuration

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface FJKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return FJConfigurator.getKoin()
    }
}
