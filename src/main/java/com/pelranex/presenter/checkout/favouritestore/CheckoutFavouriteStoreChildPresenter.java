/*
 * Contract between the checkout favourite-store presenter, its view and its parent. The presenter
 * drives the Listener: placeholder display, error or store content, the choose-store prompt, and
 * the edit and phone controls. The view calls back with retry, call and requestChangeStore, and
 * the presenter forwards change-store requests to the Parent.
 */
package com.pelranex.presenter.checkout.favouritestore;

import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.presenter.ChildPresenter;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutFavouriteStoreChildPresenter extends ChildPresenter<CheckoutFavouriteStoreChildPresenter.Listener, CheckoutFavouriteStoreChildPresenter.Parent> {

  void retry();

  /**
   * Dials the phone number carried by the given summary, if it has one.
   */
  void call(@Nonnull StoreSummaryViewData storeSummaryViewData);

  void requestChangeStore();

  @ParametersAreNonnullByDefault
  interface Listener {
    void showPlaceholder();

    void hidePlaceholder();

    void displayErrorUi(@Nonnull String errorMessage);

    void updateFavouriteStore(@Nonnull StoreSummaryViewData favouriteStoreViewData);

    /**
     * Shown when the store lookup succeeds but yields no store. The message explains that a new
     * store must be chosen.
     */
    void displayChooseStoreUi(@Nonnull String invalidStoreMessage);

    void setEditEnabled(boolean enabled);

    void setEditVisible(boolean visible);

    void setPhoneEnabled(boolean enabled);
  }

  @ParametersAreNonnullByDefault
  interface Parent extends ChildPresenter.Parent {
    void requestChangeStore();
  }
}
