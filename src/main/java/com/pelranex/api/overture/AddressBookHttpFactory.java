/*
 * Contract for a customer address book: list a customer's addresses, save one address by id, and
 * delete one by id.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.Address;

import java.util.List;

public interface AddressBookHttpFactory {

    SCRATCHHttpOperation<List<Address>> getAddresses(String customerId);

    SCRATCHHttpOperation<Address> updateOrCreateAddress(Address address, String addressId);

    SCRATCHHttpOperation<Void> deleteAddress(String addressId);
}
