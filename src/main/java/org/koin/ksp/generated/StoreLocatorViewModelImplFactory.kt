/*
 * Wires a StoreLocatorViewModelImpl for Koin from twelve scope lookups: use cases, a provider for
 * the navigation delegate, cancellation, localisation, platform info, coroutines and two dispatch
 * queues. Parameters passed at lookup are ignored, so every dependency must already be bound in
 * the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.stores.viewmodel.StoreLocatorNavigationDelegate
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.model.Platform
import com.pelranex.common.stores.usecase.StoreLocatorUseCase
import com.pelranex.common.stores.usecase.UserLocationUseCase
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModelImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.voila.VoilaNavigationUseCaseCommon
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The navigation delegate is requested as the function type returning a nullable delegate, so the
 * scope must bind that exact lambda type and not the delegate itself. The two TrikotDispatchQueue
 * lookups share a type and differ only by qualifier. Their order follows the constructor's
 * positions, so swapping the two names would silently swap the queues.
 */
public val StoreLocatorViewModelImplFactory: Function2<Scope, ParametersHolder, StoreLocatorViewModelImpl> get() = {scope, _ -> StoreLocatorViewModelImpl(
        scope.get<() -> StoreLocatorNavigationDelegate?>(null,null),
        scope.get<StoreLocatorUseCase>(null,null),
        scope.get<VoilaNavigationUseCaseCommon>(null,null),
        scope.get<AnalyticsUseCase>(null,null),
        scope.get<CancellableManager>(null,null),
        scope.get<I18N>(null,null),
        scope.get<TopBarUseCase>(null,null),
        scope.get<Platform>(null,null),
        scope.get<UserLocationUseCase>(null,null),
        scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"),null),
        scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_BACKGROUND"),null),
        scope.get<CoroutineFactory>(null,null))}
