/*
 * Builds a BannerPromotionLoginViewModelController from one value passed in by the caller and one
 * dependency taken from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotion.BannerPromotionLoginViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object BannerPromotionLoginViewModelControllerFactory : Function2<Scope, ParametersHolder,
    BannerPromotionLoginViewModelController> {
  public override fun invoke(p1: Scope, p2: ParametersHolder):
      BannerPromotionLoginViewModelController {
    // The navigation data comes from the injection parameters, not the scope, so each request must
    // pass a BannerPromotionLoginDialogNavigationData or the lookup fails.
    val data = p2.get<BannerPromotionLoginDialogNavigationData>()
    val auc = p1.get<AnalyticsUseCase>()
    return BannerPromotionLoginViewModelController(data, auc) 
  }
}
