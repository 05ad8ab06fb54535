/*
 * Mutable, copyable implementation of the stores response, with a builder. Copying through the
 * copy constructor, newCopy or builder(source) rebuilds the list and wraps each element in a new
 * StoreImpl. The setter and Builder.stores keep the caller's list exactly as given. All Builder
 * methods write into one shared instance, which build returns without copying.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class NearestStoresResponseImpl implements NearestStoresResponse, SCRATCHMutableCopyable<NearestStoresResponse> {
    /**
     * May be null, and a null list is a separate state from an empty one: equals treats null and
     * an empty list as unequal.
     */
    List<Store> stores;

    public NearestStoresResponseImpl(NearestStoresResponse source) {
        // source must be non-null, because copyFrom calls source.stores() on it directly.
        this();
        copyFrom(source);
    }

    public NearestStoresResponseImpl() {
    }

    @Override
    public List<Store> stores() {
        return stores;
    }

    @SuppressWarnings("WeakerAccess")
    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so only another NearestStoresResponseImpl can be equal, never a
        // subclass or another implementation of the interface.
        if (o == null || getClass() != o.getClass()) return false;

        NearestStoresResponse that = (NearestStoresResponse) o;

        if (stores() != null ? !stores().equals(that.stores()) : that.stores() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return stores() != null ? stores().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NearestStoresResponse{" +
                "stores=" + stores +
                "}";
    }

    public @Nonnull
    NearestStoresResponse validateNonnull() {
        final List<String> nullFields = new ArrayList<>();

        // No field is checked here, so nullFields stays empty and the method always returns this.
        if (!nullFields.isEmpty())
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));

        return this;
    }

    @Override
    public @Nonnull
    NearestStoresResponseImpl newCopy() {
        return new NearestStoresResponseImpl(this);
    }

    /**
     * A null list stays null and null elements stay null. The copy is its own ArrayList, mutable
     * even if the source list was unmodifiable, so adding to or removing from one list leaves the
     * other alone.
     */
    private List<Store> deepCopyStores(List<Store> stores) {
        if (stores == null) {
            return null;
        }
        List<Store> copy = new ArrayList<>();
        for (Store elm : stores) {
            copy.add(elm == null ? null : new StoreImpl(elm));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull NearestStoresResponse source) {
        stores = deepCopyStores(source.stores());
    }

    public static @Nonnull
    Builder builder() {
        return new Builder();
    }

    public static @Nonnull
    Builder builder(@Nonnull NearestStoresResponse source) {
        return new Builder(source);
    }

    public static class Builder {
        private final NearestStoresResponseImpl instance;

        public Builder() {
            instance = new NearestStoresResponseImpl();
        }

        public Builder(@Nonnull NearestStoresResponse source) {
            instance = new NearestStoresResponseImpl(source);
        }

        public Builder stores(List<Store> stores) {
            instance.setStores(stores);
            return this;
        }

        /**
         * Builds a fresh list on each call instead of appending in place, so a list passed earlier
         * through stores() is never changed and may be unmodifiable. Example: after stores([a]),
         * adding b sets a new list [a, b] and leaves [a] untouched.
         */
        public Builder addStoresElement(@Nonnull Store element) {
            final List<Store> list = new ArrayList<>();
            if (instance.stores() != null) {
                list.addAll(instance.stores());
            }
            list.add(element);
            instance.setStores(list);

            return this;
        }

        public @Nonnull
        NearestStoresResponseImpl build() {
            // Returns the builder's own instance, so any builder call made after build also
            // changes the object already built.
            return instance.applyDefaults();
        }
    }

    public NearestStoresResponseImpl applyDefaults() {
        return this;
    }
}
