/*
 * Creates a SearchTermSuggestionRepositoryImpl for Koin, filling its single constructor parameter
 * from the requesting scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.products.repository.SearchTermSuggestionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchTermSuggestionRepositoryDefinition : Function2<Scope, ParametersHolder, SearchTermSuggestionRepositoryImpl> {
	/**
	 * The type to resolve comes from that parameter, and creation fails if the scope lacks a
	 * definition for it.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): SearchTermSuggestionRepositoryImpl = SearchTermSuggestionRepositoryImpl(
		scope.get()
	)
}
