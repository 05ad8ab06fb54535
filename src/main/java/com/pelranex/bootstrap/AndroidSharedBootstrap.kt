package com.pelranex.bootstrap

import com.pelranex.common.service.NotificationCoreService
import com.pelranex.context.StampsPwaMarketingIdProvider

/**
 * Holds objects that must be the same instance across bootstraps.
 */
class AndroidSharedBootstrap {

    /**
     * Only one instance is created per AndroidSharedBootstrap.
     */
    private val notificationService = StampsPwaMarketingIdProviderImpl()

    // One instance serves as both the notification service and the marketing id provider
    val notificationCoreService: NotificationCoreService = notificationService

    /**
     * Exposes that same instance under its marketing id interface.
     */
    val stampsMarketingIdProvider: StampsPwaMarketingIdProvider = notificationService
}
