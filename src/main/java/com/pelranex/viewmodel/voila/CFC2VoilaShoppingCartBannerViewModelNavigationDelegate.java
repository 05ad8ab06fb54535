/*
 * Extends the Voila navigation delegate with a store-selection navigation step.
 */
package com.pelranex.viewmodel.voila;

public interface CFC2VoilaShoppingCartBannerViewModelNavigationDelegate extends CFC2VoilaNavigationDelegate {
	void navigateToStoreSelection();
}
