/*
 * Turns the address book into view data marked by whether each address's postal code lies inside
 * the Voila delivery area, and handles create, update, delete and fetch requests. For each emitted
 * address list, one area-check promise is made per address; the promises are combined and their
 * latest values are read back in list order, then sorted so addresses outside the area come first.
 * Create and update return a new observable that receives exactly one CallbackResultViewData,
 * either the saved address with its area flag or a localized error message. Edit data must be the
 * Overture implementations, since the methods cast to them.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.controller.AddressController;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.overture.AddressViewDataOverture;
import com.pelranex.controller.viewdata.impl.overture.EditableAddressViewDataOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.service.AddressBookService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class AddressControllerImpl implements AddressController {
    private final AddressBookService addressBookService;
    private final LocalizedStringSource localizedStringSource;

    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;

    public AddressControllerImpl(final AddressBookService addressBookService,
                                 final LocalizedStringSource localizedStringSource,
                                 final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge) {
        this.addressBookService = addressBookService;
        this.localizedStringSource = localizedStringSource;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
    }

    /**
     * Each new address list from the service replaces the previous combined stream, through
     * switchMap.
     */
    @Override
    public SCRATCHObservable<List<AddressViewData>> getAddresses() {
        return addressBookService.getAddresses()
                .switchMap(addresses -> {
                    final List<SCRATCHPromise<AddressViewData>> addressViewDataPromises = new ArrayList<>();
                    final SCRATCHObservableCombineLatest.Builder addressViewDataCombineLatestObservableBuilder = SCRATCHObservableCombineLatest.builder();
                    // Promises are appended to the combine builder and to the list in the same
                    // order, which lets the mapper read values back in address order.
                    for (final Address address : addresses) {
                        final SCRATCHPromise<AddressViewData> addressViewDataPromise = buildAddressViewDataOvertureWithVoilaInformation(address);
                        addressViewDataCombineLatestObservableBuilder.append(addressViewDataPromise);
                        addressViewDataPromises.add(addressViewDataPromise);
                    }
                    return addressViewDataCombineLatestObservableBuilder.buildEx()
                            .map(new AvailableAddressMapper(addressViewDataPromises));
                });
    }

    /**
     * Only the first area answer is used. If the check fails, the address is still shown, marked
     * as outside the area, so one failed lookup does not break the whole list.
     */
    private SCRATCHPromise<AddressViewData> buildAddressViewDataOvertureWithVoilaInformation(final Address address) {
        return SCRATCHPromise.fromSingle(voilaAreaUseCaseBridge.isPostalCodeInsideVoilaArea(address.postalCode()).first())
                .onSuccessReturn(isPostalCodeInsideVoilaArea -> SCRATCHPromise.<AddressViewData>resolved(
                        new AddressViewDataOverture(address, isPostalCodeInsideVoilaArea)))
                .onErrorReturn(throwable -> SCRATCHPromise.<AddressViewData>resolved(new AddressViewDataOverture(address, false)));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> fetchAddresses() {
        // Only isSuccess() is consulted; a failed fetch yields the localized fetch-addresses error
        // instead of NoResults.
        return addressBookService.fetchAddresses()
                .map(operationResult -> operationResult.isSuccess() ? new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()) :
                        new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_FETCH_ADDRESSES)));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AddressViewData>> createAddress(final EditableAddressViewData addressViewData) {
        // The cast requires the EditableAddressViewDataOverture implementation, such as the one
        // from createEmptyAddress; any other implementation throws ClassCastException.
        final AddressImpl address = ((EditableAddressViewDataOverture) addressViewData).getAddress();

        // Generate a random id
        address.setId(UUID.randomUUID().toString().replace("-", ""));

        // Returned at once; the result is pushed later from the save callback.
        final SCRATCHObservableImpl<CallbackResultViewData<AddressViewData>> addressObservable = new SCRATCHObservableImpl<>(true);

        // first() limits handling to the first save result.
        addressBookService.updateOrCreateAddress(address).first()
                .subscribe((eventSource, event) -> {
                    if (event.isSuccess()) {
                        // View data is built from the address the service returns, not the local
                        // object, and the area check never fails (it falls back to false), so
                        // success always produces an event.
                        buildAddressViewDataOvertureWithVoilaInformation(event.getSuccessValue())
                                .onSuccess(addressViewData1 -> addressObservable.notifyEvent(new CallbackResultViewDataImpl<>(addressViewData1)));
                    } else {
                        handleUpdateOrCreateAddressErrors(event, addressObservable, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CREATE_ADDRESS));
                    }
                });
        return addressObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AddressViewData>> updateAddress(final EditableAddressViewData editableAddressViewData) {
        // Unlike createAddress, the id already on the address is kept, so the service updates that
        // record.
        final AddressImpl address = ((EditableAddressViewDataOverture) editableAddressViewData).getAddress();
        final SCRATCHObservableImpl<CallbackResultViewData<AddressViewData>> addressObservable = new SCRATCHObservableImpl<>(true);

        addressBookService.updateOrCreateAddress(address).first()
                .subscribe((eventSource, event) -> {
                    if (event.isSuccess()) {
                        buildAddressViewDataOvertureWithVoilaInformation(event.getSuccessValue())
                                .onSuccess(addressViewData -> addressObservable.notifyEvent(new CallbackResultViewDataImpl<>(addressViewData)));
                    } else {
                        handleUpdateOrCreateAddressErrors(event, addressObservable, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_ADDRESS));
                    }
                });
        return addressObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> deleteAddress(final AddressViewData addressViewData) {
        // Requires the Overture view data produced by this controller, since it carries the
        // underlying Address.
        final AddressViewDataOverture addressViewDataOverture = (AddressViewDataOverture) addressViewData;
        return addressBookService.deleteAddress(addressViewDataOverture.getAddress())
                .map(operationResult -> {
                    // A null result is treated the same as a failure.
                    if (operationResult != null && operationResult.isSuccess()) {
                        return new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl());
                    } else {
                        return new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_DELETE_ADDRESS));
                    }
                });
    }

    @Override
    public EditableAddressViewData createEmptyAddress() {
        // Blank editable data whose address createAddress can later cast and assign an id.
        return new EditableAddressViewDataOverture();
    }

    /**
     * Builds the single error message for a failed save: the name-already-used message when any
     * error carries that code, else the caller's default message.
     */
    private void handleUpdateOrCreateAddressErrors(final SCRATCHOperationResult<Address> operationResult,
                                                   final SCRATCHObservableImpl<CallbackResultViewData<AddressViewData>> addressObservable,
                                                   final String defaultError) {
        String error = null;
        for (final SCRATCHOperationError operationError : operationResult.getErrors()) {
            // 12004: an address with this name already exists
            if (operationError.getCode() == ErrorConstants.NAME_ALREADY_USED_ERROR_CODE) {
                error = localizedStringSource.get(LocalizedString.ADDRESS_NAME_ALREADY_EXISTS);
            }
        }

        // Reached when no error carried the name-already-used code, including when the error list
        // is empty.
        if (error == null) {
            error = defaultError;
        }

        addressObservable.notifyEvent(new CallbackResultViewDataImpl<AddressViewData>(error));

    }

    /**
     * Keeps the per-address promises so each combined emission can be turned back into a list in
     * the original address order.
     */
    private static class AvailableAddressMapper implements SCRATCHFunction<SCRATCHObservableCombineLatest.LatestValues, List<AddressViewData>> {
        private final List<SCRATCHPromise<AddressViewData>> addressViewDataPromises;

        public AvailableAddressMapper(final List<SCRATCHPromise<AddressViewData>> addressViewDataPromises) {
            this.addressViewDataPromises = addressViewDataPromises;
        }

        @Override
        public List<AddressViewData> apply(final SCRATCHObservableCombineLatest.LatestValues latestValues) {
            final List<AddressViewData> addressViewDataList = new ArrayList<>();
            for (final SCRATCHPromise<AddressViewData> promise : addressViewDataPromises) {
                addressViewDataList.add(latestValues.from(promise));
            }
            // Collections.sort is stable, so addresses keep their original order within each
            // group; for example [A inside, B outside, C inside] becomes [B, A, C].
            Collections.sort(addressViewDataList, new AvailableAddressSorter());
            return addressViewDataList;
        }
    }

    /**
     * Orders only by the area flag: addresses outside the area (false) sort before those inside
     * (true).
     */
    private static class AvailableAddressSorter implements Comparator<AddressViewData>, Serializable {
        @Override
        public int compare(final AddressViewData o1, final AddressViewData o2) {
            // Equal flags compare as 0, leaving the relative order to the stable sort.
            if (o1.isInsideVoilaArea() == o2.isInsideVoilaArea()) {
                return 0;
            } else if (!o1.isInsideVoilaArea()) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
