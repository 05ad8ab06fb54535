/*
 * Drives the shopping cart banner that sends users to shop online at Voila or to change their
 * store selection. The constructor fills the content once the current language is known, picking a
 * French or English logo. It then subscribes to Voila availability for the user's favourite store
 * or postal code, and hides the banner only when that is not available. Both button actions reach
 * this view model and its navigation delegate through weak references, and do nothing if either is
 * gone.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.LanguageService;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CFC2VoilaShoppingCartBannerViewModelImpl extends CFC2VoilaShoppingCartBannerViewModelBase {

    private final LocalizedStringSource localizedStringSource;
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    private final VoilaNavigationUseCase voilaNavigationUseCase;
    /**
     * Weak, so this view model never keeps the delegate alive; it stays empty until
     * setNavigationDelegate is called.
     */
    private SCRATCHWeakReference<CFC2VoilaShoppingCartBannerViewModelNavigationDelegate> navigationDelegateRef = new SCRATCHWeakReference<>();
    private final LanguageService languageService;

    public CFC2VoilaShoppingCartBannerViewModelImpl(final LocalizedStringSource localizedStringSource,
                                                    final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                                    final VoilaNavigationUseCase voilaNavigationUseCase,
                                                    final LanguageService languageService) {
        this.localizedStringSource = localizedStringSource;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.voilaNavigationUseCase = voilaNavigationUseCase;
        this.languageService = languageService;
        initializeWithDefaultValues();
        // Subscribed after the defaults are requested. If the language emits during subscribe,
        // isHidden true is written before availability sets the real value.
        observeIfUserIsInVoilaArea();
    }

    @Override
    public void setNavigationDelegate(final @Nullable CFC2VoilaShoppingCartBannerViewModelNavigationDelegate navigationDelegate) {
        this.navigationDelegateRef = new SCRATCHWeakReference<>(navigationDelegate);
    }

    private void initializeWithDefaultValues() {
        // Only the first language value is used, so a later language change does not rebuild the
        // content, and the fields stay unset until it arrives. The view model reaches the callback
        // as impl instead of being captured.
        languageService.getLanguageObservable().first().subscribe(subscriptionManager(), this, (s, impl) -> {
            // Any value other than exactly "fr" picks the English logo. For example, both "en" and
            // "fr-CA" give IGA_TO_VOILA_LOGO_EN.
            startTransaction()
                    .logo(ViewModelHelper.Image.create(s.equals("fr") ? PelranexImageResource.IGA_TO_VOILA_LOGO_FR : PelranexImageResource.IGA_TO_VOILA_LOGO_EN))
                    .voilaContentDescription(ViewModelHelper.HtmlLabel.create(localizedStringSource.get(LocalizedString.VOILA_DIALOG_MESSAGE)))
                    .shopOnlineAtVoilaButton(ViewModelHelper.Button.create(localizedStringSource.get(LocalizedString.VOILA_SHOP_BUTTON_TITLE), new ShopOnlineAtVoilaAction(impl)))
                    .changeStoreSelectionButton(ViewModelHelper.Button.create(localizedStringSource.get(LocalizedString.VOILA_DIALOG_CHANGE_STORE_SELECTION_BUTTON_TITLE), new ChangeStoreSelectionAction(impl)))
                    .isHidden(true)
                    .apply();
        });
    }

    private void observeIfUserIsInVoilaArea() {
        // distinctUntilChanged drops repeated equal availability values, so setIsHidden runs only
        // when the value changes.
        voilaAreaUseCaseBridge.availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault()
                .distinctUntilChanged()
                .subscribe(subscriptionManager(), this, (voilaAvailabilityCore, shoppingCartBannerViewModel) -> {
                    // Only NOT_AVAILABLE hides the banner; every other availability type shows it.
                    shoppingCartBannerViewModel.setIsHidden(voilaAvailabilityCore.getType() == VoilaAvailabilityTypeCore.NOT_AVAILABLE);
                });
    }

    private static class ShopOnlineAtVoilaAction implements Action {
        /**
         * Weak, so a button held by a view does not keep this view model alive.
         */
        private final SCRATCHWeakReference<CFC2VoilaShoppingCartBannerViewModelImpl> parentWeakReference;

        private ShopOnlineAtVoilaAction(final @Nonnull CFC2VoilaShoppingCartBannerViewModelImpl parent) {
            parentWeakReference = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public void perform() {
            // Both the parent and its delegate are checked, and a click after either is gone is
            // ignored.
            CFC2VoilaShoppingCartBannerViewModelImpl parent = parentWeakReference.get();
            if (parent == null) {
                return;
            }

            CFC2VoilaShoppingCartBannerViewModelNavigationDelegate navigationDelegate = parent.navigationDelegateRef.get();
            if (navigationDelegate == null) {
                return;
            }

            parent.voilaNavigationUseCase.navigateToVoila(navigationDelegate);
        }
    }

    private static class ChangeStoreSelectionAction implements Action {
        private final SCRATCHWeakReference<CFC2VoilaShoppingCartBannerViewModelImpl> parentWeakReference;

        private ChangeStoreSelectionAction(final @Nonnull CFC2VoilaShoppingCartBannerViewModelImpl parent) {
            parentWeakReference = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public void perform() {
            CFC2VoilaShoppingCartBannerViewModelImpl parent = parentWeakReference.get();
            if (parent == null) {
                return;
            }

            CFC2VoilaShoppingCartBannerViewModelNavigationDelegate navigationDelegate = parent.navigationDelegateRef.get();
            if (navigationDelegate == null) {
                return;
            }

            // Store selection goes straight to the delegate, whereas the shop action goes through
            // the navigation use case.
            navigationDelegate.navigateToStoreSelection();
        }
    }
}
