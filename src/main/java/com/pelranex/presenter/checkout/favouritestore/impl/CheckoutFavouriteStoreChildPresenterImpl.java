/*
 * Loads the checkout favourite store and keeps the view in step with it. Attaching a listener
 * shows the placeholder and subscribes to a combined stream of the login flag and
 * checkoutService's store result. Each emission hides the placeholder, then shows either an error,
 * the store with its phone availability, or a choose-store prompt. favouriteStore holds the last
 * store received and is read when building the view data. Change-store requests go to the parent,
 * and call dials the store through telephonyService.
 */
package com.pelranex.presenter.checkout.favouritestore.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.util.StoreUtil;

import javax.annotation.Nonnull;

public class CheckoutFavouriteStoreChildPresenterImpl extends ChildPresenterImpl<CheckoutFavouriteStoreChildPresenter.Listener, CheckoutFavouriteStoreChildPresenter.Parent> implements CheckoutFavouriteStoreChildPresenter {

  private final CheckoutService checkoutService;
  private final LocalizedStringSource localizedStringSource;
  private final TelephonyService telephonyService;
  private final AnalyticsController analyticsController;
  private final GigyaRepositoryBackBridge gigyaRepositoryBackBridge;
  /**
   * Set by the subscription before notifyFavouriteStore reads it. Null until the first store
   * arrives, and reset to null when the lookup succeeds without a store.
   */
  private StoreDetailOverture favouriteStore;

  public CheckoutFavouriteStoreChildPresenterImpl(CheckoutService checkoutService,
                                                  LocalizedStringSource localizedStringSource,
                                                  TelephonyService telephonyService,
                                                  AnalyticsController analyticsController,
                                                  SCRATCHDispatchQueue scratchDispatchQueue,
                                                  GigyaRepositoryBackBridge gigyaRepositoryBackBridge) {
    super(scratchDispatchQueue);
    this.checkoutService = checkoutService;
    this.localizedStringSource = localizedStringSource;
    this.telephonyService = telephonyService;
    this.analyticsController = analyticsController;
    this.gigyaRepositoryBackBridge = gigyaRepositoryBackBridge;
  }

  @Override
  public void attachListener(Listener listener) {
    super.attachListener(listener);

    // Showing the placeholder also disables editing until the first result arrives.
    notifyLoading(true);
    subscribeToFavouriteStore();
  }

  @Override
  public void requestChangeStore() {
    CheckoutFavouriteStoreChildPresenter.Parent parent = parent();
    // With no parent attached, the request is dropped silently.
    if (parent != null) {
      parent.requestChangeStore();
    }
  }

  @Override
  public void retry() {
    // Subscribes again to the combined stream so that a fresh result can replace the error UI.
    subscribeToFavouriteStore();
  }

  @Override
  public void call(@Nonnull StoreSummaryViewData storeSummaryViewData) {
    String phone = storeSummaryViewData.getPhoneNumber();
    // A null or empty phone number means no call and no analytics event.
    if (!SCRATCHStringUtils.isNullOrEmpty(phone)) {
      telephonyService.call(phone);
      analyticsController.trackPhoneCallToStore(storeSummaryViewData.getName(), phone);
    }
  }

  private void subscribeToFavouriteStore() {
    // Pairs the login flag with the store result, so a change in either one re-runs the handler
    // below.
    SCRATCHObservableCombinePair<Boolean, SCRATCHOperationResult<StoreDetailOverture>> pair = new SCRATCHObservableCombinePair<>(gigyaRepositoryBackBridge.isLoggedIn(), checkoutService.getStore());
    safeObserve(pair, new SafeListenerCallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<Boolean, SCRATCHOperationResult<StoreDetailOverture>>, CheckoutFavouriteStoreChildPresenterImpl>() {
      @Override
      protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHObservableCombinePair.PairValue<Boolean, SCRATCHOperationResult<StoreDetailOverture>> event, @Nonnull CheckoutFavouriteStoreChildPresenterImpl parent) {
        // This re-enables editing. notifyError then disables it again, so the error branch must
        // run after this line.
        parent.notifyLoading(false);

        // A missing result is treated the same as a failed one.
        if (event.second()==null || !event.second().isSuccess()) {
          parent.notifyError();
        } else {
          StoreDetailOverture storeDetail = event.second().getSuccessValue();
          if (storeDetail != null) {
            parent.favouriteStore = storeDetail;
            // The login flag from the pair goes into the view data together with the stored store.
            parent.notifyFavouriteStore(event.first());
            parent.updateTelephonyAvailability(storeDetail.phoneNumber());
          } else {
            // A successful result without a store means the saved store is no longer valid
            parent.favouriteStore = null;
            String invalidStoreMessage = parent.localizedStringSource.get(LocalizedString.CHECKOUT_CHANGE_STORE_INVALID_STORE);
            // The edit control is hidden because there is no current store to edit.
            listener.setEditVisible(false);
            listener.displayChooseStoreUi(invalidStoreMessage);
          }
        }
      }
    }, this);
  }

  /**
   * Keeps the placeholder and the edit control in opposite states: loading shows the placeholder
   * and disables editing, and finishing hides it and enables editing.
   */
  private void notifyLoading(boolean loading) {
    Listener listener = strongListener();
    if (listener != null) {
      if (loading) {
        listener.showPlaceholder();
      } else {
        listener.hidePlaceholder();
      }
      listener.setEditEnabled(!loading);
    }
  }

  private void notifyFavouriteStore(boolean isLoggedIn) {
    Listener listener = strongListener();
    if (listener != null) {
      listener.setEditVisible(true);
      listener.updateFavouriteStore(new StoreSummaryViewDataImplOverture(StoreUtil.makeStoreFromDetail(favouriteStore), isLoggedIn));
    }
  }

  private void notifyError() {
    Listener listener = strongListener();
    if (listener != null) {
      // Shows the error message and disables editing. Retry is how the view recovers from this
      // state.
      String storeErrorMessage = localizedStringSource.get(LocalizedString.CHECKOUT_CANNOT_RETRIEVE_FAVOURITE_STORE);
      listener.displayErrorUi(storeErrorMessage);
      listener.setEditEnabled(false);
    }
  }

  private void updateTelephonyAvailability(String number) {
    // Takes only the first canCall answer, so phone availability is set once per store result
    // rather than tracked afterwards.
    safeObserve(telephonyService.canCall(number).first(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutFavouriteStoreChildPresenterImpl>() {
      @Override
      protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean event, @Nonnull CheckoutFavouriteStoreChildPresenterImpl parent) {
        listener.setPhoneEnabled(event);
      }
    }, this);
  }
}
