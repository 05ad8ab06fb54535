/*
 * Exposes the user's address list as an observable and offers fetch, create-or-update and delete
 * calls, each returning an observable that emits that operation's result.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;

import java.util.List;

public interface AddressBookService {

    SCRATCHObservable<List<Address>> getAddresses();

    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchAddresses();

    SCRATCHObservable<SCRATCHOperationResult<Address>> updateOrCreateAddress(Address address);

    SCRATCHObservable<SCRATCHOperationResult<Void>> deleteAddress(Address address);

}
