/*
 * Holds the two change lists in a mutable model that implements the read-only interface. It also
 * offers a fluent Builder, deep copying through copyFrom and newCopy, and value-based equals and
 * hashCode. The copy constructor runs the no-arg constructor and then copyFrom, which replaces
 * both lists with fresh ArrayLists whose elements are rebuilt as ItemRemovedImpl and
 * PriceChangedImpl copies. The Builder changes one instance in place, and build returns that same
 * instance after applyDefaults.
 */
package com.pelranex.model.productavailability;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartProductsAvailabilityChangesImpl implements CartProductsAvailabilityChanges, SCRATCHMutableCopyable<CartProductsAvailabilityChanges> {

    /**
     * Null means the list was never set, and it is kept distinct from an empty list. A null list
     * contributes 0 to hashCode while an empty list hashes to 1, and null only equals null.
     */
    List<CartProductsAvailabilityItemRemoved> itemsRemoved;
    List<CartProductsAvailabilityPriceChanged> priceChanged;

    /**
     * Deep-copies model. A null model throws inside copyFrom as soon as its accessors are called.
     */
    public CartProductsAvailabilityChangesImpl(CartProductsAvailabilityChanges model) {
        this();
        copyFrom(model);
    }

    public CartProductsAvailabilityChangesImpl() {
    }

    @Override
    public List<CartProductsAvailabilityItemRemoved> itemsRemoved() {
        return itemsRemoved;
    }

    @Override
    public List<CartProductsAvailabilityPriceChanged> priceChanged() {
        return priceChanged;
    }

    public void setItemsRemoved(List<CartProductsAvailabilityItemRemoved> itemsRemoved) {
        this.itemsRemoved = itemsRemoved;
    }

    public void setPriceChanged(List<CartProductsAvailabilityPriceChanged> priceChanged) {
        this.priceChanged = priceChanged;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The getClass comparison means only another CartProductsAvailabilityChangesImpl can be
        // equal. An instance of a subclass or of another implementation of the interface is
        // unequal even if it holds identical lists.
        if (o == null || getClass() != o.getClass())
            return false;

        CartProductsAvailabilityChanges that = (CartProductsAvailabilityChanges) o;

        // List equality is element-wise and in order, so it depends on each element type's equals.
        if (itemsRemoved() != null ? !itemsRemoved().equals(that.itemsRemoved()) : that.itemsRemoved() != null)
            return false;
        if (priceChanged() != null ? !priceChanged().equals(that.priceChanged()) : that.priceChanged() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes with the factor 31. For example, itemsRemoved null (0) and
        // priceChanged empty (1) gives 31*0+1 = 1, which stays consistent with equals.
        int result = itemsRemoved() != null ? itemsRemoved().hashCode() : 0;
        result = 31 * result + (priceChanged() != null ? priceChanged().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CartProductsAvailabilityChanges{");
        // Each list is printed through its own toString, so element text comes from the elements'
        // toString.
        sb.append("itemsRemoved=").append(itemsRemoved);
        sb.append(", priceChanged=").append(priceChanged);
        sb.append('}');
        return sb.toString();
    }

    @Nonnull
    public CartProductsAvailabilityChanges validateNonnull() {
        List<String> nonnullNullFields = new ArrayList<>();
        if (!nonnullNullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public CartProductsAvailabilityChangesImpl newCopy() {
        return new CartProductsAvailabilityChangesImpl(this);
    }

    /**
     * A null list stays null. Otherwise the result is a new ArrayList of the same length and order
     * in which null entries stay null and every other entry is a new Impl built by the copy
     * constructor. The copy therefore shares no element objects with the source, and it is mutable
     * even when the source list is not.
     */
    private List<CartProductsAvailabilityItemRemoved> deepCopyItemsRemoved(List<CartProductsAvailabilityItemRemoved> listToCopy) {
        if (listToCopy == null) {
            return null;
        }

        List<CartProductsAvailabilityItemRemoved> copiedList = new ArrayList<>();
        for (CartProductsAvailabilityItemRemoved copyable : listToCopy) {
            copiedList.add(copyable == null ? null : new CartProductsAvailabilityItemRemovedImpl(copyable));
        }

        return copiedList;
    }

    /**
     * Same scheme as deepCopyItemsRemoved, copying each non-null element through
     * CartProductsAvailabilityPriceChangedImpl.
     */
    private List<CartProductsAvailabilityPriceChanged> deepCopyPriceChanged(List<CartProductsAvailabilityPriceChanged> listToCopy) {
        if (listToCopy == null) {
            return null;
        }

        List<CartProductsAvailabilityPriceChanged> copiedList = new ArrayList<>();
        for (CartProductsAvailabilityPriceChanged copyable : listToCopy) {
            copiedList.add(copyable == null ? null : new CartProductsAvailabilityPriceChangedImpl(copyable));
        }

        return copiedList;
    }

    /**
     * Both fields are overwritten, so copying from a model whose lists are null clears this
     * instance's lists rather than keeping them.
     */
    @Override
    public void copyFrom(@Nonnull CartProductsAvailabilityChanges model) {
        itemsRemoved = deepCopyItemsRemoved(model.itemsRemoved());
        priceChanged = deepCopyPriceChanged(model.priceChanged());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CartProductsAvailabilityChanges model) {
        return new Builder(model);
    }

    /**
     * Wraps a single instance that every setter call changes. build does not copy, so setter calls
     * made after build also change the object already returned.
     */
    public static class Builder {
        private final CartProductsAvailabilityChangesImpl instance;

        public Builder() {
            instance = new CartProductsAvailabilityChangesImpl();
        }

        public Builder(@Nonnull CartProductsAvailabilityChanges model) {
            instance = new CartProductsAvailabilityChangesImpl(model);
        }

        /**
         * Stores the caller's list as given, without copying, so later changes to that list show
         * through the model.
         */
        public Builder itemsRemoved(List<CartProductsAvailabilityItemRemoved> itemsRemoved) {
            instance.setItemsRemoved(itemsRemoved);
            return this;
        }

        /**
         * Copies the current list into a new ArrayList before appending. This works even when the
         * current list is unmodifiable, such as one passed to itemsRemoved, and it leaves that
         * earlier list untouched. Starting from null, two calls produce a two-element list.
         */
        public Builder addItemsRemovedElement(@Nonnull CartProductsAvailabilityItemRemoved itemsRemoved) {
            List<CartProductsAvailabilityItemRemoved> itemsRemovedList = new ArrayList<>();
            if (instance.itemsRemoved() != null) {
                itemsRemovedList.addAll(instance.itemsRemoved());
            }
            itemsRemovedList.add(itemsRemoved);
            instance.setItemsRemoved(itemsRemovedList);
            return this;
        }
        public Builder priceChanged(List<CartProductsAvailabilityPriceChanged> priceChanged) {
            instance.setPriceChanged(priceChanged);
            return this;
        }

        /**
         * Same copy-then-append scheme as addItemsRemovedElement, applied to the price-change
         * list.
         */
        public Builder addPriceChangedElement(@Nonnull CartProductsAvailabilityPriceChanged priceChanged) {
            List<CartProductsAvailabilityPriceChanged> priceChangedList = new ArrayList<>();
            if (instance.priceChanged() != null) {
                priceChangedList.addAll(instance.priceChanged());
            }
            priceChangedList.add(priceChanged);
            instance.setPriceChanged(priceChangedList);
            return this;
        }

        @Nonnull
        public CartProductsAvailabilityChangesImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this unchanged. Both Builder.build and the mapper's toObject finish through this
     * call, so anything set here reaches every built and every parsed instance.
     */
    public CartProductsAvailabilityChangesImpl applyDefaults() {
        return this;
    }
}
