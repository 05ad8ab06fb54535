/*
 * Supplies a BannerPromotionMainDialogViewModelImpl whose five constructor arguments are all
 * resolved from the scope by the type each parameter expects.
 */
package org.koin.ksp.generated

import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object BannerPromotionMainDialogViewModelImplFactory : Function2<Scope, ParametersHolder,
    BannerPromotionMainDialogViewModelImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): BannerPromotionMainDialogViewModelImpl
      = BannerPromotionMainDialogViewModelImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get()) 
}
