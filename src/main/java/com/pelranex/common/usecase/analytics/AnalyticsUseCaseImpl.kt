/*
 * Koin factory whose analytics use case forwards every repository call to the injected
 * AnalyticsRepository through Kotlin delegation.
 */
package com.pelranex.common.usecase.analytics

import com.pelranex.common.analytics.AnalyticsRepository
import org.koin.core.annotation.Factory

@Factory(binds = [AnalyticsUseCase::class])
class AnalyticsUseCaseImpl(private val analyticsRepository: AnalyticsRepository) : AnalyticsUseCase,
    AnalyticsRepository by analyticsRepository
