/*
 * Mutable holder for the single product of a UPC lookup response, implementing the read-only
 * ProductByUPCResponse view. An instance comes from the no-arg constructor, from copying another
 * response, or from the nested Builder, which wraps one instance and returns it from build() after
 * applyDefaults(). The copy constructor and newCopy both go through copyFrom, which gives the copy
 * its own ProductDetailImpl. equals and hashCode look only at the product field.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductByUPCResponseImpl implements ProductByUPCResponse, SCRATCHMutableCopyable<ProductByUPCResponse> {

    ProductDetail product;

    public ProductByUPCResponseImpl(ProductByUPCResponse product) {
        this();
        copyFrom(product);
    }

    public ProductByUPCResponseImpl() {
        super();
    }

    @Override
    public ProductDetail product() {
        return product;
    }

    public void setProduct(ProductDetail product) {
        this.product = product;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this compares getClass(), another class implementing ProductByUPCResponse is
        // never equal, even if it holds the same product.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductByUPCResponse that = (ProductByUPCResponse) o;
        if (product() != null ? !product().equals(that.product()) : that.product() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null product hashes to 0, which agrees with equals treating two null products as
        // equal.
        int result = product() != null ? product().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ProductByUPCResponse{");
        sb.append("product=").append(product);
        sb.append('}');
        return sb.toString();
    }

    @Nonnull
    public ProductByUPCResponse validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        // Nothing is added to missingFields, so this branch is not taken and the method returns
        // this.
        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ProductByUPCResponseImpl newCopy() {
        return new ProductByUPCResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ProductByUPCResponse that) {
        // A non-null product is copied into a new ProductDetailImpl instead of being shared by
        // reference. that must be non-null, because its product() is called first.
        this.product = (that.product() == null ? null : new ProductDetailImpl(that.product()));
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductByUPCResponse product) {
        return new Builder(product);
    }

    /**
     * Automatically called before building the final object. Override to implement defaults in generated code.
     */
    public ProductByUPCResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * Every setter call and build() act on this one instance, so calls made after build()
         * still change the object that build() returned.
         */
        private final ProductByUPCResponseImpl instance;

        public Builder() {
            this.instance = new ProductByUPCResponseImpl();
        }

        public Builder(@Nonnull ProductByUPCResponse product) {
            this.instance = new ProductByUPCResponseImpl(product);
        }

        public Builder product(ProductDetail product) {
            instance.setProduct(product);
            return this;
        }

        @Nonnull
        public ProductByUPCResponseImpl build() {
            // Calling build() twice returns the same object, not two copies.
            return instance.applyDefaults();
        }
    }
}
