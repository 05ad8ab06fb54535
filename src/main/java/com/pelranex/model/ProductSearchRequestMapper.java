/*
 * Converts product-search requests, and lists of them, to and from JSON nodes. toObject reads each
 * field by key into a new ProductSearchRequestImpl, and fromObject writes the same keys into a
 * mutable node. FacetPredicateMapper does the same for facets, and the query goes through
 * QueryMapper. The instance methods and ListMapper wrap the static functions for the bidirectional
 * HTTP mapper base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProductSearchRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductSearchRequest> {
    /**
     * Reads the root as a JSON object and delegates to toObject.
     */
    public ProductSearchRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * request must be non-null: fromObject returns null for a null request, and calling toString
     * on that result throws NullPointerException.
     */
    public String objectToString(ProductSearchRequest request) {
        return fromObject(request).toString();
    }

    /**
     * A null node gives null. Otherwise every key is read into a fresh ProductSearchRequestImpl,
     * and the lists come back from the JSON helpers without further copying.
     */
    public static ProductSearchRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        } else {
            ProductSearchRequestImpl request = new ProductSearchRequestImpl();
            request.setAvailabilityDate(node.getNullableString("availabilityDate"));
            request.setCultureName(node.getNullableString("cultureName"));
            request.setIncludeFacets(node.getBoolean("includeFacets"));
            request.setInventoryLocationIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("inventoryLocationIds")));
            request.setInventoryLocationOperator(node.getNullableString("inventoryLocationOperator"));
            request.setProperties(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("properties")));
            request.setQuery(QueryMapper.toObject(node.getJsonNode("query")));
            request.setScopeId(node.getNullableString("scopeId"));
            request.setSearchTerms(node.getNullableString("searchTerms"));
            // Facets are read through the nested mapper, which stores them in an unmodifiable
            // list.
            request.setFacetPredicates(ProductSearchRequestMapper.FacetPredicateMapper.toList(node.getJsonArray("facetPredicates")));
            request.setFilterByPastPurchases(node.getBoolean("filterByPastPurchases"));
            request.setBoostByPastPurchases(node.getBoolean("boostByPastPurchases"));
            request.setRemoveChildren(node.getBoolean("removeChildren"));
            request.setIgnoreSolrConfigDefaultBoost(node.getBoolean("ignoreSolrConfigDefaultBoost"));
            request.applyDefaults();
            return request;
        }
    }

    /**
     * Maps each array element in index order and wraps the result as unmodifiable, so callers
     * cannot add to it. A null array gives null.
     */
    public static List<ProductSearchRequest> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        } else {
            List list = new ArrayList();

            for(int i = 0; i < array.size(); ++i) {
                list.add(toObject(array.getNode(i)));
            }

            return Collections.unmodifiableList(list);
        }
    }

    public static SCRATCHJsonNode fromObject(ProductSearchRequest request) {
        return fromObject(request, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes into the given node and returns it. For a null request it returns null without
     * writing anything.
     */
    public static SCRATCHJsonNode fromObject(ProductSearchRequest request, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (request == null) {
            return null;
        } else {
            node.setString("availabilityDate", request.availabilityDate());
            node.setString("cultureName", request.cultureName());
            node.setBoolean("includeFacets", request.includeFacets());
            node.setJsonArray("inventoryLocationIds", SCRATCHJsonMapperImpl.stringListToJsonArray(request.inventoryLocationIds()));
            node.setString("inventoryLocationOperator", request.inventoryLocationOperator());
            node.setJsonArray("properties", SCRATCHJsonMapperImpl.stringListToJsonArray(request.properties()));
            node.setJsonNode("query", QueryMapper.fromObject(request.query()));
            node.setString("scopeId", request.scopeId());
            node.setString("searchTerms", request.searchTerms());
            node.setJsonArray("facetPredicates", ProductSearchRequestMapper.FacetPredicateMapper.fromList(request.facetPredicates()));
            node.setBoolean("filterByPastPurchases", request.filterByPastPurchases());
            node.setBoolean("boostByPastPurchases", request.boostByPastPurchases());
            node.setBoolean("removeChildren", request.removeChildren());
            node.setBoolean("ignoreSolrConfigDefaultBoost", request.ignoreSolrConfigDefaultBoost());
            return node;
        }
    }

    /**
     * Serializes the requests in list order, each into its own new node. A null list gives null
     * rather than an empty array.
     */
    public static SCRATCHJsonArray fromList(List<ProductSearchRequest> list) {
        if (list == null) {
            return null;
        } else {
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ProductSearchRequest request = (ProductSearchRequest)iterator.next();
                array.addNode(fromObject(request));
            }

            return array;
        }
    }

    /**
     * Same conversion for a top-level JSON array whose elements are requests.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductSearchRequest>> {
        public List<ProductSearchRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return ProductSearchRequestMapper.toList(rootNode.getArray());
        }

        public String objectToString(List<ProductSearchRequest> list) {
            return ProductSearchRequestMapper.fromList(list).toString();
        }
    }

    /**
     * In JSON the facet type and name use the keys "facetType" and "fieldName", not the Java
     * property names. toObject and fromObject must use the same keys so that a round trip keeps
     * them.
     */
    public static class FacetPredicateMapper {
        public static ProductSearchRequest.FacetPredicate toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            } else {
                ProductSearchRequestImpl.FacetPredicateImpl predicate = new ProductSearchRequestImpl.FacetPredicateImpl();
                predicate.setType(node.getNullableString("facetType"));
                predicate.setName(node.getNullableString("fieldName"));
                predicate.setValue(node.getNullableString("value"));
                predicate.setValues(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("values")));
                predicate.applyDefaults();
                return predicate;
            }
        }

        /**
         * Keeps the array order, and the resulting list is unmodifiable.
         * Builder.addFacetPredicatesElement works on such a list because it always copies into a
         * new ArrayList first.
         */
        public static List<ProductSearchRequest.FacetPredicate> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            } else {
                List list = new ArrayList();

                for(int i = 0; i < array.size(); ++i) {
                    list.add(toObject(array.getNode(i)));
                }

                return Collections.unmodifiableList(list);
            }
        }

        public static SCRATCHJsonNode fromObject(ProductSearchRequest.FacetPredicate predicate) {
            return fromObject(predicate, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the four facet fields into the given node. A null predicate returns null and
         * leaves the node untouched.
         */
        public static SCRATCHJsonNode fromObject(ProductSearchRequest.FacetPredicate predicate, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (predicate == null) {
                return null;
            } else {
                node.setString("facetType", predicate.type());
                node.setString("fieldName", predicate.name());
                node.setString("value", predicate.value());
                node.setJsonArray("values", SCRATCHJsonMapperImpl.stringListToJsonArray(predicate.values()));
                return node;
            }
        }

        /**
         * Each predicate gets a fresh node in list order, and a null list returns null.
         */
        public static SCRATCHJsonArray fromList(List<ProductSearchRequest.FacetPredicate> list) {
            if (list == null) {
                return null;
            } else {
                SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    ProductSearchRequest.FacetPredicate predicate = (ProductSearchRequest.FacetPredicate)iterator.next();
                    array.addNode(fromObject(predicate));
                }

                return array;
            }
        }
    }
}
