/*
 * Mutable holder for a list of related products behind the read-only RelatedProductsResponse view.
 * It is filled by setters, by the copy constructor, which deep-copies another response through
 * copyFrom, or by the nested Builder. Equality and hashing use only the products list.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RelatedProductsResponseImpl implements RelatedProductsResponse, SCRATCHMutableCopyable<RelatedProductsResponse> {

    /**
     * May be null; setProducts stores the caller's list without copying it.
     */
    List<Product> products;

    // Constructors

    public RelatedProductsResponseImpl(RelatedProductsResponse relatedProductsResponse) {
        this();
        copyFrom(relatedProductsResponse);
    }

    public RelatedProductsResponseImpl() {
    }

    // Property getters/setters

    public List<Product> products() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    // Model
    

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Comparing getClass() means only another RelatedProductsResponseImpl can be equal, not
        // other implementations of the interface.
        if (o == null || getClass() != o.getClass()) { return false; }

        RelatedProductsResponse that = (RelatedProductsResponse) o;

        if (products() != null ? !products().equals(that.products()) : that.products() != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        return products() != null ? products().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RelatedProductsResponse{" +
                "products=" + products +
                '}';
    }

    @Nonnull
    public RelatedProductsResponse validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    // Copy

    @Nonnull
    @Override
    public RelatedProductsResponseImpl newCopy() {
        return new RelatedProductsResponseImpl(this);
    }

    /**
     * Null stays null; otherwise each non-null element becomes new ProductImpl(value) in a new
     * ArrayList, so [p, null] yields [ProductImpl(p), null].
     */
    private List<Product> deepCopyProducts(List<Product> collection) {
        if (collection == null) {
            return null;
        }
        List<Product> newCollection = new ArrayList<>();
        for (Product value : collection) {
            newCollection.add(value == null ? null : new ProductImpl(value));
        }
        return newCollection;
    }

    @Override
    public void copyFrom(@Nonnull RelatedProductsResponse from) {
        // Replaces rather than merges any existing products list; a null from fails at
        // from.products().
        this.products = deepCopyProducts(from.products());
    }

    // Builder

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RelatedProductsResponse instance) {
        return new Builder(instance);
    }

    public static class Builder {
        private final RelatedProductsResponseImpl instance;

        public Builder() {
            this.instance = new RelatedProductsResponseImpl();
        }

        public Builder(@Nonnull RelatedProductsResponse instance) {
            // Works on a copy, leaving the given response untouched.
            this.instance = new RelatedProductsResponseImpl(instance);
        }

        public Builder products(List<Product> products) {
            this.instance.setProducts(products);
            return this;
        }

        public Builder addProductsElement(@Nonnull Product element) {
            // Copies into a new list on each call, so a list given earlier, even an unmodifiable
            // one, is never changed: products([a]) then addProductsElement(b) stores a new [a, b]
            // and leaves [a] as is.
            List<Product> products = new ArrayList<>();
            if (this.instance.products() != null) {
                products.addAll(this.instance.products());
            }
            products.add(element);
            this.instance.setProducts(products);
            return this;
        }

        @Nonnull
        public RelatedProductsResponseImpl build() {
            // Returns the builder's own instance, not a copy, so later builder calls change the
            // object already returned.
            return this.instance.applyDefaults();
        }
    }

    // Defaults

    public RelatedProductsResponseImpl applyDefaults() {
        // Makes no changes; the builder and the mapper both call it as their final step.
        return this;
    }

}
