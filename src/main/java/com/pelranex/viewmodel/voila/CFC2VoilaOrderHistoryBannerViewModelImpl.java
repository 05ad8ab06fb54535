/*
 * Drives a banner on an order's detail view that offers shopping online at Voila, shown only when
 * the order's postal code falls inside the Voila area. The constructor fills the image, title,
 * description and button, and starts the banner hidden. initialize must then be called with a
 * context; it stores the order data and asks the area bridge about that order's postal code. The
 * button's action reads the navigation delegate set through setNavigationDelegate and hands it to
 * the navigation use case.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CFC2VoilaOrderHistoryBannerViewModelImpl extends CFC2VoilaOrderHistoryBannerViewModelBase implements InitializableViewModel<CFC2VoilaOrderHistoryBannerViewModel.Context> {

    private final LocalizedStringSource localizedStringSource;
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    private final VoilaNavigationUseCase voilaNavigationUseCase;
    /**
     * Set only by initialize and null until then, so verifyIfOrderStoreIsInVoilaArea must not run
     * earlier.
     */
    private OrderDetailViewData orderDetailViewData;
    /**
     * Held weakly so the banner does not keep the delegate alive. It starts empty, so the button
     * does nothing until a delegate is set.
     */
    private SCRATCHWeakReference<CFC2VoilaNavigationDelegate> navigationDelegateRef = new SCRATCHWeakReference<>();

    public CFC2VoilaOrderHistoryBannerViewModelImpl(final LocalizedStringSource localizedStringSource,
                                                final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                                final VoilaNavigationUseCase voilaNavigationUseCase) {
        this.localizedStringSource = localizedStringSource;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.voilaNavigationUseCase = voilaNavigationUseCase;
        initializeWithDefaultValues();
    }

    @Override
    public void setNavigationDelegate(final @Nullable CFC2VoilaNavigationDelegate navigationDelegate) {
        // Passing null gives an empty reference, which makes the button's action return without
        // navigating.
        this.navigationDelegateRef = new SCRATCHWeakReference<>(navigationDelegate);
    }

    private void initializeWithDefaultValues() {
        // All five fields go in one transaction. isHidden starts true so nothing shows before the
        // area check answers.
        startTransaction()
                .voilaBubblesImage(ViewModelHelper.Image.create(PelranexImageResource.VOILA_BANNER_FULL_BUBBLES))
                .voilaBubblesTitle(ViewModelHelper.Label.create(localizedStringSource.get(LocalizedString.VOILA_DIALOG_TITLE)))
                .voilaDescription(ViewModelHelper.Label.create(localizedStringSource.get(LocalizedString.VOILA_DIALOG_MESSAGE)))
                .shopOnlineAtVoilaButton(ViewModelHelper.Button.create(localizedStringSource.get(LocalizedString.VOILA_SHOP_BUTTON_TITLE), new ShopOnlineAtVoilaAction(voilaNavigationUseCase, this)))
                .isHidden(true)
                .apply();
    }

    private void verifyIfOrderStoreIsInVoilaArea() {
        // Only the success result of the postal code is handled here, so without one the banner
        // keeps the hidden state set in the constructor.
        orderDetailViewData.getPostalCode().onSuccess(postalCode -> {
            // first() takes a single answer from the bridge, and the subscription belongs to this
            // view model's subscription manager. For example, true gives isHidden false and false
            // gives isHidden true.
            voilaAreaUseCaseBridge.isPostalCodeInsideVoilaArea(postalCode).first().subscribe(subscriptionManager(),
                    isInVoilaArea -> {
                        setIsHidden(!isInVoilaArea);
                    },
                    error -> {
                        // A failed lookup hides the banner rather than showing it on an unknown
                        // answer.
                        setIsHidden(true);
                    }
            );
        });
    }

    @Override
    public void initialize(CFC2VoilaOrderHistoryBannerViewModel.Context context) {
        this.orderDetailViewData = context.getOrderDetailViewData();
        // Order matters here: the field must be assigned before the check reads it.
        verifyIfOrderStoreIsInVoilaArea();
    }

    private static class ShopOnlineAtVoilaAction implements Action {
        private final VoilaNavigationUseCase voilaNavigationUseCase;
        private final CFC2VoilaOrderHistoryBannerViewModelImpl parent;

        private ShopOnlineAtVoilaAction(final VoilaNavigationUseCase voilaNavigationUseCase, final @Nonnull CFC2VoilaOrderHistoryBannerViewModelImpl parent) {
            this.voilaNavigationUseCase = voilaNavigationUseCase;
            this.parent = parent;
        }

        @Override
        public void perform() {
            // The delegate is looked up at click time, so one set after construction is used. If
            // it was never set or has been collected, the click is ignored.
            CFC2VoilaNavigationDelegate navigationDelegate = parent.navigationDelegateRef.get();
            if (navigationDelegate == null) {
                return;
            }

            voilaNavigationUseCase.navigateToVoila(navigationDelegate);
        }
    }
}
