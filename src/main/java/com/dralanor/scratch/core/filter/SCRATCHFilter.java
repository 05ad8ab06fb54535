/*
 * Single-method predicate that each filter shown here implements; it returns `true` when a value
 * passes.
 */
package com.dralanor.scratch.core.filter;

public interface SCRATCHFilter<T> {
    boolean passesFilter(T value);
}
