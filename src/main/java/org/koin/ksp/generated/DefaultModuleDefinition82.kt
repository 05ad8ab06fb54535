/*
 * Builds a NotificationRepositoryImpl for Koin. invoke pulls four dependencies from the given
 * Scope with one scope.get call per type and passes them to the constructor by position. The
 * object is internal, so only code in the same module can reference it directly.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.notifications.NotificationRepositoryImpl
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.common.user.OvertureProfileRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultModuleDefinition82 : Lambda<NotificationRepositoryImpl>(2), Function2<Scope, ParametersHolder, NotificationRepositoryImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): NotificationRepositoryImpl {
        val bridge = scope.get<Banner>()
        val registerForPush = scope.get<OvertureProfileRepository>()
        val sfmcSdkBridge = scope.get<SFMCSDKWrapper>()
        val coroutineFactory = scope.get<CoroutineFactory>()
        // Arguments are positional, so their order must match the constructor's parameter list.
        val res = NotificationRepositoryImpl(bridge, registerForPush, sfmcSdkBridge, coroutineFactory)
        return res
    }
}
