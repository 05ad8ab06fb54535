/*
 * Returns a new SecureRandomGeneratorImpl each time it is invoked, built with no dependencies, so
 * the scope passed in is never queried.
 */
package org.koin.ksp.generated

import com.pelranex.common.service.SecureRandomGeneratorImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : SecureRandomGeneratorImpl
public object SecureRandomGeneratorDefinition : Function2<Scope, ParametersHolder,
        SecureRandomGeneratorImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SecureRandomGeneratorImpl =
        SecureRandomGeneratorImpl()
}
