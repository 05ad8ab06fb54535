/*
 * Builds a CuratedListRepositoryImpl for Koin by resolving its locale, curated-list, admin-panel
 * and time-provider dependencies from the calling scope and passing them to the constructor by
 * position.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.http.prismic.PrismicCuratedListsDataSource
import com.pelranex.common.lists.curatedlist.CuratedListRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CuratedListRepositoryImplFactory : Function2<Scope, ParametersHolder, CuratedListRepositoryImpl> {
    /**
     * Arguments are evaluated left to right, so if any type is not registered, scope.get throws at
     * that point and the later lookups never run.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CuratedListRepositoryImpl =
            CuratedListRepositoryImpl(scope.get<LocaleRepository>(),
            scope.get<PrismicCuratedListsDataSource>(),
            scope.get<AdminPanelRepository>(),
            scope.get<TimeProviderTz>())
}
