/*
 * Presents one checkout address to a listener and routes the user's address actions to the parent
 * presenter; the subclass decides which address it is, how it is read and updated, and which
 * messages are shown. When a listener attaches, the presenter watches connectivity to enable or
 * disable the add and change buttons. It also watches the address state stream, and on success it
 * combines a province lookup with an area check before displaying the summary. Action methods read
 * the latest address once, then either navigate through the parent or write an update back through
 * the subclass's update observable, reporting failures to the listener. Most subscriptions go
 * through safeObserve with weak-parent callbacks bound to this presenter.
 */
package com.pelranex.presenter.checkout.address.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.impl.overture.AddressViewDataOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.address.viewdata.impl.CheckoutAddressSummaryViewDataImpl;
import com.pelranex.service.AddressBookService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.StringUtils;

import javax.annotation.Nonnull;

/**
 * Subclasses supply the six abstract members below: the address state stream, the update call, a
 * plain address stream, and three user-facing messages.
 */
public abstract class CheckoutAddressChildPresenterImpl extends ChildPresenterImpl<CheckoutAddressChildPresenter.Listener, CheckoutAddressChildPresenter.Parent> implements CheckoutAddressChildPresenter {

    @Nonnull
    private final SCRATCHConnectivityService connectivityService;
    @Nonnull
    private final LookUpController lookUpController;
    @Nonnull
    protected final LocalizedStringSource localizedStringSource;
    @Nonnull
    private final AddressBookService addressBookService;
    @Nonnull
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    @Nonnull
    private final SCRATCHDispatchQueue mainQueue;

    /**
     * The constructor is package-private, so only subclasses in this package construct the
     * presenter; mainQueue goes to the superclass and is also kept for delivering phone-number
     * update results.
     */
    CheckoutAddressChildPresenterImpl(@Nonnull final SCRATCHConnectivityService connectivityService, @Nonnull final LookUpController lookUpController,
                                      @Nonnull final LocalizedStringSource localizedStringSource, @Nonnull final AddressBookService addressBookService,
                                      @Nonnull VoilaAreaUseCaseBridge voilaAreaUseCaseBridge, @Nonnull SCRATCHDispatchQueue mainQueue) {
        super(mainQueue);
        this.connectivityService = connectivityService;
        this.lookUpController = lookUpController;
        this.localizedStringSource = localizedStringSource;
        this.addressBookService = addressBookService;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.mainQueue = mainQueue;
    }

    public abstract SCRATCHObservable<SCRATCHStateData<Address>> getAddressOperationResultObservable();
    public abstract SCRATCHObservable<SCRATCHOperationResult<Void>> updateAddressOperationResultObservable(Address address);
    public abstract SCRATCHObservable<Address> getAddress();
    public abstract String getFailedToRetrieveAddressMessage();
    public abstract String getFailedToUpdateAddressMessage();
    public abstract String getNoAddressMessage();

