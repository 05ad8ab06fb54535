package org.koin.ksp.generated

import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.user.UserRepositoryImpl
import com.pelranex.common.voila.repository.VoilaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : UserRepositoryImpl
 */
internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserRepositoryImpl  = 
    UserRepositoryImpl(
      scope.get<OvertureAuthenticationRepository>(),
      scope.get<ShoppingListRepository>(),
      scope.get<VoilaRepository>(),
      scope.get<ShoppingCartServiceBridge>(),
      scope.get<OvertureProfileRepository>(),
      scope.get<StoreRepository>(),
      scope.get<LoyaltyIdentityRepository>(),
      scope.get<GigyaRepository>(),
      scope.get<NoStoreSelectedDialogUseCaseBridge>(),
      scope.get<AnalyticsRepository>(),
      scope.get<CoroutineFactory>()  
    )
}
