/*
 * Starts Voila navigation in two steps. First it stores the account information Voila needs. Once
 * that step has settled, it fetches SSO navigation data and hands it to the caller's delegate. The
 * overloads differ in the postal code used for the account info (the registration one or the one
 * given) and in whether a product detail page URL is passed to the SSO request.
 */
package com.pelranex.usecase.voila;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.NavigateToVoilaProductDetailPageUseCaseCommonToCore;
import com.pelranex.bridge.usecase.SetAccountInfoForVoilaUseCaseCommonToCore;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate;

@FieldsAndParametersAreNonnullByDefault
public class VoilaNavigationUseCaseImpl implements VoilaNavigationUseCase {
	/**
	 * Supplies SSO navigation data, either plain or built from a given URL.
	 */
	private final NavigateToSSOUseCaseCommonToCore navigateToCFC2SSOUseCaseCommonToCore;
	private final SetAccountInfoForVoilaUseCaseCommonToCore setAccountInfoForVoilaUseCaseCommonToCore;
	private final NavigateToVoilaProductDetailPageUseCaseCommonToCore navigateToVoilaProductDetailPageUseCaseCommonToCore;

	public VoilaNavigationUseCaseImpl(
			NavigateToSSOUseCaseCommonToCore navigateToCFC2SSOUseCaseCommonToCore,
			SetAccountInfoForVoilaUseCaseCommonToCore setAccountInfoForVoilaUseCaseCommonToCore,
			NavigateToVoilaProductDetailPageUseCaseCommonToCore navigateToVoilaProductDetailPageUseCaseCommonToCore
	) {
		this.navigateToCFC2SSOUseCaseCommonToCore = navigateToCFC2SSOUseCaseCommonToCore;
		this.setAccountInfoForVoilaUseCaseCommonToCore = setAccountInfoForVoilaUseCaseCommonToCore;
		this.navigateToVoilaProductDetailPageUseCaseCommonToCore = navigateToVoilaProductDetailPageUseCaseCommonToCore;
	}

	@Override
	public void navigateToVoila(CFC2VoilaNavigationDelegate delegate) {
		// onSettled runs the SSO step whether setting the account info succeeded or failed, so
		// navigation is attempted either way. The delegate is called only when the SSO data
		// request succeeds.
		setAccountInfoForVoilaUseCaseCommonToCore
				.setInfoForVoilaWithRegistrationPostalCode()
				.onSettled(
						() -> navigateToCFC2SSOUseCaseCommonToCore
								.getSSONavigationData()
								.onSuccess(delegate::navigateToVoilaSSO)
				);
	}

	@Override
	public void navigateToVoila(CFC2VoilaNavigationDelegate delegate, String postalCode) {
		// Same sequence as the overload above, but the account info is set with the caller's
		// postal code instead of the registration one.
		setAccountInfoForVoilaUseCaseCommonToCore
				.setInfoForVoila(postalCode)
				.onSettled(
						() -> navigateToCFC2SSOUseCaseCommonToCore
								.getSSONavigationData()
								.onSuccess(delegate::navigateToVoilaSSO)
				);
	}

	@Override
	public void navigateToVoila(ProductCellNavigationDelegate delegate, String productId) {
		// The product page URL is computed before the account info step starts. The lambda
		// captures it and passes it to getSSONavigationData once that step settles.
		String voilaProductDetailPageUrl = navigateToVoilaProductDetailPageUseCaseCommonToCore
				.getVoilaProductDetailPageUrl(productId);
		setAccountInfoForVoilaUseCaseCommonToCore
				.setInfoForVoilaWithRegistrationPostalCode()
				.onSettled(
						() -> navigateToCFC2SSOUseCaseCommonToCore
								.getSSONavigationData(voilaProductDetailPageUrl)
								.onSuccess(delegate::navigateToVoilaSSO)
				);
	}
}
