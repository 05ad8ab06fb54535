/*
 * Holds a mutable query description (flags, ints, a filter of conditions joined by an operator
 * string, and a list of sort entries), with nested mutable types for the sort entries, the filter
 * and its conditions. Each type pairs plain fields and setters with value-style equals and
 * hashCode, a copy constructor that routes through copyFrom, and a Builder that fills one held
 * instance and hands it back from build. Copying is deep: QueryImpl.copyFrom rebuilds the filter
 * and every sort entry, and QueryFilterImpl.copyFrom rebuilds every condition. Setters and builder
 * methods, by contrast, store the given objects and lists by reference.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class QueryImpl
    implements Query, SCRATCHMutableCopyable<Query> {
  boolean distinctResults;

  int hierarchyDepth;

  boolean includeTotalCount;

  int maximumItems;

  int startingIndex;

  /**
   * Stored by reference when set through setFilter or the builder; only copyFrom replaces it with
   * a freshly built QueryFilterImpl.
   */
  QueryFilter filter;

  /**
   * May be null, and null is not equal to an empty list in equals, so "no sortings" and "zero
   * sortings" are distinct states.
   */
  List<QuerySorting> sortings;

  /**
   * Runs the no-arg constructor and then copyFrom, so the new query shares no filter, list or sort
   * entry objects with model; a null model throws NullPointerException at its first accessor call.
   */
  public QueryImpl(Query model) {
    this();
    copyFrom(model);
  }

  public QueryImpl() {
  }

  @Override
  public boolean distinctResults() {
    return distinctResults;
  }

  @Override
  public int hierarchyDepth() {
    return hierarchyDepth;
  }

  @Override
  public boolean includeTotalCount() {
    return includeTotalCount;
  }

  @Override
  public int maximumItems() {
    return maximumItems;
  }

  @Override
  public int startingIndex() {
    return startingIndex;
  }

  @Override
  public QueryFilter filter() {
    return filter;
  }

  @Override
  public List<QuerySorting> sortings() {
    // Returns the internal list itself, so a caller that changes it changes this query's equals
    // and hashCode results too.
    return sortings;
  }

  public void setDistinctResults(boolean distinctResults) {
    this.distinctResults = distinctResults;
  }

  public void setHierarchyDepth(int hierarchyDepth) {
    this.hierarchyDepth = hierarchyDepth;
  }

  public void setIncludeTotalCount(boolean includeTotalCount) {
    this.includeTotalCount = includeTotalCount;
  }

  public void setMaximumItems(int maximumItems) {
    this.maximumItems = maximumItems;
  }

  public void setStartingIndex(int startingIndex) {
    this.startingIndex = startingIndex;
  }

  public void setFilter(QueryFilter filter) {
    this.filter = filter;
  }

  /**
   * Keeps the caller's list without copying; later changes to that list show through this query.
   */
  public void setSortings(List<QuerySorting> sortings) {
    this.sortings = sortings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so only another exact QueryImpl can be equal; a
    // different Query implementation with identical values returns false.
    if (o == null || getClass() != o.getClass()) return false;

    Query that = (Query)o;

    if (distinctResults() != that.distinctResults()) return false;

    if (hierarchyDepth() != that.hierarchyDepth()) return false;

    if (includeTotalCount() != that.includeTotalCount()) return false;

    if (maximumItems() != that.maximumItems()) return false;

    if (startingIndex() != that.startingIndex()) return false;

    // Null-safe comparison: two null filters match, a null and a non-null filter do not, and
    // otherwise the filter's own equals decides.
    if (filter() != null ? !filter().equals(that.filter()) : that.filter() != null) return false;

    // When this list is non-null, List.equals compares element by element in order; a null list
    // against an empty one returns false through the second branch.
    if (sortings() != null ? !sortings().equals(that.sortings()) : that.sortings() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Booleans fold in as 1 or 0, and every field that equals compares is mixed in with multiplier
    // 31, so equal queries produce equal hashes.
    int result = distinctResults() ? 1 : 0;

    // For example, with distinctResults true and hierarchyDepth 2, result becomes 31 * 1 + 2 = 33.
    result = 31 * result + hierarchyDepth();

    // Continuing the example, includeTotalCount false gives 31 * 33 + 0 = 1023.
    result = 31 * result + (includeTotalCount() ? 1 : 0);

    result = 31 * result + maximumItems();

    result = 31 * result + startingIndex();

    // A null filter contributes 0, matching equals treating two null filters as equal.
    result = 31 * result + (filter() != null ? filter().hashCode() : 0);

    result = 31 * result + (sortings() != null ? sortings().hashCode() : 0);

    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints null fields as "null"; filter and sortings render through their
    // own toString, so nested values appear inline.
    return "Query{" +
        "distinctResults=" + distinctResults + ", " +
        "hierarchyDepth=" + hierarchyDepth + ", " +
        "includeTotalCount=" + includeTotalCount + ", " +
        "maximumItems=" + maximumItems + ", " +
        "startingIndex=" + startingIndex + ", " +
        "filter=" + filter + ", " +
        "sortings=" + sortings +
        "}";
  }

  @Nonnull
  public Query validateNonnull() {
    List<String> nonnullFieldsErrors = new ArrayList<>(0);
    if (!nonnullFieldsErrors.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrors, ", "));
    }

    return this;
  }

  @Override
  @Nonnull
  public QueryImpl newCopy() {
    // Delegates to the copy constructor, giving a deep copy typed as QueryImpl.
    return new QueryImpl(this);
  }

  private List<QuerySorting> deepCopySortings(List<QuerySorting> original) {
    // A null input stays null, preserving the distinction from an empty list.
    if (original == null) return null;
    // The result is always a new ArrayList, whatever list type the original was.
    List<QuerySorting> copy = new ArrayList<>();
    for (QuerySorting e : original) {
      // Null elements stay null at the same position; others are rebuilt through the
      // QuerySortingImpl copy constructor. Example: [s1, null] becomes [fresh copy of s1, null],
      // size 2.
      copy.add(e == null ? null : new QuerySortingImpl(e));
    }
    return copy;
  }

  @Override
  public void copyFrom(@Nonnull Query model) {
    // Primitive fields are copied by value.
    this.distinctResults = model.distinctResults();
    this.hierarchyDepth = model.hierarchyDepth();
    this.includeTotalCount = model.includeTotalCount();
    this.maximumItems = model.maximumItems();
    this.startingIndex = model.startingIndex();
    // The filter is rebuilt as a QueryFilterImpl, whose own copyFrom rebuilds each condition, so
    // nothing in model's filter is shared.
    this.filter = model.filter() == null ? null : new QueryFilterImpl(model.filter());
    this.sortings = deepCopySortings(model.sortings());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull Query copyFrom) {
    return new Builder(copyFrom);
  }

  /**
   * Returns the same object unchanged; every build call returns whatever this gives back.
   */
  public QueryImpl applyDefaults() {
    return this;
  }

  /**
   * Creates one instance up front; each method writes into it and returns the builder so calls can
   * be chained.
   */
  public static class Builder {
    private final QueryImpl instance;

    public Builder() {
      instance = new QueryImpl();
    }

    /**
     * Starts from a deep copy, so builder calls never reach the source query.
     */
    public Builder(@Nonnull Query copyFrom) {
      instance = new QueryImpl(copyFrom);
    }

    public Builder distinctResults(boolean distinctResults) {
      instance.setDistinctResults(distinctResults);
      return this;
    }

    public Builder hierarchyDepth(int hierarchyDepth) {
      instance.setHierarchyDepth(hierarchyDepth);
      return this;
    }

    public Builder includeTotalCount(boolean includeTotalCount) {
      instance.setIncludeTotalCount(includeTotalCount);
      return this;
    }

    public Builder maximumItems(int maximumItems) {
      instance.setMaximumItems(maximumItems);
      return this;
    }

    public Builder startingIndex(int startingIndex) {
      instance.setStartingIndex(startingIndex);
      return this;
    }

    public Builder filter(QueryFilter filter) {
      instance.setFilter(filter);
      return this;
    }

    public Builder sortings(List<QuerySorting> sortings) {
      instance.setSortings(sortings);
      return this;
    }

    /**
     * Builds a new list on every call by copying the current entries and appending, so a list
     * passed earlier to sortings() is not changed. Example: with [a] set, adding b installs a new
     * [a, b] while the earlier [a] list keeps one entry; the entries themselves are shared, not
     * copied.
     */
    public Builder addSortingsElement(@Nonnull QuerySorting element) {
      List<QuerySorting> newList = new ArrayList<>();
      if (instance.sortings() != null) {
        newList.addAll(instance.sortings());
      }
      newList.add(element);
      instance.setSortings(newList);
      return this;
    }

    @Nonnull
    public QueryImpl build() {
      return instance.applyDefaults();
    }
  }

  /**
   * Sort entry with two nullable strings, a direction and a property name.
   */
  public static class QuerySortingImpl
      implements QuerySorting, SCRATCHMutableCopyable<QuerySorting> {
    String direction;

    String propertyName;

    public QuerySortingImpl(QuerySorting model) {
      this();
      copyFrom(model);
    }

    public QuerySortingImpl() {
    }

    @Override
    public String direction() {
      return direction;
    }

    @Override
    public String propertyName() {
      return propertyName;
    }

    public void setDirection(String direction) {
      this.direction = direction;
    }

    public void setPropertyName(String propertyName) {
      this.propertyName = propertyName;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // Same exact-class rule as QueryImpl.equals.
      if (o == null || getClass() != o.getClass()) return false;

      QuerySorting that = (QuerySorting)o;

      if (direction() != null ? !direction().equals(that.direction()) : that.direction() != null) return false;

      if (propertyName() != null ? !propertyName().equals(that.propertyName()) : that.propertyName() != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Example: with direction null the first term is 0, so the hash equals propertyName's hash,
      // since 31 * 0 + h = h.
      int result = direction() != null ? direction().hashCode() : 0;

      result = 31 * result + (propertyName() != null ? propertyName().hashCode() : 0);

      return result;
    }

    @Override
    public String toString() {
      return "QuerySorting{" +
          "direction=" + direction + ", " +
          "propertyName=" + propertyName +
          "}";
    }

    @Nonnull
    public QuerySorting validateNonnull() {
      List<String> nonnullFieldsErrors = new ArrayList<>(0);
      if (!nonnullFieldsErrors.isEmpty()) {
        throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrors, ", "));
      }

      return this;
    }

    @Override
    @Nonnull
    public QuerySortingImpl newCopy() {
      return new QuerySortingImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull QuerySorting model) {
      // Strings are immutable, so copying the two references yields a fully independent copy.
      this.direction = model.direction();
      this.propertyName = model.propertyName();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull QuerySorting copyFrom) {
      return new Builder(copyFrom);
    }

    public QuerySortingImpl applyDefaults() {
      return this;
    }

    public static class Builder {
      private final QuerySortingImpl instance;

      public Builder() {
        instance = new QuerySortingImpl();
      }

      /**
       * Starts from a copy of copyFrom, so builder calls leave the source untouched.
       */
      public Builder(@Nonnull QuerySorting copyFrom) {
        instance = new QuerySortingImpl(copyFrom);
      }

      public Builder direction(String direction) {
        instance.setDirection(direction);
        return this;
      }

      public Builder propertyName(String propertyName) {
        instance.setPropertyName(propertyName);
        return this;
      }

      @Nonnull
      public QuerySortingImpl build() {
        // Returns the held instance, not a copy, as in QueryImpl.Builder.
        return instance.applyDefaults();
      }
    }
  }

  /**
   * Filter made of an operator string and a list of conditions, both nullable.
   */
  public static class QueryFilterImpl
      implements QueryFilter, SCRATCHMutableCopyable<QueryFilter> {
    String binaryOperator;

    /**
     * Set by reference through setFilters or the builder; copyFrom installs a new list of rebuilt
     * conditions.
     */
    List<QueryFilterCondition> filters;

    public QueryFilterImpl(QueryFilter model) {
      this();
      copyFrom(model);
    }

    public QueryFilterImpl() {
    }

    @Override
    public String binaryOperator() {
      return binaryOperator;
    }

    @Override
    public List<QueryFilterCondition> filters() {
      // Returns the internal list, so caller changes affect equals and hashCode.
      return filters;
    }

    public void setBinaryOperator(String binaryOperator) {
      this.binaryOperator = binaryOperator;
    }

    public void setFilters(List<QueryFilterCondition> filters) {
      this.filters = filters;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      QueryFilter that = (QueryFilter)o;

      if (binaryOperator() != null ? !binaryOperator().equals(that.binaryOperator()) : that.binaryOperator() != null) return false;

      // A null list is not equal to an empty one; otherwise conditions are compared in order.
      if (filters() != null ? !filters().equals(that.filters()) : that.filters() != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = binaryOperator() != null ? binaryOperator().hashCode() : 0;

      // A null filters list contributes 0, so with both fields null the hash is 0.
      result = 31 * result + (filters() != null ? filters().hashCode() : 0);

      return result;
    }

    @Override
    public String toString() {
      return "QueryFilter{" +
          "binaryOperator=" + binaryOperator + ", " +
          "filters=" + filters +
          "}";
    }

    @Nonnull
    public QueryFilter validateNonnull() {
      List<String> nonnullFieldsErrors = new ArrayList<>(0);
      if (!nonnullFieldsErrors.isEmpty()) {
        throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrors, ", "));
      }

      return this;
    }

    @Override
    @Nonnull
    public QueryFilterImpl newCopy() {
      return new QueryFilterImpl(this);
    }

    private List<QueryFilterCondition> deepCopyFilterConditions(List<QueryFilterCondition> original) {
      if (original == null) return null;
      List<QueryFilterCondition> copy = new ArrayList<>();
      for (QueryFilterCondition e : original) {
        // Same rule as deepCopySortings: nulls stay in place and each other condition is rebuilt
        // through its copy constructor.
        copy.add(e == null ? null : new QueryFilterConditionImpl(e));
      }
      return copy;
    }

    @Override
    public void copyFrom(@Nonnull QueryFilter model) {
      this.binaryOperator = model.binaryOperator();
      // Only the condition list needs rebuilding; the operator is an immutable string.
      this.filters = deepCopyFilterConditions(model.filters());
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull QueryFilter copyFrom) {
      return new Builder(copyFrom);
    }

    public QueryFilterImpl applyDefaults() {
      return this;
    }

    /**
     * Single condition holding member, value and operator strings plus a not flag.
     */
    public static class QueryFilterConditionImpl
        implements QueryFilterCondition,
            SCRATCHMutableCopyable<QueryFilterCondition> {
      String member;

      String value;

      boolean not;

      String operator;

      public QueryFilterConditionImpl(QueryFilterCondition model) {
        this();
        copyFrom(model);
      }

      public QueryFilterConditionImpl() {
      }

      @Override
      public String member() {
        return member;
      }

      @Override
      public String value() {
        return value;
      }

      @Override
      public boolean not() {
        return not;
      }

      @Override
      public String operator() {
        return operator;
      }

      public void setMember(String member) {
        this.member = member;
      }

      public void setValue(String value) {
        this.value = value;
      }

      public void setNot(boolean not) {
        this.not = not;
      }

      public void setOperator(String operator) {
        this.operator = operator;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QueryFilterCondition that = (QueryFilterCondition)o;

        if (member() != null ? !member().equals(that.member()) : that.member() != null) return false;

        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;

        // The flag is compared between the string checks in the same field order that hashCode
        // uses.
        if (not() != that.not()) return false;

        if (operator() != null ? !operator().equals(that.operator()) : that.operator() != null) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int result = member() != null ? member().hashCode() : 0;

        result = 31 * result + (value() != null ? value().hashCode() : 0);

        // Example: member and value null give 0 so far; not true makes it 31 * 0 + 1 = 1, and a
        // null operator then gives 31 * 1 + 0 = 31.
        result = 31 * result + (not() ? 1 : 0);

        result = 31 * result + (operator() != null ? operator().hashCode() : 0);

        return result;
      }

      @Override
      public String toString() {
        return "QueryFilterCondition{" +
            "member=" + member + ", " +
            "value=" + value + ", " +
            "not=" + not + ", " +
            "operator=" + operator +
            "}";
      }

      @Nonnull
      public QueryFilterCondition validateNonnull() {
        List<String> nonnullFieldsErrors = new ArrayList<>(0);
        if (!nonnullFieldsErrors.isEmpty()) {
          throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrors, ", "));
        }

        return this;
      }

      @Override
      @Nonnull
      public QueryFilterConditionImpl newCopy() {
        return new QueryFilterConditionImpl(this);
      }

      @Override
      public void copyFrom(@Nonnull QueryFilterCondition model) {
        // All four fields are immutable strings or a primitive, so copying them makes the
        // condition independent of model.
        this.member = model.member();
        this.value = model.value();
        this.not = model.not();
        this.operator = model.operator();
      }

      @Nonnull
      public static Builder builder() {
        return new Builder();
      }

      @Nonnull
      public static Builder builder(@Nonnull QueryFilterCondition copyFrom) {
        return new Builder(copyFrom);
      }

      public QueryFilterConditionImpl applyDefaults() {
        return this;
      }

      public static class Builder {
        private final QueryFilterConditionImpl instance;

        public Builder() {
          instance = new QueryFilterConditionImpl();
        }

        public Builder(@Nonnull QueryFilterCondition copyFrom) {
          // Starts from a copy of copyFrom, so builder calls leave the source untouched.
          instance = new QueryFilterConditionImpl(copyFrom);
        }

        public Builder member(String member) {
          instance.setMember(member);
          return this;
        }

        public Builder value(String value) {
          instance.setValue(value);
          return this;
        }

        public Builder not(boolean not) {
          instance.setNot(not);
          return this;
        }

        public Builder operator(String operator) {
          instance.setOperator(operator);
          return this;
        }

        @Nonnull
        public QueryFilterConditionImpl build() {
          // Returns the held instance itself, so later builder calls change the returned
          // condition.
          return instance.applyDefaults();
        }
      }
    }

    /**
     * Builder for a filter; its conditions are stored by reference, not copied.
     */
    public static class Builder {
      private final QueryFilterImpl instance;

      public Builder() {
        instance = new QueryFilterImpl();
      }

      public Builder(@Nonnull QueryFilter copyFrom) {
        instance = new QueryFilterImpl(copyFrom);
      }

      public Builder binaryOperator(String binaryOperator) {
        instance.setBinaryOperator(binaryOperator);
        return this;
      }

      public Builder filters(List<QueryFilterCondition> filters) {
        instance.setFilters(filters);
        return this;
      }

      /**
       * Same copy-then-append pattern as addSortingsElement: each call installs a new list, so a
       * list passed earlier to filters() keeps its original size.
       */
      public Builder addFiltersElement(@Nonnull QueryFilterCondition element) {
        List<QueryFilterCondition> newList = new ArrayList<>();
        if (instance.filters() != null) {
          newList.addAll(instance.filters());
        }
        newList.add(element);
        instance.setFilters(newList);
        return this;
      }

      @Nonnull
      public QueryFilterImpl build() {
        // Returns the held instance itself, not a copy.
        return instance.applyDefaults();
      }
    }
  }
}
