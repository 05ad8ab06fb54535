package com.pelranex.service.coupon;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.model.Cart;

import java.io.Serializable;

/**
 * Immutable carrier for a coupon change: the resulting cart and an error, where success is defined
 * solely by the error being absent.
 */
public interface CouponOperationResult extends Serializable {
    /***
     * The result of the operation is considered a success only when an operation error doesn't exists
     *
     * @return true if getError is null, false otherwise
     */
    boolean isSuccess();

    /***
     * Either it is the result of the operation (isSuccess == true)
     * or it is returned along with the error (isSuccess == false), in which case it may be null
     *
     * @return A cart object.
     */
    Cart getCart();

    /***
     * This object is null if isSuccess is true. Otherwise it should contain the error message
     *
     * @return The operation error if isSuccess is false, null otherwise
     */
    SCRATCHOperationError getError();
}
