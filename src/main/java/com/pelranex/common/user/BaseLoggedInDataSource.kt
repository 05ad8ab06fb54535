package com.pelranex.common.user

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.coroutines.PelranexDispatchers
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

abstract class BaseLoggedInDataSource<T>(
    cacheDataSource: FlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, FlowDataSourceExpiringValue<T>>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    overtureAuthenticationRepository: OvertureAuthenticationRepository
) : ExpiringExecutableFlowDataSource<T>(cacheDataSource, coroutineContext) {

    /**
     * Watch the authentication state and clear the cache when a user logs in
     */
    init {
        // The scope is never cancelled, so this collector lives as long as the process; that is
        // why each subclass is a single instance.
        CoroutineScope(PelranexDispatchers.default).launch {
            overtureAuthenticationRepository.authenticationState.distinctUntilChanged().collect {
                // Only a change into the authenticated state clears; logging out leaves cached
                // data in place until the next login.
                if (it != OvertureAuthenticationState.AUTHENTICATED) {
                    return@collect
                }

                clear()
                // Removes the persisted entry too, so a new user never sees the previous user's
                // cached value after login.
                delete(getCacheableId())
            }
        }
    }

    /**
     * Must match the id used in read requests, or the disk entry removed on login is not the one
     * that was cached.
     */
    abstract fun getCacheableId(): String
}
