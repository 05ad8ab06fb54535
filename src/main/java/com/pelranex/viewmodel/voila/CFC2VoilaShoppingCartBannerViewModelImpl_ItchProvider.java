/*
 * Builds a new CFC2VoilaShoppingCartBannerViewModelImpl on every get call, pulling each of its
 * four constructor dependencies from the inherited scope by type.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.service.LanguageService;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

public final  class CFC2VoilaShoppingCartBannerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelImpl> {

	@Override
	public com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelImpl get() {
		// Each lookup passes ItchQualifierValues.empty(), so the scope must hold an unqualified
		// binding for each of these four types, and the lookups must stay in the constructor's
		// parameter order.
		return new com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelImpl(
			scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(VoilaNavigationUseCase.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty())
		);
	}

}
