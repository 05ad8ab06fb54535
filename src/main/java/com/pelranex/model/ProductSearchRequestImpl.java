/*
 * Holds one product-search request as fourteen mutable fields and makes it comparable, hashable,
 * printable and copyable. Values arrive through setters, through the nested Builder, or through
 * the copy constructor and copyFrom. copyFrom gives the new object its own lists and facet
 * objects, while setters and builder setters keep the caller's reference. FacetPredicateImpl
 * follows the same pattern for one facet filter, with its own Builder and copy logic. Each builder
 * writes straight into one instance, which build() then returns.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductSearchRequestImpl implements ProductSearchRequest, SCRATCHMutableCopyable<ProductSearchRequest> {
    String availabilityDate;
    String cultureName;
    boolean includeFacets;
    /**
     * The list fields hold whatever reference a setter received, so a caller that keeps and edits
     * that list also changes this request, and its equals and hashCode results.
     */
    List<String> inventoryLocationIds;
    String inventoryLocationOperator;
    List<String> properties;
    Query query;
    String scopeId;
    String searchTerms;
    List<FacetPredicate> facetPredicates;
    boolean filterByPastPurchases;
    boolean boostByPastPurchases;
    boolean removeChildren;
    boolean ignoreSolrConfigDefaultBoost;

    /**
     * Copies every field from copyFrom, using new lists for the list fields. A null argument
     * throws NullPointerException on the first getter call in copyFrom.
     */
    public ProductSearchRequestImpl(ProductSearchRequest copyFrom) {
        this();
        this.copyFrom(copyFrom);
    }

    public ProductSearchRequestImpl() {
    }

    public String availabilityDate() {
        return this.availabilityDate;
    }

    public String cultureName() {
        return this.cultureName;
    }

    public boolean includeFacets() {
        return this.includeFacets;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * request.
     */
    public List<String> inventoryLocationIds() {
        return this.inventoryLocationIds;
    }

    public String inventoryLocationOperator() {
        return this.inventoryLocationOperator;
    }

    public List<String> properties() {
        return this.properties;
    }

    public Query query() {
        return this.query;
    }

    public String scopeId() {
        return this.scopeId;
    }

    public String searchTerms() {
        return this.searchTerms;
    }

    public List<ProductSearchRequest.FacetPredicate> facetPredicates() {
        return this.facetPredicates;
    }

    public boolean filterByPastPurchases() {
        return this.filterByPastPurchases;
    }

    public boolean boostByPastPurchases() {
        return this.boostByPastPurchases;
    }

    public boolean removeChildren() {
        return this.removeChildren;
    }

    public boolean ignoreSolrConfigDefaultBoost() {
        return this.ignoreSolrConfigDefaultBoost;
    }

    public void setAvailabilityDate(String availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setIncludeFacets(boolean includeFacets) {
        this.includeFacets = includeFacets;
    }

    /**
     * Keeps the given reference without copying it. Use the copy constructor or copyFrom when the
     * request must own its list.
     */
    public void setInventoryLocationIds(List<String> inventoryLocationIds) {
        this.inventoryLocationIds = inventoryLocationIds;
    }

    public void setInventoryLocationOperator(String inventoryLocationOperator) {
        this.inventoryLocationOperator = inventoryLocationOperator;
    }

    public void setProperties(List<String> properties) {
        this.properties = properties;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public void setSearchTerms(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    public void setFacetPredicates(List<ProductSearchRequest.FacetPredicate> facetPredicates) {
        this.facetPredicates = facetPredicates;
    }

    public void setFilterByPastPurchases(boolean filterByPastPurchases) {
        this.filterByPastPurchases = filterByPastPurchases;
    }

    public void setBoostByPastPurchases(boolean boostByPastPurchases) {
        this.boostByPastPurchases = boostByPastPurchases;
    }

    public void setRemoveChildren(boolean removeChildren) {
        this.removeChildren = removeChildren;
    }

    public void setIgnoreSolrConfigDefaultBoost(boolean ignoreSolrConfigDefaultBoost) {
        this.ignoreSolrConfigDefaultBoost = ignoreSolrConfigDefaultBoost;
    }

    /**
     * Two requests are equal only when all fourteen fields match. Strings, lists, the query and
     * the facet list are compared with their own equals, and a null field matches only another
     * null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ProductSearchRequest request = (ProductSearchRequest)other;
            // Each reference field follows the same null-safe pattern. A non-null field defers to
            // its equals; a null field matches only when the other side is also null.
            if (this.availabilityDate() != null) {
                if (!this.availabilityDate().equals(request.availabilityDate())) {
                    return false;
                }
            } else if (request.availabilityDate() != null) {
                return false;
            }

            if (this.cultureName() != null) {
                if (!this.cultureName().equals(request.cultureName())) {
                    return false;
                }
            } else if (request.cultureName() != null) {
                return false;
            }

            if (this.includeFacets() != request.includeFacets()) {
                return false;
            } else {
                if (this.inventoryLocationIds() != null) {
                    if (!this.inventoryLocationIds().equals(request.inventoryLocationIds())) {
                        return false;
                    }
                } else if (request.inventoryLocationIds() != null) {
                    return false;
                }

                if (this.inventoryLocationOperator() != null) {
                    if (!this.inventoryLocationOperator().equals(request.inventoryLocationOperator())) {
                        return false;
                    }
                } else if (request.inventoryLocationOperator() != null) {
                    return false;
                }

                if (this.properties() != null) {
                    if (!this.properties().equals(request.properties())) {
                        return false;
                    }
                } else if (request.properties() != null) {
                    return false;
                }

                if (this.query() != null) {
                    if (!this.query().equals(request.query())) {
                        return false;
                    }
                } else if (request.query() != null) {
                    return false;
                }

                if (this.scopeId() != null) {
                    if (!this.scopeId().equals(request.scopeId())) {
                        return false;
                    }
                } else if (request.scopeId() != null) {
                    return false;
                }

                if (this.searchTerms() != null) {
                    if (!this.searchTerms().equals(request.searchTerms())) {
                        return false;
                    }
                } else if (request.searchTerms() != null) {
                    return false;
                }

                if (this.facetPredicates() != null) {
                    if (!this.facetPredicates().equals(request.facetPredicates())) {
                        return false;
                    }
                } else if (request.facetPredicates() != null) {
                    return false;
                }

                // The four trailing booleans are checked in order, and the last comparison decides
                // the result once all earlier fields have matched.
                if (this.filterByPastPurchases() != request.filterByPastPurchases()) {
                    return false;
                } else if (this.boostByPastPurchases() != request.boostByPastPurchases()) {
                    return false;
                } else if (this.removeChildren() != request.removeChildren()) {
                    return false;
                } else {
                    return this.ignoreSolrConfigDefaultBoost() == request.ignoreSolrConfigDefaultBoost();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the same fourteen fields that equals compares, in the same order, so equal requests
     * always hash alike. Null references add 0, true adds 1 and false adds 0 before each multiply
     * by 31, and int overflow simply wraps.
     */
    public int hashCode() {
        byte initial = 0;
        // Worked example: with every field null or false the result is 0. With only
        // ignoreSolrConfigDefaultBoost true it is 1, and with only removeChildren true it is 1 ×
        // 31 = 31.
        int result = 31 * initial + (this.availabilityDate() != null ? this.availabilityDate().hashCode() : 0);
        result = 31 * result + (this.cultureName() != null ? this.cultureName().hashCode() : 0);
        result = 31 * result + (this.includeFacets() ? 1 : 0);
        result = 31 * result + (this.inventoryLocationIds() != null ? this.inventoryLocationIds().hashCode() : 0);
        result = 31 * result + (this.inventoryLocationOperator() != null ? this.inventoryLocationOperator().hashCode() : 0);
        result = 31 * result + (this.properties() != null ? this.properties().hashCode() : 0);
        result = 31 * result + (this.query() != null ? this.query().hashCode() : 0);
        result = 31 * result + (this.scopeId() != null ? this.scopeId().hashCode() : 0);
        result = 31 * result + (this.searchTerms() != null ? this.searchTerms().hashCode() : 0);
        result = 31 * result + (this.facetPredicates() != null ? this.facetPredicates().hashCode() : 0);
        result = 31 * result + (this.filterByPastPurchases() ? 1 : 0);
        result = 31 * result + (this.boostByPastPurchases() ? 1 : 0);
        result = 31 * result + (this.removeChildren() ? 1 : 0);
        result = 31 * result + (this.ignoreSolrConfigDefaultBoost() ? 1 : 0);
        return result;
    }

    public String toString() {
        return "ProductSearchRequest{availabilityDate=" + this.availabilityDate + ", cultureName=" + this.cultureName + ", includeFacets=" + this.includeFacets + ", inventoryLocationIds=" + this.inventoryLocationIds + ", inventoryLocationOperator=" + this.inventoryLocationOperator + ", properties=" + this.properties + ", query=" + this.query + ", scopeId=" + this.scopeId + ", searchTerms=" + this.searchTerms + ", facetPredicates=" + this.facetPredicates + ", filterByPastPurchases=" + this.filterByPastPurchases + ", boostByPastPurchases=" + this.boostByPastPurchases + ", removeChildren=" + this.removeChildren + ", ignoreSolrConfigDefaultBoost=" + this.ignoreSolrConfigDefaultBoost + "}";
    }

    /**
     * Collects the names of null fields that must be non-null and throws if there are any. No
     * names are collected for this type, so the method returns this.
     */
    @Nonnull
    public ProductSearchRequest validateNonnull() {
        List missingFields = new ArrayList();
        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        } else {
            return this;
        }
    }

    @Nonnull
    public ProductSearchRequestImpl newCopy() {
        return new ProductSearchRequestImpl(this);
    }

    /**
     * Returns a new ArrayList holding the same String elements in the same order. A null source
     * stays null, so a missing list is not turned into an empty one.
     */
    private List<String> deepCopyjava_util_List_java_lang_String_(List<String> source) {
        if (source == null) {
            return null;
        } else {
            List copy = new ArrayList();
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
                String element = (String)iterator.next();
                copy.add(element);
            }

            return copy;
        }
    }

    /**
     * Copies the facet list element by element, wrapping each one in a new FacetPredicateImpl so
     * the copy does not share facet objects with the source.
     */
    private List<FacetPredicate> deepCopyjava_util_List_com_pelranex_model_ProductSearchRequest_FacetPredicate_(List<FacetPredicate> source) {
        if (source == null) {
            return null;
        } else {
            List copy = new ArrayList();
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
                FacetPredicate predicate = (FacetPredicate)iterator.next();
                // Null entries are kept as null, so the copy has the same size and positions as
                // the source.
                copy.add(predicate == null ? null : new FacetPredicateImpl(predicate));
            }

            return copy;
        }
    }

    /**
     * Overwrites every field of this object from source. Strings and booleans are assigned
     * directly, while the lists are copied through the helpers above.
     */
    public void copyFrom(@Nonnull ProductSearchRequest source) {
        this.availabilityDate = source.availabilityDate();
        this.cultureName = source.cultureName();
        this.includeFacets = source.includeFacets();
        this.inventoryLocationIds = this.deepCopyjava_util_List_java_lang_String_(source.inventoryLocationIds());
        this.inventoryLocationOperator = source.inventoryLocationOperator();
        this.properties = this.deepCopyjava_util_List_java_lang_String_(source.properties());
        // A non-null query is passed to the QueryImpl constructor rather than stored by reference.
        // A null query stays null.
        this.query = source.query() == null ? null : new QueryImpl(source.query());
        this.scopeId = source.scopeId();
        this.searchTerms = source.searchTerms();
        this.facetPredicates = this.deepCopyjava_util_List_com_pelranex_model_ProductSearchRequest_FacetPredicate_(source.facetPredicates());
        this.filterByPastPurchases = source.filterByPastPurchases();
        this.boostByPastPurchases = source.boostByPastPurchases();
        this.removeChildren = source.removeChildren();
        this.ignoreSolrConfigDefaultBoost = source.ignoreSolrConfigDefaultBoost();
    }

    @Nonnull
    public static ProductSearchRequestImpl.Builder builder() {
        return new ProductSearchRequestImpl.Builder();
    }

    @Nonnull
    public static ProductSearchRequestImpl.Builder builder(@Nonnull ProductSearchRequest request) {
        return new ProductSearchRequestImpl.Builder(request);
    }

    /**
     * Returns this unchanged. Both build() methods and the mapper call it as their last step
     * before handing out an instance.
     */
    public ProductSearchRequestImpl applyDefaults() {
        return this;
    }

    /**
     * One facet filter with a type, a name, a single value and a list of values. Its equality,
     * hashing and copy logic match the outer class.
     */
    public static class FacetPredicateImpl implements FacetPredicate, SCRATCHMutableCopyable<FacetPredicate> {
        String type;
        String name;
        String value;
        List<String> values;

        public FacetPredicateImpl(FacetPredicate predicate) {
            this();
            this.copyFrom(predicate);
        }

        public FacetPredicateImpl() {
        }

        public String type() {
            return this.type;
        }

        public String name() {
            return this.name;
        }

        public String value() {
            return this.value;
        }

        public List<String> values() {
            return this.values;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }

        /**
         * Equal only for the exact same class with all four fields matching. Each field is
         * compared null-safely, as in the outer equals.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                FacetPredicate predicate = (FacetPredicate)other;
                if (this.type() != null) {
                    if (!this.type().equals(predicate.type())) {
                        return false;
                    }
                } else if (predicate.type() != null) {
                    return false;
                }

                if (this.name() != null) {
                    if (!this.name().equals(predicate.name())) {
                        return false;
                    }
                } else if (predicate.name() != null) {
                    return false;
                }

                if (this.value() != null) {
                    if (!this.value().equals(predicate.value())) {
                        return false;
                    }
                } else if (predicate.value() != null) {
                    return false;
                }

                if (this.values() != null) {
                    if (!this.values().equals(predicate.values())) {
                        return false;
                    }
                } else if (predicate.values() != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        /**
         * Worked example: with only type set to "a" (hash 97), the result is 97 × 31³ = 2889727.
         * With all fields null it is 0.
         */
        public int hashCode() {
            byte initial = 0;
            int result = 31 * initial + (this.type() != null ? this.type().hashCode() : 0);
            result = 31 * result + (this.name() != null ? this.name().hashCode() : 0);
            result = 31 * result + (this.value() != null ? this.value().hashCode() : 0);
            result = 31 * result + (this.values() != null ? this.values().hashCode() : 0);
            return result;
        }

        public String toString() {
            return "FacetPredicate{type=" + this.type + ", name=" + this.name + ", value=" + this.value + ", values=" + this.values + "}";
        }

        @Nonnull
        public FacetPredicate validateNonnull() {
            List missingFields = new ArrayList();
            if (!missingFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
            } else {
                return this;
            }
        }

        @Nonnull
        public FacetPredicateImpl newCopy() {
            return new FacetPredicateImpl(this);
        }

        private List<String> deepCopyjava_util_List_java_lang_String_(List<String> source) {
            if (source == null) {
                return null;
            } else {
                List copy = new ArrayList();
                Iterator iterator = source.iterator();

                while(iterator.hasNext()) {
                    String element = (String)iterator.next();
                    copy.add(element);
                }

                return copy;
            }
        }

        /**
         * Assigns the three strings directly and gives this object its own copy of the values
         * list. A null list stays null.
         */
        public void copyFrom(@Nonnull FacetPredicate source) {
            this.type = source.type();
            this.name = source.name();
            this.value = source.value();
            this.values = this.deepCopyjava_util_List_java_lang_String_(source.values());
        }

        @Nonnull
        public static FacetPredicateImpl.Builder builder() {
            return new FacetPredicateImpl.Builder();
        }

        @Nonnull
        public static FacetPredicateImpl.Builder builder(@Nonnull FacetPredicate predicate) {
            return new FacetPredicateImpl.Builder(predicate);
        }

        public FacetPredicateImpl applyDefaults() {
            return this;
        }

        /**
         * Each setter call writes straight into the single instance created by the constructor,
         * and build() returns that same object.
         */
        public static class Builder {
            private final FacetPredicateImpl instance;

            public Builder() {
                this.instance = new FacetPredicateImpl();
            }

            public Builder(@Nonnull FacetPredicate predicate) {
                this.instance = new FacetPredicateImpl(predicate);
            }

            public FacetPredicateImpl.Builder type(String type) {
                this.instance.setType(type);
                return this;
            }

            public FacetPredicateImpl.Builder name(String name) {
                this.instance.setName(name);
                return this;
            }

            public FacetPredicateImpl.Builder value(String value) {
                this.instance.setValue(value);
                return this;
            }

            public FacetPredicateImpl.Builder values(List<String> values) {
                this.instance.setValues(values);
                return this;
            }

            /**
             * Builds a new list from the current values plus element and stores it, so a list
             * passed earlier to values() is never modified. Each append copies all existing
             * entries, and a null values list starts a one-element list.
             */
            public FacetPredicateImpl.Builder addValuesElement(@Nonnull String element) {
                List updated = new ArrayList();
                if (this.instance.values() != null) {
                    updated.addAll(this.instance.values());
                }

                updated.add(element);
                this.instance.setValues(updated);
                return this;
            }

            /**
             * Returns the builder's own instance, not a copy, so calling builder methods after
             * build() still changes the returned object.
             */
            @Nonnull
            public FacetPredicateImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }

    /**
     * Each setter call writes straight into one held request, so a builder is not meant to produce
     * more than one independent request.
     */
    public static class Builder {
        private final ProductSearchRequestImpl instance;

        public Builder() {
            this.instance = new ProductSearchRequestImpl();
        }

        /**
         * Starts from a copy of request made through copyFrom, so changes made by the builder
         * never reach the original.
         */
        public Builder(@Nonnull ProductSearchRequest request) {
            this.instance = new ProductSearchRequestImpl(request);
        }

        public ProductSearchRequestImpl.Builder availabilityDate(String availabilityDate) {
            this.instance.setAvailabilityDate(availabilityDate);
            return this;
        }

        public ProductSearchRequestImpl.Builder cultureName(String cultureName) {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public ProductSearchRequestImpl.Builder includeFacets(boolean includeFacets) {
            this.instance.setIncludeFacets(includeFacets);
            return this;
        }

        public ProductSearchRequestImpl.Builder inventoryLocationIds(List<String> inventoryLocationIds) {
            this.instance.setInventoryLocationIds(inventoryLocationIds);
            return this;
        }

        /**
         * Replaces the list instead of adding to it in place. This leaves a caller's list
         * untouched and also works when the current list cannot be modified. Each call copies
         * every existing id.
         */
        public ProductSearchRequestImpl.Builder addInventoryLocationIdsElement(@Nonnull String element) {
            List updated = new ArrayList();
            if (this.instance.inventoryLocationIds() != null) {
                updated.addAll(this.instance.inventoryLocationIds());
            }

            updated.add(element);
            this.instance.setInventoryLocationIds(updated);
            return this;
        }

        public ProductSearchRequestImpl.Builder inventoryLocationOperator(String inventoryLocationOperator) {
            this.instance.setInventoryLocationOperator(inventoryLocationOperator);
            return this;
        }

        public ProductSearchRequestImpl.Builder properties(List<String> properties) {
            this.instance.setProperties(properties);
            return this;
        }

        public ProductSearchRequestImpl.Builder addPropertiesElement(@Nonnull String element) {
            List updated = new ArrayList();
            if (this.instance.properties() != null) {
                updated.addAll(this.instance.properties());
            }

            updated.add(element);
            this.instance.setProperties(updated);
            return this;
        }

        public ProductSearchRequestImpl.Builder query(Query query) {
            this.instance.setQuery(query);
            return this;
        }

        public ProductSearchRequestImpl.Builder scopeId(String scopeId) {
            this.instance.setScopeId(scopeId);
            return this;
        }

        public ProductSearchRequestImpl.Builder searchTerms(String searchTerms) {
            this.instance.setSearchTerms(searchTerms);
            return this;
        }

        public ProductSearchRequestImpl.Builder facetPredicates(List<FacetPredicate> facetPredicates) {
            this.instance.setFacetPredicates(facetPredicates);
            return this;
        }

        /**
         * The element is stored by reference, unlike copyFrom, which wraps each facet in a new
         * FacetPredicateImpl.
         */
        public ProductSearchRequestImpl.Builder addFacetPredicatesElement(@Nonnull FacetPredicate element) {
            List updated = new ArrayList();
            if (this.instance.facetPredicates() != null) {
                updated.addAll(this.instance.facetPredicates());
            }

            updated.add(element);
            this.instance.setFacetPredicates(updated);
            return this;
        }

        public ProductSearchRequestImpl.Builder filterByPastPurchases(boolean filterByPastPurchases) {
            this.instance.setFilterByPastPurchases(filterByPastPurchases);
            return this;
        }

        public ProductSearchRequestImpl.Builder boostByPastPurchases(boolean boostByPastPurchases) {
            this.instance.setBoostByPastPurchases(boostByPastPurchases);
            return this;
        }

        public ProductSearchRequestImpl.Builder removeChildren(boolean removeChildren) {
            this.instance.setRemoveChildren(removeChildren);
            return this;
        }

        public ProductSearchRequestImpl.Builder ignoreSolrConfigDefaultBoost(boolean ignoreSolrConfigDefaultBoost) {
            this.instance.setIgnoreSolrConfigDefaultBoost(ignoreSolrConfigDefaultBoost);
            return this;
        }

        /**
         * Hands out the builder's own instance, so later builder calls still change the request
         * that build() returned.
         */
        @Nonnull
        public ProductSearchRequestImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
