/*
 * Builds a SearchTermSuggestionUseCaseImpl from the suggestion repository and the
 * ConfigurationRepository resolved in the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.products.repository.SearchTermSuggestionRepository
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SearchTermSuggestionUseCaseImplFactory : Function2<Scope, ParametersHolder, SearchTermSuggestionUseCaseImpl> {
    /**
     * Both lookups are unqualified, so they take the default binding of each type, and the
     * parameters holder is not read.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): SearchTermSuggestionUseCaseImpl = SearchTermSuggestionUseCaseImpl(
        scope.get<SearchTermSuggestionRepository>(),
        scope.get<ConfigurationRepository>(),
    )
}
