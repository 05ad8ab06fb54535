/*
 * Read-only contract for a product lookup request: product ids, a culture name and four include
 * flags, all declared @Nonnull.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface GetProductsByIdsRequest extends Serializable {
    @Nonnull
    List<String> productIds();

    @Nonnull
    String cultureName();

    @Nonnull
    Boolean includeImageUrl();

    @Nonnull
    Boolean includePriceLists();

    @Nonnull
    Boolean includeRelationships();

    @Nonnull
    Boolean includeVariants();
}
