/*
 * Mutable model for a bulk add-to-cart request: a list of product and quantity entries plus a
 * culture name, with a nested ProductAndQuantityImpl for each entry. Instances are built field by
 * field through Builder, or as copies of any BulkAddToCartRequest. When copying, copyFrom
 * deep-copies the entry list into new ProductAndQuantityImpl objects but shares the culture
 * string. The @Nonnull marks are not enforced by the setters; validateNonnull is the explicit
 * check, and build does not call it. equals and hashCode compare both fields by value, and two
 * nulls count as equal.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BulkAddToCartRequestImpl implements BulkAddToCartRequest, SCRATCHMutableCopyable<BulkAddToCartRequest> {
    @Nonnull
    List<ProductAndQuantity> upcList;

    @Nonnull
    String cultureName;

    /**
     * Runs the no-arg constructor first and then copies, so every field is taken from copyFrom.
     */
    public BulkAddToCartRequestImpl(BulkAddToCartRequest copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    /**
     * Package-private, so code outside the package must use Builder or the copy constructor.
     */
    BulkAddToCartRequestImpl() {
    }

    @Nonnull
    @Override
    public List<ProductAndQuantity> upcList() {
        return upcList;
    }

    @Nonnull
    @Override
    public String cultureName() {
        return cultureName;
    }

    /**
     * Stores the given list itself without copying it, so later changes to the caller's list show
     * up here.
     */
    public void setUpcList(@Nonnull List<ProductAndQuantity> upcList) {
        this.upcList = upcList;
    }

    public void setCultureName(@Nonnull String cultureName) {
        this.cultureName = cultureName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so this never equals another BulkAddToCartRequest
        // implementation, even one with equal fields.
        if (o == null || getClass() != o.getClass()) return false;

        BulkAddToCartRequest that = (BulkAddToCartRequest) o;

        if (upcList() != null ? !upcList().equals(that.upcList()) : that.upcList() != null) return false;
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with both fields null the hash is 31 * 0 + 0 = 0.
        int result = upcList() != null ? upcList().hashCode() : 0;
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BulkAddToCartRequest{" +
                "upcList=" + upcList +
                ", cultureName=" + cultureName +
                '}';
    }

    /**
     * Collects every null required field before throwing, so one exception names them all, for
     * example "Null nonnull fields: upcList, cultureName". Returns this when nothing is null, so
     * the call can be chained.
     */
    @Nonnull
    public BulkAddToCartRequest validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();

        if (upcList() == null) {
            nullNonnullFields.add("upcList");
        }

        if (cultureName() == null) {
            nullNonnullFields.add("cultureName");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public BulkAddToCartRequestImpl newCopy() {
        return new BulkAddToCartRequestImpl(this);
    }

    /**
     * Each non-null entry becomes a new ProductAndQuantityImpl, and a null entry stays null at the
     * same position. The result is a fresh mutable ArrayList, even when the source list is
     * read-only.
     */
    private List<ProductAndQuantity> deepCopyUpcList(List<ProductAndQuantity> original) {
        if(original == null) { return null; }
        List<ProductAndQuantity> copy = new ArrayList<>();
        for (ProductAndQuantity productAndQuantity : original) {
            copy.add(productAndQuantity == null ? null :  new ProductAndQuantityImpl(productAndQuantity));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull BulkAddToCartRequest original) {
        // Entries are copied, so editing the copy's entries leaves the original untouched; the
        // culture name is shared, which holds because String is immutable.
        upcList = deepCopyUpcList(original.upcList());
        cultureName = original.cultureName();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull BulkAddToCartRequest copyFrom) {
        return new Builder(copyFrom);
    }

    public BulkAddToCartRequestImpl applyDefaults() {
        return this;
    }


    /**
     * Lists the two fields that a builder is expected to set before build.
     */
    @SCRATCHBuilderCheck({
            "upcList",
            "cultureName"
    })
    public static class Builder {
        // Every builder method writes straight into this one instance, and build returns it, so
        // using the builder after build also changes the object already returned.
        private final BulkAddToCartRequestImpl instance;

        public Builder() {
            instance = new BulkAddToCartRequestImpl();
        }

        public Builder(@Nonnull BulkAddToCartRequest copyFrom) {
            instance = new BulkAddToCartRequestImpl(copyFrom);
        }

        public Builder upcList(@Nonnull List<ProductAndQuantity> upcList) {
            instance.setUpcList(upcList);
            return this;
        }

        // Copies the current entries into a new ArrayList before adding one, so a list passed
        // earlier through upcList, or a read-only one, is never changed. Starts from an empty list
        // when none is set yet.
        public Builder addUpcListElement(@Nonnull ProductAndQuantity upcListElement) {
            List<ProductAndQuantity> list = new ArrayList<>();
            if (instance.upcList() != null) {
                list.addAll(instance.upcList());
            }
            list.add(upcListElement);

            instance.setUpcList(list);
            return this;
        }

        public Builder cultureName(@Nonnull String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @Nonnull
        public BulkAddToCartRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * One UPC with its quantity. Copying it copies both references, which is enough because String
     * and Integer are immutable.
     */
    public static class ProductAndQuantityImpl implements ProductAndQuantity, SCRATCHMutableCopyable<ProductAndQuantity> {
        @Nonnull
        String upc;

        @Nonnull
        Integer quantity;

        public ProductAndQuantityImpl(ProductAndQuantity copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        ProductAndQuantityImpl() {
        }

        @Nonnull
        @Override
        public String upc() {
            return upc;
        }

        @Nonnull
        @Override
        public Integer quantity() {
            return quantity;
        }

        public void setUpc(@Nonnull String upc) {
            this.upc = upc;
        }

        public void setQuantity(@Nonnull Integer quantity) {
            this.quantity = quantity;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses the same exact-class rule as the outer equals.
            if (o == null || getClass() != o.getClass()) return false;

            ProductAndQuantity that = (ProductAndQuantity) o;

            if (upc() != null ? !upc().equals(that.upc()) : that.upc() != null) return false;
            if (quantity() != null ? !quantity().equals(that.quantity()) : that.quantity() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = upc() != null ? upc().hashCode() : 0;
            result = 31 * result + (quantity() != null ? quantity().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ProductAndQuantity{" +
                    "upc=" + upc +
                    ", quantity=" + quantity +
                    '}';
        }

        /**
         * Uses the same collect-then-throw check as the request and names "upc", "quantity" or
         * both.
         */
        @Nonnull
        public ProductAndQuantity validateNonnull() {
            List<String> nullNonnullFields = new ArrayList<>();

            if (upc() == null) {
                nullNonnullFields.add("upc");
            }

            if (quantity() == null) {
                nullNonnullFields.add("quantity");
            }

            if (!nullNonnullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
            }

            return this;
        }

        @Nonnull
        @Override
        public ProductAndQuantityImpl newCopy() {
            return new ProductAndQuantityImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull ProductAndQuantity original) {
            upc = original.upc();
            quantity = original.quantity();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull ProductAndQuantity copyFrom) {
            return new Builder(copyFrom);
        }

        public ProductAndQuantityImpl applyDefaults() {
            return this;
        }


        @SCRATCHBuilderCheck({
                "upc",
                "quantity"
        })
        public static class Builder {
            // Shared by every builder call, as in the outer Builder.
            private final ProductAndQuantityImpl instance;

            public Builder() {
                instance = new ProductAndQuantityImpl();
            }

            public Builder(@Nonnull ProductAndQuantity copyFrom) {
                instance = new ProductAndQuantityImpl(copyFrom);
            }

            public Builder upc(@Nonnull String upc) {
                instance.setUpc(upc);
                return this;
            }

            public Builder quantity(@Nonnull Integer quantity) {
                instance.setQuantity(quantity);
                return this;
            }

            @Nonnull
            public ProductAndQuantityImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
