/*
 * Constructs a RicardoRepositoryImpl around the RicardoApi resolved from the scope passed in.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.ricardo.RicardoApi
import com.pelranex.common.ricardo.RicardoRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : RicardoRepositoryImpl
public object RicardoRepositoryDefinition : Function2<Scope, ParametersHolder,
        RicardoRepositoryImpl> {
  /**
   * Only the API client is needed here, and a missing RicardoApi definition makes get throw before
   * the repository exists.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): RicardoRepositoryImpl =
        RicardoRepositoryImpl(
      ricardoApi = p1.get<RicardoApi>()
    )
}
