/*
 * Error type under the domain "NativeCheckout". All three constructors end in the one taking code,
 * message and user data, which passes them to SCRATCHError.
 */
package com.pelranex.error;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.Map;

public class NativeCheckoutError extends SCRATCHError {


    public NativeCheckoutError(int code, String message) {
        this(code, message, null);
    }

    /**
     * Copies code, message and user data from an existing operation error, so it is carried on
     * under this domain.
     */
    public NativeCheckoutError(SCRATCHOperationError error) {
        this(error.getCode(), error.getMessage(), error.getUserData());
    }

    public NativeCheckoutError(int code, String message, Map<Object, Object> userData) {
        super("NativeCheckout", code, message, userData);
    }

}
