/*
 * Read-only view of a product search request: the search text, culture and scope, boost and filter
 * flags, inventory location filters, the returned properties, a query and facet predicates.
 */
package com.pelranex.model;

import java.util.List;

public interface ProductSearchRequest {
    boolean boostByPastPurchases();
    String cultureName();
    String scopeId();
    String searchTerms();
    boolean ignoreSolrConfigDefaultBoost();
    boolean includeFacets();
    boolean filterByPastPurchases();
    boolean removeChildren();
    String availabilityDate();
    List<String> inventoryLocationIds();
    String inventoryLocationOperator();
    List<String> properties();
    Query query();
    List<FacetPredicate> facetPredicates();

    /**
     * A single facet filter, which carries either one value or a list of values.
     */
    interface FacetPredicate {
        String name();
        String type();
        String value();
        List<String> values();
    }
}
