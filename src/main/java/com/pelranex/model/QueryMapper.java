/*
 * Converts between the SCRATCH JSON tree and Query model objects in both directions, with one
 * static helper class per nested type. The top level handles the query's scalar fields.
 * QuerySortingMapper handles each sorting, and QueryFilterMapper handles the filter and passes its
 * condition list on to QueryFilterConditionMapper. Reading always goes from node to a new Impl
 * object, through its setters, then applyDefaults; writing fills a mutable node key by key using
 * the same key names. A null node, array, object or list at any level maps to null rather than to
 * an empty value, and every list produced while reading is unmodifiable.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//CHECKSTYLE.OFF: LineLength
/**
 * Mapper for {@link Query} objects.
 */
public class QueryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Query> {
    /**
     * Entry point for a single query: the root must hold a JSON object, whose node is handed to
     * toObject.
     */
    @Override
    public Query mapObject(SCRATCHJsonRootNode root) {
        return toObject(root.getObject());
    }

    /**
     * The query must be non-null, because fromObject returns null for a null query and there is
     * then nothing to call toString on.
     */
    @Override
    public String objectToString(Query object) {
        return fromObject(object).toString();
    }

    /**
     * Builds a QueryImpl field by field from the node; for example {"maximumItems": 20,
     * "startingIndex": 40} sets maximumItems to 20 and startingIndex to 40 before applyDefaults
     * runs.
     */
    public static Query toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        QueryImpl query = new QueryImpl();

        query.setDistinctResults(node.getBoolean("distinctResults"));

        query.setHierarchyDepth(node.getInt("hierarchyDepth"));

        query.setIncludeTotalCount(node.getBoolean("includeTotalCount"));

        query.setMaximumItems(node.getInt("maximumItems"));

        query.setStartingIndex(node.getInt("startingIndex"));

        // The nested filter object and the sorting array are handed to their own mappers, each of
        // which returns null when given null.
        query.setFilter(QueryFilterMapper.toObject(node.getJsonNode("filter")));

        query.setSortings(QuerySortingMapper.toList(node.getJsonArray("sortings")));

        // Called only after every setter, so it runs on the fully read object; every toObject in
        // this class keeps the same order.
        query.applyDefaults();

