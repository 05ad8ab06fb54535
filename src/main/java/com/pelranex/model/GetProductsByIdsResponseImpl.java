/*
 * Mutable model for a response that holds a list of product summaries. Each summary has an id and
 * a nested property bag carrying a raw SKU string. All three levels share one shape:
 * package-visible fields, getters and setters, value-based equals and hashCode, a copy constructor
 * that runs copyFrom, and a nested Builder that fills in one instance and returns it from build.
 * Copying works top-down: the response rebuilds its list and wraps each summary in a new
 * ProductSummaryImpl, whose copyFrom in turn wraps the property bag, so a copy shares no model
 * objects with its source.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetProductsByIdsResponseImpl implements GetProductsByIdsResponse, SCRATCHMutableCopyable<GetProductsByIdsResponse> {

    /**
     * Held by reference: setProducts and the Builder's products method store the caller's list as
     * given, so later changes to that list show through products().
     */
    List<ProductSummary> products;

    /**
     * Makes a deep copy of any GetProductsByIdsResponse implementation; copy must be non-null
     * because copyFrom dereferences it at once.
     */
    public GetProductsByIdsResponseImpl(GetProductsByIdsResponse copy) {
        this();
        copyFrom(copy);
    }

    public GetProductsByIdsResponseImpl() {
    }

    @Override
    public List<ProductSummary> products() {
        return products;
    }

    public void setProducts(List<ProductSummary> value) {
        this.products = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance only equals another
        // GetProductsByIdsResponseImpl, never a different implementation of the interface holding
        // the same products.
        if (o == null || getClass() != o.getClass()) return false;

        GetProductsByIdsResponse that = (GetProductsByIdsResponse) o;

        // Null-safe comparison: two null lists are equal, but null and non-null are not; list
        // equality then compares the summaries element by element, in order.
        if (products() != null ? !products().equals(that.products()) : that.products() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same null handling as equals, so equal responses give equal hash codes; a null
        // list hashes to 0.
        int result = products() != null ? products().hashCode() : 0;

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetProductsByIdsResponse{");

        // Nested summaries print through their own toString; with an ArrayList holding one summary
        // of id "p1" and no bag, this gives
        // GetProductsByIdsResponse{products=[ProductSummary{id=p1, propertyBag=null}]}.
        sb.append("products=").append(products);

        sb.append("}");
        return sb.toString();
    }

    @Nonnull
    public GetProductsByIdsResponse validateNonnull() {
        List<String> nullNonnullField = new ArrayList<>();

        if (!nullNonnullField.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullField, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public GetProductsByIdsResponseImpl newCopy() {
        // Goes through the copy constructor, so the result is a deep copy and editing it leaves
        // this instance untouched.
        return new GetProductsByIdsResponseImpl(this);
    }


    /**
     * Returns null for a null list, and otherwise a new mutable ArrayList of the same size and
     * order, even when the source list is unmodifiable; null elements stay null and every other
     * element becomes a fresh ProductSummaryImpl built from it.
     */
    private List<ProductSummary> deepCopyProductSummaryList(List<ProductSummary> list) {
        if (list == null) {
            return null;
        }

        List<ProductSummary> copy = new ArrayList<>();
        for (ProductSummary toCopy : list) {
            copy.add(toCopy == null ? null : new ProductSummaryImpl(toCopy));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull GetProductsByIdsResponse toCopy) {
        // Replaces the current list rather than merging into it, so any products held before the
        // call are dropped.
        this.products = deepCopyProductSummaryList(toCopy.products());
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetProductsByIdsResponse source) {
        return new Builder(source);
    }

    public static class Builder {

        /**
         * The one object this builder fills in; build returns it directly rather than a copy, so
         * setters called on the builder after build still change the object already returned.
         */
        private final GetProductsByIdsResponseImpl instance;

        public Builder() {
            this.instance = new GetProductsByIdsResponseImpl();
        }

        /**
         * Starts from a deep copy of copy, so building never alters the source.
         */
        public Builder(@Nonnull GetProductsByIdsResponse copy) {
            this.instance = new GetProductsByIdsResponseImpl(copy);
        }

        public Builder products(List<ProductSummary> products) {
            this.instance.setProducts(products);

            return this;
        }

        /**
         * Copies the current list into a new ArrayList before appending, so a list passed to
         * products, or an unmodifiable list from the mapper, is never mutated; for example, after
         * products(List.of(a)), adding b leaves the given list as [a] and stores a new [a, b].
         * Each append copies the whole list.
         */
        public Builder addProductsElement(@Nonnull ProductSummary products) {
            final List<ProductSummary> list = new ArrayList<>();
            if (this.instance.products() != null) {
                list.addAll(this.instance.products());
            }

            // The @Nonnull annotation is not enforced at runtime, so a null argument is appended
            // as a null element.
            list.add(products);

            this.instance.setProducts(list);

            return this;
        }

        @Nonnull
        public GetProductsByIdsResponseImpl build() {
            // applyDefaults returns the instance unchanged, so build hands back exactly what the
            // setters produced.
            return instance.applyDefaults();
        }
    }

    public GetProductsByIdsResponseImpl applyDefaults() {

        return this;
    }

    /**
     * Summary of one product: an id string and an optional property bag; equality, hashing and
     * copying follow the same rules as the outer response, including the same-class requirement in
     * equals.
     */
    public static class ProductSummaryImpl implements GetProductsByIdsResponse.ProductSummary, SCRATCHMutableCopyable<GetProductsByIdsResponse.ProductSummary> {

        String id;
        ProductPropertyBag propertyBag;

        public ProductSummaryImpl(GetProductsByIdsResponse.ProductSummary copy) {
            this();
            copyFrom(copy);
        }

        public ProductSummaryImpl() {
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public ProductPropertyBag propertyBag() {
            return propertyBag;
        }

        public void setId(String value) {
            this.id = value;
        }

        public void setPropertyBag(ProductPropertyBag value) {
            this.propertyBag = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GetProductsByIdsResponse.ProductSummary that = (GetProductsByIdsResponse.ProductSummary) o;

            if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
            if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = id() != null ? id().hashCode() : 0;
            // Standard 31-multiplier combination: with an id hashing to h and a null bag, the
            // result is 31 * h + 0.
            result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ProductSummary{");

            sb.append("id=").append(id);
            sb.append(", ");
            sb.append("propertyBag=").append(propertyBag);

            sb.append("}");
            return sb.toString();
        }

        @Nonnull
        public GetProductsByIdsResponse.ProductSummary validateNonnull() {
            List<String> nullNonnullField = new ArrayList<>();

            if (!nullNonnullField.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullField, ", "));
            }

            return this;
        }

        @Nonnull
        @Override
        public ProductSummaryImpl newCopy() {
            return new ProductSummaryImpl(this);
        }


        @Override
        public void copyFrom(@Nonnull GetProductsByIdsResponse.ProductSummary toCopy) {
            // The id string is shared, which is enough because String is immutable; the bag is
            // rebuilt as a new ProductPropertyBagImpl, and a null bag stays null.
            this.id = toCopy.id();
            this.propertyBag = toCopy.propertyBag() == null ? null : new ProductPropertyBagImpl(toCopy.propertyBag());
        }


        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull GetProductsByIdsResponse.ProductSummary source) {
            return new Builder(source);
        }

        public static class Builder {

            /**
             * As with the outer builder, build returns this same instance, so later setter calls
             * reach objects already built.
             */
            private final ProductSummaryImpl instance;

            public Builder() {
                this.instance = new ProductSummaryImpl();
            }

            public Builder(@Nonnull GetProductsByIdsResponse.ProductSummary copy) {
                this.instance = new ProductSummaryImpl(copy);
            }

            public Builder id(String id) {
                this.instance.setId(id);

                return this;
            }

            public Builder propertyBag(ProductPropertyBag propertyBag) {
                this.instance.setPropertyBag(propertyBag);

                return this;
            }

            @Nonnull
            public ProductSummaryImpl build() {
                return instance.applyDefaults();
            }
        }

        public ProductSummaryImpl applyDefaults() {

            return this;
        }

        /**
         * Innermost level, holding only the raw SKU string; its copyFrom is a plain field copy
         * because there are no nested objects beneath it.
         */
        public static class ProductPropertyBagImpl implements GetProductsByIdsResponse.ProductSummary.ProductPropertyBag, SCRATCHMutableCopyable<GetProductsByIdsResponse.ProductSummary.ProductPropertyBag> {

            String rawSku;

            public ProductPropertyBagImpl(GetProductsByIdsResponse.ProductSummary.ProductPropertyBag copy) {
                this();
                copyFrom(copy);
            }

            public ProductPropertyBagImpl() {
            }

            @Override
            public String rawSku() {
                return rawSku;
            }

            public void setRawSku(String value) {
                this.rawSku = value;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                GetProductsByIdsResponse.ProductSummary.ProductPropertyBag that = (GetProductsByIdsResponse.ProductSummary.ProductPropertyBag) o;

                if (rawSku() != null ? !rawSku().equals(that.rawSku()) : that.rawSku() != null) return false;

                return true;
            }

            @Override
            public int hashCode() {
                int result = rawSku() != null ? rawSku().hashCode() : 0;

                return result;
            }

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("ProductPropertyBag{");

                sb.append("rawSku=").append(rawSku);

                sb.append("}");
                return sb.toString();
            }

            @Nonnull
            public GetProductsByIdsResponse.ProductSummary.ProductPropertyBag validateNonnull() {
                List<String> nullNonnullField = new ArrayList<>();

                if (!nullNonnullField.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullField, ", "));
                }

                return this;
            }

            @Nonnull
            @Override
            public ProductPropertyBagImpl newCopy() {
                return new ProductPropertyBagImpl(this);
            }


            @Override
            public void copyFrom(@Nonnull GetProductsByIdsResponse.ProductSummary.ProductPropertyBag toCopy) {
                this.rawSku = toCopy.rawSku();
            }


            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull GetProductsByIdsResponse.ProductSummary.ProductPropertyBag source) {
                return new Builder(source);
            }

            public static class Builder {

                private final ProductPropertyBagImpl instance;

                public Builder() {
                    this.instance = new ProductPropertyBagImpl();
                }

                public Builder(@Nonnull GetProductsByIdsResponse.ProductSummary.ProductPropertyBag copy) {
                    this.instance = new ProductPropertyBagImpl(copy);
                }

                public Builder rawSku(String rawSku) {
                    this.instance.setRawSku(rawSku);

                    return this;
                }

                @Nonnull
                public ProductPropertyBagImpl build() {
                    return instance.applyDefaults();
                }
            }

            public ProductPropertyBagImpl applyDefaults() {

                return this;
            }
        }
    }
}
