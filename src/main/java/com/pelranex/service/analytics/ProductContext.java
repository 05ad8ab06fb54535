/*
 * Describes the context a product is shown in: a required section type, an optional search term,
 * list id and validity period, two required flags, an add-to-list style and a required category
 * list.
 */
package com.pelranex.service.analytics;

import com.pelranex.service.ValidityPeriod;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductContext {
    @Nonnull
    SectionType sectionType();
    @Nullable
    String searchTerm();
    @Nullable
    String listId();
    /**
     * Boxed Boolean is marked Nonnull, so implementations must supply a value rather than leave it
     * null.
     */
    @Nonnull
    Boolean isReplacingKeyword();
    @Nonnull
    Boolean hideAddToCart();
    @Nonnull
    AddToListStyle addToListStyle();
    @Nonnull
    List<String> productCategories();

    @Nullable
    ValidityPeriod validityPeriod();

    enum AddToListStyle {
        DEFAULT,
        SHORT,
        CHOOSE
    }
}
