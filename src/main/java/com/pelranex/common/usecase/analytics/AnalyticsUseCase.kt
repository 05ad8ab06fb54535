/*
 * Use-case alias of the analytics repository that adds no members.
 */
package com.pelranex.common.usecase.analytics

import com.pelranex.common.analytics.AnalyticsRepository

interface AnalyticsUseCase : AnalyticsRepository
