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
     * Watch the authentication state and clear the cache when it returns to AUTHENTICATED (a guest's,
     * as a logout leaves it), so the next login never reads the previous user's data
     */
    init {
        // The scope is never cancelled, so this collector lives as long as the process; that is
        // why each subclass is a single instance.
        CoroutineScope(PelranexDispatchers.default).launch {
            overtureAuthenticationRepository.authenticationState.distinctUntilChanged().collect {
                // Only a change into the authenticated (guest) state clears: a logout fetches a
                // guest token, so the cache is empty before anyone logs in again.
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
     * Must match the id used in read requests, or the disk entry removed on logout is not the one
     * that was cached.
     */
    abstract fun getCacheableId(): String
}