    @Override
    public void setAddress(@Nonnull final AddressViewData address) {
        // Only the first update result is used. The cast requires the view data to be an
        // AddressViewDataOverture, whose wrapped Address is passed to the subclass update. Success
        // is silent, and any failure shows the update-failed message.
        safeObserve(updateAddressOperationResultObservable(((AddressViewDataOverture)address).getAddress()).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull final CheckoutAddressChildPresenter.Listener listener, @Nonnull final SCRATCHOperationResult<Void> event, @Nonnull final CheckoutAddressChildPresenterImpl presenter) {
                if (!event.isSuccess()) {
                    listener.displayError(presenter.getFailedToUpdateAddressMessage());
                }
            }
        }, this);
    }

    @Override
    public SCRATCHObservable<SCRATCHPair<Boolean, String>> isCurrentAddressInsideVoilaArea() {
        // switchMap moves on to the newest address. A null address yields (false, "") without
        // calling the bridge. Otherwise the pair holds the area result and the postal code: an
        // address with postal code P that the bridge reports inside gives (true, P).
        return getAddress().switchMap(address -> {
            if (address == null) {
                return SCRATCHPromise.resolved(new SCRATCHPair<>(false, ""));
            }

            return postalCodeIsWithinCFC2(address.postalCode()).onSuccessReturn(isInside -> {
                return SCRATCHPromise.resolved(new SCRATCHPair<>(isInside, address.postalCode()));
            });
        });
    }

    @Override
    public void attachListener(CheckoutAddressChildPresenter.Listener listener) {
        // The connectivity and address subscriptions are started on each attach, after the base
        // class has handled the listener.
        super.attachListener(listener);
        subscribeToConnectivity();

        SCRATCHObservable<SCRATCHStateData<Address>> addressOperationResultObservable = getAddressOperationResultObservable();
        // The area flag is recomputed for every address state. A state without data resolves to
        // false without a bridge call, and defaultValue supplies a just-false observable as the
        // function's fallback.
        SCRATCHObservable<Boolean> isPostalCodeWithinCFC2 = addressOperationResultObservable.switchMap(new SCRATCHFunctionWithWeakParent<SCRATCHStateData<Address>, SCRATCHObservable<Boolean>, CheckoutAddressChildPresenterImpl>(this) {
            @Override
            protected SCRATCHObservable<Boolean> apply(SCRATCHStateData<Address> data, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                final Address address = data.getData();
                if (address != null) {
                    return presenter.postalCodeIsWithinCFC2(address.postalCode());
                }

                return SCRATCHPromise.resolved(false);
            }

            @Override
            protected SCRATCHObservable<Boolean> defaultValue() {
                return SCRATCHObservables.justFalse();
            }
        });
        // Pairing the state with the flag makes the callback below run again whenever either one
        // changes. Only the state part is read there, because lookUpProvinceName does its own area
        // check.
        SCRATCHObservableCombinePair<SCRATCHStateData<Address>, Boolean> addressAndBooleanPair = new SCRATCHObservableCombinePair<>(addressOperationResultObservable, isPostalCodeWithinCFC2);
        safeObserve(addressAndBooleanPair, new SafeListenerCallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<SCRATCHStateData<Address>, Boolean>, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutAddressChildPresenter.Listener listener, @Nonnull SCRATCHObservableCombinePair.PairValue<SCRATCHStateData<Address>, Boolean> event, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                final SCRATCHStateData<Address> addressStateData = event.first();
                // The branches are checked in order. Success loads the province and shows the
                // address, and pending shows a placeholder. An error whose first code is
                // CHECKOUT_SERVICE_NO_ADDRESS shows the empty message and hides the change button.
                // Any other state goes to the parent as an alert, which is skipped if the parent
                // is gone.
                if (addressStateData.isSuccess()) {
                    presenter.lookUpProvinceName(addressStateData.getData());
                } else if (addressStateData.isPending()) {
                    listener.showPlaceholder();
                } else if (addressStateData.hasErrors() && addressStateData.getErrors().get(0).getCode() == ErrorConstants.CHECKOUT_SERVICE_NO_ADDRESS) {
                    listener.displayNoAddresses(getNoAddressMessage());
                    listener.setChangeAddressButtonVisible(false);
                } else {
                    final CheckoutAddressChildPresenter.Parent parent = presenter.parent();
                    if (parent != null) {
                        parent.displayErrorAlert(getFailedToRetrieveAddressMessage());
                    }
                }
            }
        }, this);
    }

    /**
     * Only the bridge's first answer is read. A bridge error resolves to false, so callers receive
     * false instead of a failed promise in that case.
     */
    private SCRATCHPromise<Boolean> postalCodeIsWithinCFC2(String postalCode) {
        return SCRATCHPromise.fromSingle(voilaAreaUseCaseBridge.isPostalCodeInsideVoilaArea(postalCode).first()).onSuccessReturn(isInside -> {
            return SCRATCHPromise.resolved(isInside);
        }).onErrorReturn(error -> SCRATCHPromise.resolved(false));
    }

    /**
     * The province lookup and the area check run side by side, and the address is rendered once
     * both have a value. Each successful address state starts a new pair of lookups.
     */
    private void lookUpProvinceName(final Address address) {
        final SCRATCHObservable<String> provinceNameObservable = getProvinces(address);
        final SCRATCHPromise<Boolean> isPostalCodeWithinCFC2 = postalCodeIsWithinCFC2(address.postalCode());
        final SCRATCHObservableCombinePair<String, Boolean> addressesAndProvincesCombined = new SCRATCHObservableCombinePair<>(provinceNameObservable, isPostalCodeWithinCFC2);
        safeObserve(addressesAndProvincesCombined, new SafeListenerCallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<String, Boolean>, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull final CheckoutAddressChildPresenter.Listener listener, @Nonnull final SCRATCHObservableCombinePair.PairValue<String, Boolean> event, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                final String provinceName = event.first();
                boolean isPostalCodeWithinCFC2 = event.second();

                if (presenter instanceof CheckoutBillingAddressChildPresenterImpl) {
                    // Billing addresses are never flagged as inside the CFC2 area
                    isPostalCodeWithinCFC2 = false;
                }
                // The country is the fixed string "Canada". Showing an address also makes the
                // change button visible, undoing the hide from the no-address branch.
                listener.displayAddress(new CheckoutAddressSummaryViewDataImpl(address, provinceName, "Canada", isPostalCodeWithinCFC2));
                listener.setChangeAddressButtonVisible(true);
                // A null or empty phone number shows the localized missing-phone prompt, and any
                // other value hides it, so the prompt tracks the latest displayed address.
                if (SCRATCHStringUtils.isNullOrEmpty(address.phoneNumber())) {
                    listener.displayNoPhoneNumberMessage(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_ADDRESS_NO_PHONE_NUMBER));
                } else {
                    listener.hideNoPhoneNumberMessage();
                }
            }
        }, this);
    }

    /**
     * Returns an observable fed by a single provinces lookup. It emits the region name matching
     * the address when the lookup succeeds with a non-empty list, and an empty string otherwise,
     * so the pair in lookUpProvinceName still receives a province value when the lookup fails.
     */
    private SCRATCHObservable<String> getProvinces(final Address address) {
        final SCRATCHObservableImpl<String> stringSCRATCHObservable = new SCRATCHObservableImpl<>(true);
        safeObserve(lookUpController.getProvinces().first(), new SafeListenerCallbackWithWeakParent<CallbackResultViewData<LookUpValueListViewData>, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull final CheckoutAddressChildPresenter.Listener listener, @Nonnull final CallbackResultViewData<LookUpValueListViewData> event, @Nonnull final CheckoutAddressChildPresenterImpl presenter) {
                if (event.isSuccess() && !SCRATCHCollectionUtils.isNullOrEmpty(event.getResult().getValues())) {
                    stringSCRATCHObservable.notifyEvent(AddressUtil.getRegionName(address, event.getResult()));
                } else {
                    stringSCRATCHObservable.notifyEvent("");
                }
            }
        }, this);
        return stringSCRATCHObservable;
    }

    private void subscribeToConnectivity() {
        safeObserve(connectivityService.getConnectionTypeObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutAddressChildPresenter.Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType event, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                // Every connection type except NO_INTERNET enables both buttons; going offline
                // disables add and change together, and any later connection enables them again.
                boolean enabled = event != SCRATCHConnectivityService.ConnectionType.NO_INTERNET;
                listener.setAddAddressButtonEnabled(enabled);
                listener.setChangeAddressButtonEnabled(enabled);
            }
        }, this);
    }

    @Override
    public void addAddress() {
        // Navigation is skipped when the parent is no longer available.
        final CheckoutAddressChildPresenter.Parent parent = parent();
        if (parent != null) {
            parent.navigateToAddressCreationScreen();
        }
    }

    @Override
    public void changeAddress() {
        // Uses the current address once, attaches its area flag, and opens the address list with
        // the resulting view data.
        safeObserve(getAddress().first(), new SafeListenerCallbackWithWeakParent<Address, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Address event, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                buildAddressViewDataOverture(event).onSuccess(addressViewData -> {
                    final CheckoutAddressChildPresenter.Parent parent = presenter.parent();
                     if (parent != null) {
                         parent.navigateToAddressListScreen(addressViewData);
                     }
                });
            }
        }, this);
    }

    private SCRATCHPromise<AddressViewData> buildAddressViewDataOverture(Address address) {
        // A bridge error still produces view data, flagged as outside the area, so a failed check
        // does not stop navigation to the address list.
        return SCRATCHPromise.fromSingle(voilaAreaUseCaseBridge.isPostalCodeInsideVoilaArea(address.postalCode()).first()).onSuccessReturn(isInside -> {
            return SCRATCHPromise.<AddressViewData>resolved(new AddressViewDataOverture(address, isInside));
        }).onErrorReturn(error -> SCRATCHPromise.resolved(new AddressViewDataOverture(address, false)));
    }

    @Override
    public void addPhoneNumber() {
        final CheckoutAddressChildPresenter.Parent parent = parent();
        if (parent != null) {
            parent.navigateToAddressPhoneNumberEntry();
        }
    }

    @Override
    public void setPhoneNumber(@Nonnull final SCRATCHRoute route) {
        // Routes with another prefix, or a phone number that fails isValidOrckestraPhoneNumber,
        // are ignored without any feedback to the listener.
        if (route.startsWith("address_phone_number_entry")) {
            String phoneNumber = route.getParam("phoneNumber");
            if (StringUtils.isValidOrckestraPhoneNumber(phoneNumber)) {
                // The chain takes the current address once and saves a copy with the new phone in
                // the address book. On success it pushes the returned address into the checkout
                // through the subclass update. An address book failure is carried forward as a
                // failed result with its errors.
                final SCRATCHObservable<SCRATCHOperationResult<Void>> updateAddressObservable = getAddress().first()
                        .switchMap(new FromAddressToUpdateAddressPhoneNumberFunction(phoneNumber, addressBookService))
                        .switchMap(new SCRATCHFunctionWithWeakParent<SCRATCHOperationResult<Address>, SCRATCHObservable<SCRATCHOperationResult<Void>>, CheckoutAddressChildPresenterImpl>(this) {
                    @Override
                    protected SCRATCHObservable<SCRATCHOperationResult<Void>> apply(final SCRATCHOperationResult<Address> result, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                        if (result.isSuccess()) {
                            return presenter.updateAddressOperationResultObservable(result.getSuccessValue());
                        } else {
                            return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<>(result.getErrors()));
                        }
                    }

                    // The fallback for this function is a single failed result, which the
                    // subscriber below reports as an update error.
                    @Override
                    protected SCRATCHObservable<SCRATCHOperationResult<Void>> defaultValue() {
                        return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<>(new SCRATCHError(0, "")));
                    }
                });

                // Results are handled on the main queue, with the subscription registered in
                // subscriptionManager. Only failures reach the listener, and only when
                // strongListener returns one.
                updateAddressObservable
                        .observeOn(mainQueue)
                        .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutAddressChildPresenterImpl>(subscriptionManager, this) {
                            @Override
                            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Void> updateAddressResult, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                                if (!updateAddressResult.isSuccess()) {
                                    final Listener listener = presenter.strongListener();
                                    if (listener != null) {
                                        listener.displayError(presenter.getFailedToUpdateAddressMessage());
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void showTransferToVoilaDialog(String provinceName) {
        final CheckoutAddressChildPresenter.Parent parent = parent();
        if (parent != null) {
            parent.showTransferToVoilaDialog(provinceName);
        }
    }

    /**
     * Builds the updated address for setPhoneNumber. It copies the given address, splits the
     * entered digits into a phone number and an extension, then calls updateOrCreateAddress.
     */
    private static class FromAddressToUpdateAddressPhoneNumberFunction implements SCRATCHFunction<Address, SCRATCHObservable<SCRATCHOperationResult<Address>>> {

        private static final int PHONE_NUMBER_MAX_DIGITS = 10;

        @Nonnull
        private final String completePhoneNumber;
        @Nonnull
        private final AddressBookService addressBookService;

        FromAddressToUpdateAddressPhoneNumberFunction(@Nonnull String completePhoneNumber, @Nonnull AddressBookService addressBookService) {
            this.completePhoneNumber = completePhoneNumber;
            this.addressBookService = addressBookService;
        }

        @Override
        public SCRATCHObservable<SCRATCHOperationResult<Address>> apply(Address address) {
            final AddressImpl updatedAddress = new AddressImpl(address);

            // The first PHONE_NUMBER_MAX_DIGITS characters become the number and any remainder
            // becomes the extension. For example, a 13-character input 1234567890123 gives
            // 1234567890 with extension 123, while an input of 10 or fewer characters becomes the
            // whole number and no extension is set.
            updatedAddress.setPhoneNumber(completePhoneNumber.substring(0, Math.min(completePhoneNumber.length(), PHONE_NUMBER_MAX_DIGITS)));
            if (completePhoneNumber.length() > PHONE_NUMBER_MAX_DIGITS) {
                updatedAddress.setPhoneExtension(completePhoneNumber.substring(PHONE_NUMBER_MAX_DIGITS));
            }

            return addressBookService.updateOrCreateAddress(updatedAddress);
        }
    }
}
