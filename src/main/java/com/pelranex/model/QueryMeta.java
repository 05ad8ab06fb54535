/*
 * Declares property descriptors for Query and its three nested types: one public static field per
 * model property, plus a propertyFields list per type that the constructor hands to
 * SCRATCHBaseModelMeta. Each descriptor pairs a property name, equal to the JSON key used by
 * QueryMapper, with the accessor name, setter name and value class of the matching Impl type. The
 * nested Meta classes mirror the nesting of QueryImpl: sorting, filter and, inside filter, filter
 * condition.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//CHECKSTYLE.OFF: LineLength
/**
 * Meta-data for {@link Query} objects.
 */
public class QueryMeta extends SCRATCHBaseModelMeta<QueryImpl> {
    /**
     * The second and third strings name the accessor and setter as declared for the Impl type,
     * e.g. distinctResults() and setDistinctResults, so they must be kept in step when either
     * method is renamed.
     */
    public static final SCRATCHModelProperty<Boolean> distinctResults =
            new SCRATCHModelProperty<>("distinctResults", "distinctResults", "setDistinctResults", Boolean.class);
    public static final SCRATCHModelProperty<Integer> hierarchyDepth =
            new SCRATCHModelProperty<>("hierarchyDepth", "hierarchyDepth", "setHierarchyDepth", Integer.class);
    public static final SCRATCHModelProperty<Boolean> includeTotalCount =
            new SCRATCHModelProperty<>("includeTotalCount", "includeTotalCount", "setIncludeTotalCount", Boolean.class);
    public static final SCRATCHModelProperty<Integer> maximumItems =
            new SCRATCHModelProperty<>("maximumItems", "maximumItems", "setMaximumItems", Integer.class);
    public static final SCRATCHModelProperty<Integer> startingIndex =
            new SCRATCHModelProperty<>("startingIndex", "startingIndex", "setStartingIndex", Integer.class);
    public static final SCRATCHModelProperty<Query.QueryFilter> filter =
            new SCRATCHModelProperty<>("filter", "filter", "setFilter", Query.QueryFilter.class);
    /**
     * A class literal cannot carry type arguments, so list properties pass the raw List.class; the
     * element type appears only in the field's generic declaration.
     */
    public static final SCRATCHModelProperty<List<Query.QuerySorting>> sortings =
            new SCRATCHModelProperty<>("sortings", "sortings", "setSortings", List.class);

    /**
     * The base class receives only this list, so a new descriptor must also be added here to be
     * passed on; entries follow the field declaration order.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    distinctResults,
                    hierarchyDepth,
                    includeTotalCount,
                    maximumItems,
                    startingIndex,
                    filter,
                    sortings
            ));

    /**
     * Passes the object and both flags straight to the base, along with this type's property list;
     * the flags are interpreted there.
     */
    public QueryMeta(QueryImpl object, boolean copy, boolean validateNonnullFields) {
        super(object, copy, validateNonnullFields, propertyFields);
    }

    /**
     * Descriptors for a single sorting: its direction and property-name strings.
     */
    public static class QuerySortingMeta extends SCRATCHBaseModelMeta<QueryImpl.QuerySortingImpl> {
        public static final SCRATCHModelProperty<String> direction =
                new SCRATCHModelProperty<>("direction", "direction", "setDirection", String.class);
        public static final SCRATCHModelProperty<String> propertyName =
                new SCRATCHModelProperty<>("propertyName", "propertyName", "setPropertyName", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields =
                Collections.unmodifiableList(Arrays.asList(
                        direction,
                        propertyName
                ));

        public QuerySortingMeta(QueryImpl.QuerySortingImpl object, boolean copy, boolean validateNonnullFields) {
            super(object, copy, validateNonnullFields, propertyFields);
        }

    }

    public static class QueryFilterMeta extends SCRATCHBaseModelMeta<QueryImpl.QueryFilterImpl> {
        public static final SCRATCHModelProperty<String> binaryOperator =
                new SCRATCHModelProperty<>("binaryOperator", "binaryOperator", "setBinaryOperator", String.class);
        /**
         * Same raw List.class pattern as sortings, here holding the filter's conditions.
         */
        public static final SCRATCHModelProperty<List<Query.QueryFilter.QueryFilterCondition>> filters =
                new SCRATCHModelProperty<>("filters", "filters", "setFilters", List.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields =
                Collections.unmodifiableList(Arrays.asList(
                        binaryOperator,
                        filters
                ));

        public QueryFilterMeta(QueryImpl.QueryFilterImpl object, boolean copy, boolean validateNonnullFields) {
            super(object, copy, validateNonnullFields, propertyFields);
        }


        /**
         * Descriptors for one filter condition; its four entries match the four keys
         * QueryFilterConditionMapper reads and writes.
         */
        public static class QueryFilterConditionMeta extends SCRATCHBaseModelMeta<QueryImpl.QueryFilterImpl.QueryFilterConditionImpl> {
            public static final SCRATCHModelProperty<String> member =
                    new SCRATCHModelProperty<>("member", "member", "setMember", String.class);
            public static final SCRATCHModelProperty<String> value =
                    new SCRATCHModelProperty<>("value", "value", "setValue", String.class);
            public static final SCRATCHModelProperty<Boolean> not =
                    new SCRATCHModelProperty<>("not", "not", "setNot", Boolean.class);
            public static final SCRATCHModelProperty<String> operator =
                    new SCRATCHModelProperty<>("operator", "operator", "setOperator", String.class);

            public static final List<? extends SCRATCHModelProperty> propertyFields =
                    Collections.unmodifiableList(Arrays.asList(
                            member,
                            value,
                            not,
                            operator
                    ));

            public QueryFilterConditionMeta(QueryImpl.QueryFilterImpl.QueryFilterConditionImpl object, boolean copy, boolean validateNonnullFields) {
                super(object, copy, validateNonnullFields, propertyFields);
            }

        }
    }
}
//CHECKSTYLE.ON: LineLength
