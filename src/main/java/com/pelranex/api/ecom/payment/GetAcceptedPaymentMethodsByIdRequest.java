/*
 * Read-only view of a request that carries a list of string ids.
 */
package com.pelranex.api.ecom.payment;

import java.util.List;

public interface GetAcceptedPaymentMethodsByIdRequest {

  List<String> ids();

}
