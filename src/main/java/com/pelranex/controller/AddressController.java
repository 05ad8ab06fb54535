/*
 * Address book contract. Lists, fetches, creates, updates and deletes addresses, and produces a
 * blank editable address. The list itself is read through getAddresses.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.model.NoResults;

import java.util.List;

public interface AddressController {
    SCRATCHObservable<List<AddressViewData>> getAddresses();

    /**
     * The result type is NoResults, so this carries only success or failure and no address data.
     */
    SCRATCHObservable<CallbackResultViewData<NoResults>> fetchAddresses();

    EditableAddressViewData createEmptyAddress();

    /**
     * Takes the editable form, like updateAddress, and answers with the stored address view data.
     */
    SCRATCHObservable<CallbackResultViewData<AddressViewData>> createAddress(EditableAddressViewData address);

    SCRATCHObservable<CallbackResultViewData<AddressViewData>> updateAddress(EditableAddressViewData address);

    /**
     * Takes the read-only view data, not the editable form.
     */
    SCRATCHObservable<CallbackResultViewData<NoResults>> deleteAddress(AddressViewData address);
}
