/*
 * Declares three ways to start Voila navigation: from a product cell with a product id, or from a
 * CFC2 delegate, with or without an explicit postal code.
 */
package com.pelranex.usecase.voila;

import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface VoilaNavigationUseCase {
	void navigateToVoila(ProductCellNavigationDelegate delegate, String productId);
	void navigateToVoila(CFC2VoilaNavigationDelegate delegate);
	void navigateToVoila(CFC2VoilaNavigationDelegate delegate, String postalCode);
}
