/*
 * Mutable implementation of ProductSearchResponse holding a start index, a total count and lists
 * of products and facets. Values arrive through the setters, the fluent Builder, or the copy
 * constructor, which runs copyFrom to take the scalars and build fresh lists from the source's
 * elements. equals and hashCode compare all four values, and a null list equals only a null list.
 * build and applyDefaults hand back the same instance the builder has been filling, so the builder
 * and the built object share state.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductSearchResponseImpl
    implements ProductSearchResponse, SCRATCHMutableCopyable<ProductSearchResponse>
{
    int startIndex;

    int totalCount;

    /**
     * Setters store the given list reference as it is; only copyFrom and the add…Element builder
     * methods create new lists.
     */
    List<Product> documents;

    List<Facet> facets;

    public ProductSearchResponseImpl(ProductSearchResponse from) {
        this();
        copyFrom(from);
    }

    public ProductSearchResponseImpl() {
    }

    @Override
    public int startIndex() {
        return startIndex;
    }

    @Override
    public int totalCount() {
        return totalCount;
    }

    @Override
    public List<Product> documents() {
        return documents;
    }

    @Override
    public List<Facet> facets() {
        return facets;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setDocuments(List<Product> documents) {
        this.documents = documents;
    }

    public void setFacets(List<Facet> facets) {
        this.facets = facets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance or another ProductSearchResponse
        // implementation is never equal to this one, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        ProductSearchResponse that = (ProductSearchResponse) o;
        if (startIndex() != that.startIndex()) return false;
        if (totalCount() != that.totalCount()) return false;
        if (documents() != null ? !documents().equals(that.documents()) : that.documents() != null) return false;
        if (facets() != null ? !facets().equals(that.facets()) : that.facets() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order startIndex, totalCount, documents, facets with
        // multiplier 31. For example, startIndex 0, totalCount 5 and both lists null give 5, then
        // 155, then 4805.
        int result = startIndex();
        result = 31 * result + totalCount();
        result = 31 * result + (documents() != null ? documents().hashCode() : 0);
        result = 31 * result + (facets() != null ? facets().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductSearchResponse{" +
                "startIndex=" + startIndex +
                ", totalCount=" + totalCount +
                ", documents=" + documents +
                ", facets=" + facets +
                '}';
    }

    @Nonnull
    public ProductSearchResponse validateNonnull() {
        // No field is checked, so the list stays empty and the method returns this unchanged.
        final List<String> nullFields = new ArrayList<String>();

        if (nullFields.size() > 0) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public ProductSearchResponseImpl newCopy() {
        return new ProductSearchResponseImpl(this);
    }

    /**
     * Returns a new ArrayList holding a new ProductImpl constructed from each element. Null
     * elements stay null and a null list gives null, so the copy never shares the source list
     * itself.
     */
    private List<Product> deepCopyDocuments(List<Product> from) {
        if (from == null) return null;

        final List<Product> copy = new ArrayList<Product>();
        for (Product element : from) {
            copy.add(element == null ? null : new ProductImpl(element));
        }
        return copy;
    }

    private List<Facet> deepCopyFacets(List<Facet> from) {
        if (from == null) return null;

        final List<Facet> copy = new ArrayList<Facet>();
        for (Facet element : from) {
            copy.add(element == null ? null : new FacetImpl(element));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull ProductSearchResponse from) {
        startIndex = from.startIndex();
        totalCount = from.totalCount();
        documents = deepCopyDocuments(from.documents());
        facets = deepCopyFacets(from.facets());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductSearchResponse from) {
        return new Builder(from);
    }

    /**
     * Nothing is defaulted; it returns this, so build and the mapper both get back the very
     * instance they filled.
     */
    public ProductSearchResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final ProductSearchResponseImpl instance;

        public Builder() {
            instance = new ProductSearchResponseImpl();
        }

        public Builder(@Nonnull ProductSearchResponse from) {
            instance = new ProductSearchResponseImpl(from);
        }

        public Builder startIndex(int startIndex) {
            instance.setStartIndex(startIndex);
            return this;
        }

        public Builder totalCount(int totalCount) {
            instance.setTotalCount(totalCount);
            return this;
        }

        public Builder documents(List<Product> documents) {
            instance.setDocuments(documents);
            return this;
        }

        /**
         * Each call makes a new list from the current documents plus the element, so a list set
         * earlier, even an unmodifiable one from the mapper, is never changed. For example,
         * setting two documents and then adding one gives a new list of three, while the earlier
         * list still holds two.
         */
        public Builder addDocumentsElement(@Nonnull Product element) {
            final List<Product> documents = new ArrayList<Product>();
            if (instance.documents() != null) {
                documents.addAll(instance.documents());
            }
            documents.add(element);
            instance.setDocuments(documents);
            return this;
        }

        public Builder facets(List<Facet> facets) {
            instance.setFacets(facets);
            return this;
        }

        public Builder addFacetsElement(@Nonnull Facet element) {
            final List<Facet> facets = new ArrayList<Facet>();
            if (instance.facets() != null) {
                facets.addAll(instance.facets());
            }
            facets.add(element);
            instance.setFacets(facets);
            return this;
        }

        @Nonnull
        public ProductSearchResponseImpl build() {
            // Returns the builder's own instance, not a copy, so calling setters on this builder
            // after build also changes the object already returned.
            return instance.applyDefaults();
        }
    }
}
