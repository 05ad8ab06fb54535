/*
 * Immutable pair of an option value and its display name, whose equality and hash use the value
 * alone.
 */
package com.pelranex.viewdata.profile.Impl;

import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;

public class SubstitutionOptionViewDataImpl implements SubstitutionOptionViewData {

    private final String value;
    private final String displayName;

    public SubstitutionOptionViewDataImpl(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    @Nonnull
    @Override
    public String getValue() {
        return value;
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubstitutionOptionViewDataImpl viewData = (SubstitutionOptionViewDataImpl) o;

        // Two options with the same value but different display names are equal, so a HashSet
        // keeps only the first one added.
        return value != null ? value.equals(viewData.value) : viewData.value == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the value, with 0 for null, so equal options share a
        // hash.
        return value != null ? value.hashCode() : 0;
    }
}
