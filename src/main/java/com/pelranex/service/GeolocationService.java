/*
 * Looks up coordinates for a shipping address, returning an observable of the operation result
 * that carries the Coordinates or the errors.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import com.pelranex.model.Coordinates;

import javax.annotation.Nonnull;

public interface GeolocationService {

    SCRATCHObservable<SCRATCHOperationResult<Coordinates>> getCoordinatesForShipmentAddress(@Nonnull Address address);
}
