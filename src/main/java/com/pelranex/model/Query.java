/*
 * Serializable read-only query contract: paging by starting index and maximum items, a total-count
 * flag, sort orders, a filter whose conditions are joined by one binary operator, and distinct and
 * hierarchy-depth settings.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface Query extends Serializable {

    boolean includeTotalCount();

    int startingIndex();

    int maximumItems();

    List<QuerySorting> sortings();

    QueryFilter filter();

    boolean distinctResults();

    int hierarchyDepth();

    interface QuerySorting {

        String direction();

        String propertyName();
    }

    interface QueryFilter {

        String binaryOperator();

        List<QueryFilterCondition> filters();

        /**
         * Each condition names a member, an operator and a string value, plus a not flag.
         */
        interface QueryFilterCondition {

            String member();

            boolean not();

            String operator();

            String value();
        }
    }
}
