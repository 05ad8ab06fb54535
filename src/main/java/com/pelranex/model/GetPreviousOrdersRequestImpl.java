/*
 * Defines the mutable request model for listing previous orders: an order-status list, a
 * fulfillment location id, an optional created-date range, a query and a scoped id, plus a nested
 * date-range model with start and end strings. Values come in through setters or through a Builder
 * that writes straight into one wrapped instance. copyFrom and the copy constructors build
 * independent copies of the list and the nested objects, so a copy can be changed without touching
 * its source. Equality and hashing compare every field through the accessors, and null fields
 * count as equal to each other.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("unused")
public class GetPreviousOrdersRequestImpl implements GetPreviousOrdersRequest, SCRATCHMutableCopyable<GetPreviousOrdersRequest> {
    /**
     * Setters and the Builder store whatever list reference they are given, so a caller that
     * changes its list afterwards also changes this request; only copyFrom makes a fresh list.
     */
    List<String> orderStatus;
    String fulfillmentLocationId;
    CreatedDateRange createdDateRange;
    Query query;
    String scopedId;

    @SuppressWarnings("unused")
    public GetPreviousOrdersRequestImpl() {
    }

    /**
     * Runs the empty constructor first and then copyFrom, so the new object takes nothing by
     * reference except the String fields, which are immutable.
     */
    public GetPreviousOrdersRequestImpl(GetPreviousOrdersRequest other) {
        this();
        copyFrom(other);
    }

    @Override
    public List<String> orderStatus() {
        return this.orderStatus;

    }

    @Override
    public String fulfillmentLocationId() {
        return this.fulfillmentLocationId;

    }

    @Override
    public CreatedDateRange createdDateRange() {
        return this.createdDateRange;

    }

    @Override
    public Query query() {
        return this.query;

    }

    @Override
    public String scopedId() {
        return this.scopedId;

    }

    public void setOrderStatus(List<String> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setFulfillmentLocationId(String fulfillmentLocationId) {
        this.fulfillmentLocationId = fulfillmentLocationId;
    }

    public void setCreatedDateRange(CreatedDateRange createdDateRange) {
        this.createdDateRange = createdDateRange;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setScopedId(String scopedId) {
        this.scopedId = scopedId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching on the exact runtime class means another implementation of
        // GetPreviousOrdersRequest with the same values is never equal to this one, even though
        // the cast below is to the interface.
        if (o == null || getClass() != o.getClass()) return false;

        GetPreviousOrdersRequest that = (GetPreviousOrdersRequest) o;

        // Each field test follows the same null-aware pattern: two nulls match, and a null against
        // a non-null value ends the comparison with false.
        if (orderStatus() != null ? !orderStatus().equals(that.orderStatus()) : that.orderStatus() != null)
            return false;
        if (fulfillmentLocationId() != null ? !fulfillmentLocationId().equals(that.fulfillmentLocationId()) : that.fulfillmentLocationId() != null)
            return false;
        if (createdDateRange() != null ? !createdDateRange().equals(that.createdDateRange()) : that.createdDateRange() != null)
            return false;
        if (query() != null ? !query().equals(that.query()) : that.query() != null)
            return false;
        return !(scopedId() != null ? !scopedId().equals(that.scopedId()) : that.scopedId() != null);

    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, and a null field adds 0;
        // for example, if every field is null except scopedId "a", the result is 31*0 + 97 = 97.
        int result = orderStatus() != null ? orderStatus().hashCode() : 0;
        result = 31 * result + (fulfillmentLocationId() != null ? fulfillmentLocationId().hashCode() : 0);
        result = 31 * result + (createdDateRange() != null ? createdDateRange().hashCode() : 0);
        result = 31 * result + (query() != null ? query().hashCode() : 0);
        result = 31 * result + (scopedId() != null ? scopedId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetPreviousOrdersRequest{" +
                "orderStatus=" + orderStatus +
                ", fulfillmentLocationId=" + fulfillmentLocationId +
                ", createdDateRange=" + createdDateRange +
                ", query=" + query +
                ", scopedId=" + scopedId +
                '}';
    }

    @Nonnull
    public GetPreviousOrdersRequest validateNonnull() {
        // No field of this model is checked, so the list stays empty and the method always returns
        // this without throwing.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public GetPreviousOrdersRequestImpl newCopy() {
        return new GetPreviousOrdersRequestImpl(this);
    }

    /**
     * Returns null for null input and a new empty list for an empty one; the copy holds the same
     * String elements, which is enough because Strings cannot change.
     */
    private List<String> deepCopyStringList(List<String> stringList) {
        if (stringList == null) {
            return null;
        }

        List<String> list = new ArrayList<>();

        for (String element : stringList) {
            list.add(element);
        }

        return list;
    }

    @Override
    public void copyFrom(@Nonnull GetPreviousOrdersRequest other) {
        // Replaces all five fields, so any value already set on this object is lost, including
        // fields that are null in other.
        orderStatus = deepCopyStringList(other.orderStatus());
        fulfillmentLocationId = other.fulfillmentLocationId();
        // The nested objects are rebuilt through their Impl copy constructors rather than shared,
        // so editing the copy's date range leaves the source's range unchanged.
        createdDateRange = other.createdDateRange() == null ? null : new CreatedDateRangeImpl(other.createdDateRange());
        query = other.query() == null ? null : new QueryImpl(other.query());
        scopedId = other.scopedId();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetPreviousOrdersRequest base) {
        return new Builder(base);
    }

    /**
     * Sets no defaults and returns the same object, so build() does nothing beyond handing back
     * the wrapped instance.
     */
    public GetPreviousOrdersRequestImpl applyDefaults() {

        return this;
    }

    /**
     * Every setter call writes straight into one instance, and build() returns that same object;
     * calling a setter after build() therefore changes the object already returned.
     */
    public static class Builder {
        @Nonnull
        private final GetPreviousOrdersRequestImpl instance;

        public Builder() {
            instance = new GetPreviousOrdersRequestImpl();
        }

        public Builder(@Nonnull GetPreviousOrdersRequest base) {
            instance = new GetPreviousOrdersRequestImpl(base);
        }

        public Builder orderStatus(List<String> orderStatus) {
            instance.setOrderStatus(orderStatus);
            return this;
        }

        /**
         * Builds a fresh list on each call instead of appending in place, so a list passed earlier
         * to orderStatus() is never changed; for example, with ["A"] set, adding "B" stores a new
         * ["A","B"] and the caller's ["A"] stays as it was.
         */
        public Builder addOrderStatusElement(@Nonnull String element) {
            final List<String> newList = new ArrayList<>();
            if (instance.orderStatus() != null) {
                newList.addAll(instance.orderStatus());
            }
            newList.add(element);
            instance.setOrderStatus(newList);
            return this;
        }

        public Builder fulfillmentLocationId(String fulfillmentLocationId) {
            instance.setFulfillmentLocationId(fulfillmentLocationId);
            return this;
        }

        public Builder createdDateRange(CreatedDateRange createdDateRange) {
            instance.setCreatedDateRange(createdDateRange);
            return this;
        }

        public Builder query(Query query) {
            instance.setQuery(query);
            return this;
        }

        public Builder scopedId(String scopedId) {
            instance.setScopedId(scopedId);
            return this;
        }

        @Nonnull
        public GetPreviousOrdersRequestImpl build() {
            // Calling build() twice returns the same instance both times, not two separate
            // objects.
            return instance.applyDefaults();
        }
    }

    /**
     * Holds the start and end of the created-date range as plain strings; the code does no parsing
     * or ordering check, so any text or null is accepted.
     */
    public static class CreatedDateRangeImpl implements CreatedDateRange, SCRATCHMutableCopyable<CreatedDateRange> {
        String start;
        String end;

        @SuppressWarnings("unused")
        public CreatedDateRangeImpl() {
        }

        public CreatedDateRangeImpl(CreatedDateRange other) {
            this();
            copyFrom(other);
        }

        @Override
        public String start() {
            return this.start;

        }

        @Override
        public String end() {
            return this.end;

        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CreatedDateRange that = (CreatedDateRange) o;

            // Same null-aware comparison as the outer class, and here too only exactly the same
            // class can be equal.
            if (start() != null ? !start().equals(that.start()) : that.start() != null)
                return false;
            return !(end() != null ? !end().equals(that.end()) : that.end() != null);

        }

        @Override
        public int hashCode() {
            // With start null and end "a", the hash is 31*0 + 97 = 97; swapping them gives 97*31 +
            // 0 = 3007, so field order affects the result.
            int result = start() != null ? start().hashCode() : 0;
            result = 31 * result + (end() != null ? end().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "CreatedDateRange{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }

        @Nonnull
        public CreatedDateRange validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public CreatedDateRangeImpl newCopy() {
            return new CreatedDateRangeImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull CreatedDateRange other) {
            // Both fields are Strings, so copying the references is enough to keep the two objects
            // independent.
            start = other.start();
            end = other.end();
        }


        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull CreatedDateRange base) {
            return new Builder(base);
        }

        public CreatedDateRangeImpl applyDefaults() {

            return this;
        }

        /**
         * Works like the outer Builder: a single wrapped instance is changed in place and returned
         * by build().
         */
        public static class Builder {
            @Nonnull
            private final CreatedDateRangeImpl instance;

            public Builder() {
                instance = new CreatedDateRangeImpl();
            }

            public Builder(@Nonnull CreatedDateRange base) {
                instance = new CreatedDateRangeImpl(base);
            }

            public Builder start(String start) {
                instance.setStart(start);
                return this;
            }

            public Builder end(String end) {
                instance.setEnd(end);
                return this;
            }

            @Nonnull
            public CreatedDateRangeImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
