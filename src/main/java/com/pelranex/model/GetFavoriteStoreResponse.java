/*
 * Serializable read-only response carrying one store identifier string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface GetFavoriteStoreResponse extends Serializable {
    String storeId();
}
