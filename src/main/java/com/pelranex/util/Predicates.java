/*
 * Builds predicates that compare elements with a fixed value through Objects.equals; a null value
 * matches only null elements, and notEq negates eq.
 */
package com.pelranex.util;

import com.annimon.stream.Objects;
import com.annimon.stream.function.Predicate;

import javax.annotation.Nullable;

public class Predicates {
    public static <T> Predicate<T> eq(@Nullable final T obj) {
        return compared -> Objects.equals(obj, compared);
    }

    public static <T> Predicate<T> notEq(@Nullable final T obj) {
        return compared -> !Objects.equals(obj, compared);
    }
}
