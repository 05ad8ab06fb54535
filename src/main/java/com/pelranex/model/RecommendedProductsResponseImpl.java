/*
 * Mutable holder for a recommended-products response whose only state is the products list, with a
 * Builder, deep copying and value equality. The copy constructor, newCopy and Builder(original)
 * all go through copyFrom, which rebuilds the list and wraps each product in a new ProductImpl.
 * The Builder fills one instance in place, and build hands that same instance back.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

//CHECKSTYLE.OFF: LineLength
/**
 * Default {@link RecommendedProductsResponse} implementation.
 */
public class RecommendedProductsResponseImpl implements RecommendedProductsResponse, SCRATCHMutableCopyable<RecommendedProductsResponse> {
    /**
     * May be null; setProducts and Builder.products store the caller's list by reference, so only
     * the copy paths make a separate list.
     */
    List<Product> products;

    public RecommendedProductsResponseImpl(RecommendedProductsResponse original) {
        this();

        copyFrom(original);
    }

    /**
     * Creates an empty {@link RecommendedProductsResponse}.
     */
    public RecommendedProductsResponseImpl() {
    }

    @Override
    public List<Product> products() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so another implementation of the interface never
        // equals this one, even with equal products.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RecommendedProductsResponse that = (RecommendedProductsResponse) o;

        if (products() != null ? !products().equals(that.products()) : that.products() != null) {
        return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = products() != null ? products().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "RecommendedProductsResponse{" +
        "products=" + products +
        '}';
    }

    /**
     * No field is checked here, so the name list stays empty and the instance is always returned.
     */
    @Nonnull
    public RecommendedProductsResponse validateNonnull() {
        List<String> nullFieldNames = new ArrayList<String>();

        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public RecommendedProductsResponseImpl newCopy() {
        return new RecommendedProductsResponseImpl(this);
    }

    /**
     * Copies the list and each product in it; a null list stays null and null entries stay null,
     * e.g. [p, null] becomes [copy of p, null].
     */
    private List<Product> deepCopyProducts(List<Product> products) {
        if (products == null) {
            return null;
        } else {
            List<Product> newProducts = new ArrayList<>();
            for (Product item: products) {
                newProducts.add((item == null) ? null : new ProductImpl(item));
            }
            return newProducts;
        }
    }

    @Override
    public void copyFrom(@Nonnull RecommendedProductsResponse from) {
        products = deepCopyProducts(from.products());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecommendedProductsResponse original) {
        return new Builder(original);
    }

    public RecommendedProductsResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final RecommendedProductsResponseImpl instance;

        public Builder() {
            instance = new RecommendedProductsResponseImpl();
        }

        public Builder(@Nonnull RecommendedProductsResponse original) {
            instance = new RecommendedProductsResponseImpl(original);
        }

        public Builder products(List<Product> products) {
            instance.setProducts(products);
            return this;
        }

        /**
         * Copies the current list into a new one before appending, so an unmodifiable list, such
         * as one read by the mappers, is never changed in place; [a] plus b stores a new list [a,
         * b].
         */
        public Builder addProductsElement(@Nonnull Product element) {
            List<Product> list = new ArrayList<>();
            if (instance.products() != null) {
                list.addAll(instance.products());
            }
            list.add(element);
            instance.setProducts(list);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change the object
         * already returned.
         */
        @Nonnull
        public RecommendedProductsResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
//CHECKSTYLE.ON: LineLength
