/*
 * Describes the properties of a product search request model, and of its nested facet predicate
 * model, for the SCRATCH base meta class. Each property is a static SCRATCHModelProperty built
 * from two name strings, its setter name and a class token. The outer class gathers fourteen of
 * them, and FacetPredicateMeta gathers four, into an unmodifiable propertyFields list. Each
 * constructor passes its list to SCRATCHBaseModelMeta along with the wrapped instance and the two
 * flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductSearchRequestMeta
    extends SCRATCHBaseModelMeta<ProductSearchRequestImpl>
{
    public static final SCRATCHModelProperty<String> availabilityDate = new SCRATCHModelProperty<String>("availabilityDate", "availabilityDate", "setAvailabilityDate", String.class);
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class);
    public static final SCRATCHModelProperty<Boolean> includeFacets = new SCRATCHModelProperty<Boolean>("includeFacets", "includeFacets", "setIncludeFacets", Boolean.class);
    /**
     * List-typed properties pass the raw List.class token, so the element type, here String,
     * appears only in the generic parameter, which Java erases at runtime.
     */
    public static final SCRATCHModelProperty<List<String>> inventoryLocationIds = new SCRATCHModelProperty<List<String>>("inventoryLocationIds", "inventoryLocationIds", "setInventoryLocationIds", List.class);
    public static final SCRATCHModelProperty<String> inventoryLocationOperator = new SCRATCHModelProperty<String>("inventoryLocationOperator", "inventoryLocationOperator", "setInventoryLocationOperator", String.class);
    public static final SCRATCHModelProperty<List<String>> properties = new SCRATCHModelProperty<List<String>>("properties", "properties", "setProperties", List.class);
    public static final SCRATCHModelProperty<Query> query = new SCRATCHModelProperty<Query>("query", "query", "setQuery", Query.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);
    public static final SCRATCHModelProperty<String> searchTerms = new SCRATCHModelProperty<String>("searchTerms", "searchTerms", "setSearchTerms", String.class);
    /**
     * The element type is the nested ProductSearchRequest.FacetPredicate, whose own properties are
     * described by FacetPredicateMeta below.
     */
    public static final SCRATCHModelProperty<List<ProductSearchRequest.FacetPredicate>> facetPredicates = new SCRATCHModelProperty<List<ProductSearchRequest.FacetPredicate>>("facetPredicates", "facetPredicates", "setFacetPredicates", List.class);
    public static final SCRATCHModelProperty<Boolean> filterByPastPurchases = new SCRATCHModelProperty<Boolean>("filterByPastPurchases", "filterByPastPurchases", "setFilterByPastPurchases", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> boostByPastPurchases = new SCRATCHModelProperty<Boolean>("boostByPastPurchases", "boostByPastPurchases", "setBoostByPastPurchases", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> removeChildren = new SCRATCHModelProperty<Boolean>("removeChildren", "removeChildren", "setRemoveChildren", Boolean.class);

    public static final SCRATCHModelProperty<Boolean> ignoreSolrConfigDefaultBoost = new SCRATCHModelProperty<Boolean>("ignoreSolrConfigDefaultBoost", "ignoreSolrConfigDefaultBoost", "setIgnoreSolrConfigDefaultBoost", Boolean.class);

    /**
     * The list is built after every property above because static fields initialize in source
     * order, and a property declared below this line would still be null when the list is made. A
     * property that is declared but left out of this list is not handed to the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(availabilityDate, cultureName, includeFacets, inventoryLocationIds, inventoryLocationOperator, properties, query, scopeId, searchTerms, facetPredicates, filterByPastPurchases, boostByPastPurchases,removeChildren, ignoreSolrConfigDefaultBoost));

    public ProductSearchRequestMeta(ProductSearchRequestImpl instance, boolean copiedMapIsValueHolder, boolean mutableChildrenModels) {
        // Passes the outer propertyFields to the base class, and the two flags unchanged.
        super(instance, copiedMapIsValueHolder, mutableChildrenModels, propertyFields);
    }

    /**
     * Meta for one facet predicate element. It has its own property list and works independently
     * of the outer request meta's list.
     */
    public static class FacetPredicateMeta
        extends SCRATCHBaseModelMeta<ProductSearchRequestImpl.FacetPredicateImpl>
    {
        public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<String>("type", "type", "setType", String.class);
        public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
        public static final SCRATCHModelProperty<String> value = new SCRATCHModelProperty<String>("value", "value", "setValue", String.class);
        public static final SCRATCHModelProperty<List<String>> values = new SCRATCHModelProperty<List<String>>("values", "values", "setValues", List.class);

        /**
         * This propertyFields hides the outer one inside the nested class, so the constructor
         * below passes these four properties, not the request's fourteen.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(type, name, value, values));

        public FacetPredicateMeta(ProductSearchRequestImpl.FacetPredicateImpl instance, boolean copiedMapIsValueHolder, boolean mutableChildrenModels) {
            super(instance, copiedMapIsValueHolder, mutableChildrenModels, propertyFields);
        }

    }
}
