/*
 * Supplies a Koin definition lambda that builds a CoroutineFactoryImpl with no dependencies and
 * ignores any parameters passed in.
 */
package org.koin.ksp.generated

import com.pelranex.common.coroutines.CoroutineFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val CoroutineFactoryImplDefinition: Scope.(ParametersHolder) -> CoroutineFactoryImpl = { _ -> CoroutineFactoryImpl() }
