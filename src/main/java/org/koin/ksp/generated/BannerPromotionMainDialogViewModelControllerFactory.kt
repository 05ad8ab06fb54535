/*
 * Creates a BannerPromotionMainDialogViewModelController for Koin, resolving both constructor
 * arguments from the scope by the type each parameter declares.
 */
package org.koin.ksp.generated

import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object BannerPromotionMainDialogViewModelControllerFactory : Function2<Scope,
    ParametersHolder, BannerPromotionMainDialogViewModelController> {
  public override fun invoke(p1: Scope, p2: ParametersHolder):
      BannerPromotionMainDialogViewModelController =
      BannerPromotionMainDialogViewModelController(p1.get(), p1.get()) 
}
