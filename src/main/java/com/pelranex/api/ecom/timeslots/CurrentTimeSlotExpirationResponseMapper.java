/*
 * Turns the JSON body of an HTTP reply into a current time slot expiration object for the SCRATCH
 * HTTP layer. A missing body and a body that cannot be mapped are never passed on as null or as an
 * exception; both yield an object from an empty builder.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOverture;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOvertureImpl;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOvertureMapper;

public class CurrentTimeSlotExpirationResponseMapper implements SCRATCHHttpResponseMapper<CurrentTimeSlotExpirationResponseOverture> {
    @Override
    public CurrentTimeSlotExpirationResponseOverture mapObject(SCRATCHHttpResponse httpResponse) {
        SCRATCHJsonRootNode rootNode = httpResponse.getJsonBody();

        if (rootNode != null) {
            try {
                return CurrentTimeSlotExpirationResponseOvertureMapper.toObject(rootNode.getObject());
            } catch (Exception e) {
                return CurrentTimeSlotExpirationResponseOvertureImpl.builder().build();
            }
        }
        return CurrentTimeSlotExpirationResponseOvertureImpl.builder().build();
    }
}
