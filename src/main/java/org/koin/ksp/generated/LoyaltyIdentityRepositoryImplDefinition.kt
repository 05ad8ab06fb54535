/*
 * Builds LoyaltyIdentityRepositoryImpl for Koin from five dependencies taken from the calling
 * scope, so the repository receives them ready-made through its constructor.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.loyalty.repository.datasource.LoyaltyIdentityDataSource
import com.pelranex.common.loyalty.repository.impl.LoyaltyIdentityRepositoryImpl
import com.pelranex.common.loyalty.synergy.LoyaltyIdentitySynergyApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoyaltyIdentityRepositoryImplDefinition : Function2<Scope, ParametersHolder, LoyaltyIdentityRepositoryImpl> {
  /**
   * Arguments are evaluated left to right, so the five lookups run in constructor order; if any
   * type has no definition, scope.get throws and no repository is created.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoyaltyIdentityRepositoryImpl =
      LoyaltyIdentityRepositoryImpl(
    scope.get<LoyaltyIdentitySynergyApi>(),
    scope.get<LoyaltyIdentityDataSource>(),
    scope.get<AdminPanelRepository>(),
    scope.get<GigyaRepository>(),
    scope.get<CoroutineFactory>(),
  )
}
