package com.pelranex.common.bootstrap

import com.dralanor.trikot.http.HttpConfiguration
import com.pelranex.common.lists.daemon.LocalListMigrationDaemon
import com.pelranex.common.viewmodels.factory.ViewModelControllerFactory
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.analytics.FJAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin

object Bootstrapper: KoinComponent {
    fun createServiceLocator(): ServiceLocator = ServiceLocatorImpl()

    /**
     * Starts the global Koin context; calling this twice fails because startKoin allows only one
     * running context.
     */
    fun initializeCommon(bootstrap: Bootstrap): KoinApplication {
        return startKoin {
            configureKoin(bootstrap)

            // Reads Json from the Koin graph just configured, so this must stay after
            // configureKoin; HTTP calls made earlier would not use the app's Json settings.
            HttpConfiguration.json = get<Json>()

            FJAnalyticsService.initialize(get<FJAnalyticsTracker>())

            // Local list migration runs in the background
            CoroutineScope(Dispatchers.Default).launch {
                // The daemon is resolved inside the coroutine, after startKoin has returned, so it
                // resolves against the started container; startup does not wait for migration to
                // finish.
                get<LocalListMigrationDaemon>().start()
            }
        }
    }

    fun viewModelControllerFactory(): ViewModelControllerFactory {
        return get()
    }
}