        return query;
    }

    /**
     * Maps each element in index order, so list position i matches array position i; an empty
     * array gives an empty list, not null.
     */
    public static List<Query> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<Query> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i += 1) {
            list.add(toObject(array.getNode(i)));
        }
        // Callers get a read-only view, so code that needs to edit the list must copy it first, as
        // RecommendedProductsResponseImpl.Builder does for products.
        return Collections.unmodifiableList(list);
    }

    /**
     * Convenience form that writes into a fresh mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(Query object) {
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();

        return fromObject(object, node);
    }

    public static SCRATCHJsonNode fromObject(Query object, SCRATCHMutableJsonNode node) {
        // The node is checked before the query, so a null node is rejected even when the query is
        // null; for a null query the given node is left unfilled and null is returned instead of
        // it.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        // Keys written here are the same keys toObject reads, so a query written and read back
        // passes through identical names.
        node.setBoolean("distinctResults", object.distinctResults());

        node.setInt("hierarchyDepth", object.hierarchyDepth());

        node.setBoolean("includeTotalCount", object.includeTotalCount());

        node.setInt("maximumItems", object.maximumItems());

        node.setInt("startingIndex", object.startingIndex());

        node.setJsonNode("filter", QueryFilterMapper.fromObject(object.filter()));

        node.setJsonArray("sortings", QuerySortingMapper.fromList(object.sortings()));

        return node;
    }

    /**
     * Each query becomes its own fresh node via the one-argument fromObject, appended in list
     * order.
     */
    public static SCRATCHJsonArray fromList(List<Query> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Query obj : list) {
            array.addNode(fromObject(obj));
        }
        return array;
    }




    /**
     * Maps a sorting's two string fields, direction and propertyName, with the same null rules and
     * read/write key symmetry as the outer mapper.
     */
    public static class QuerySortingMapper {
        public static Query.QuerySorting toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            QueryImpl.QuerySortingImpl querySorting = new QueryImpl.QuerySortingImpl();

            querySorting.setDirection(node.getNullableString("direction"));

            querySorting.setPropertyName(node.getNullableString("propertyName"));

            querySorting.applyDefaults();

            return querySorting;
        }

        public static List<Query.QuerySorting> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            }

            List<Query.QuerySorting> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i += 1) {
                list.add(toObject(array.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Query.QuerySorting object) {
            SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();

            return fromObject(object, node);
        }

        public static SCRATCHJsonNode fromObject(Query.QuerySorting object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (object == null) {
                return null;
            }

            node.setString("direction", object.direction());

            node.setString("propertyName", object.propertyName());

            return node;
        }

        public static SCRATCHJsonArray fromList(List<Query.QuerySorting> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Query.QuerySorting obj : list) {
                array.addNode(fromObject(obj));
            }
            return array;
        }




    }

    /**
     * Maps the filter's binary operator and its list of conditions, delegating the conditions to
     * the nested QueryFilterConditionMapper in both directions.
     */
    public static class QueryFilterMapper {
        public static Query.QueryFilter toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            QueryImpl.QueryFilterImpl queryFilter = new QueryImpl.QueryFilterImpl();

            queryFilter.setBinaryOperator(node.getNullableString("binaryOperator"));

            queryFilter.setFilters(QueryFilterConditionMapper.toList(node.getJsonArray("filters")));

            queryFilter.applyDefaults();

            return queryFilter;
        }

        public static List<Query.QueryFilter> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            }

            List<Query.QueryFilter> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i += 1) {
                list.add(toObject(array.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Query.QueryFilter object) {
            SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();

            return fromObject(object, node);
        }

        public static SCRATCHJsonNode fromObject(Query.QueryFilter object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (object == null) {
                return null;
            }

            node.setString("binaryOperator", object.binaryOperator());

            node.setJsonArray("filters", QueryFilterConditionMapper.fromList(object.filters()));

            return node;
        }

        public static SCRATCHJsonArray fromList(List<Query.QueryFilter> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Query.QueryFilter obj : list) {
                array.addNode(fromObject(obj));
            }
            return array;
        }



        /**
         * Innermost mapper: each condition carries the member, value and operator strings plus the
         * boolean not flag, with no further nesting.
         */
        public static class QueryFilterConditionMapper {
            public static Query.QueryFilter.QueryFilterCondition toObject(SCRATCHJsonNode node) {
                if (node == null) {
                    return null;
                }

                QueryImpl.QueryFilterImpl.QueryFilterConditionImpl queryFilterCondition = new QueryImpl.QueryFilterImpl.QueryFilterConditionImpl();

                queryFilterCondition.setMember(node.getNullableString("member"));

                queryFilterCondition.setValue(node.getNullableString("value"));

                queryFilterCondition.setNot(node.getBoolean("not"));

                queryFilterCondition.setOperator(node.getNullableString("operator"));

                queryFilterCondition.applyDefaults();

                return queryFilterCondition;
            }

            public static List<Query.QueryFilter.QueryFilterCondition> toList(SCRATCHJsonArray array) {
                if (array == null) {
                    return null;
                }

                List<Query.QueryFilter.QueryFilterCondition> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i += 1) {
                    list.add(toObject(array.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(Query.QueryFilter.QueryFilterCondition object) {
                SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();

                return fromObject(object, node);
            }

            public static SCRATCHJsonNode fromObject(Query.QueryFilter.QueryFilterCondition object,
                                                     SCRATCHMutableJsonNode node) {
                Validate.notNull(node);
                if (object == null) {
                    return null;
                }

                node.setString("member", object.member());

                node.setString("value", object.value());

                node.setBoolean("not", object.not());

                node.setString("operator", object.operator());

                return node;
            }

            public static SCRATCHJsonArray fromList(List<Query.QueryFilter.QueryFilterCondition> list) {
                if (list == null) {
                    return null;
                }

                SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Query.QueryFilter.QueryFilterCondition obj : list) {
                    array.addNode(fromObject(obj));
                }
                return array;
            }




        }
    }

    /**
     * Same mapping for a root holding a JSON array of queries: the root must hold an array, and
     * each element goes through toObject or fromObject.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Query>> {
        @Override
        public List<Query> mapObject(SCRATCHJsonRootNode root) {
            return toList(root.getArray());
        }

        @Override
        public String objectToString(List<Query> object) {
            return fromList(object).toString();
        }
    }
}
//CHECKSTYLE.ON: LineLength
