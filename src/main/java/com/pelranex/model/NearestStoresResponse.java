/*
 * Read-only view of a response that carries a nullable list of stores.
 */
package com.pelranex.model;

import java.util.List;

import javax.annotation.Nullable;

public interface NearestStoresResponse {
    @Nullable
    List<Store> stores();
}
