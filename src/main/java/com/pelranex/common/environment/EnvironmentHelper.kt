package com.pelranex.common.environment

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gives code outside Koin the values of the environment bound in the started Koin context.
 */
object EnvironmentHelper : KoinComponent {
    /** The food journey service's base URL. */
    fun baseUrl(): String = get<PelranexEnvironment>().customerFoodJourney.baseUrl
}
