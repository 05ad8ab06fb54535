/*
 * Builds LoadPendingOffersUseCaseImpl from four Scope lookups: Banner, Platform, OfferRepository
 * and AdminPanelRepository, passed to the constructor in that order.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.model.Platform
import com.pelranex.common.offers.repository.OfferRepository
import com.pelranex.common.offers.usecase.LoadPendingOffersUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition91 : Lambda<LoadPendingOffersUseCaseImpl>(2),
        Function2<Scope, ParametersHolder, LoadPendingOffersUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): LoadPendingOffersUseCaseImpl {
        val banner = scope.get<Banner>()
        val platform = scope.get<Platform>()
        // This asks for the OfferRepository type rather than OfferRepositoryImpl, so some
        // definition must be bound under that exact type. A binding that exposes only the concrete
        // class would not match this lookup.
        val offerRepository = scope.get<OfferRepository>()
        val adminPanelRepository = scope.get<AdminPanelRepository>()
        val res = LoadPendingOffersUseCaseImpl(banner, platform, offerRepository, adminPanelRepository)
        return res
    }
}
