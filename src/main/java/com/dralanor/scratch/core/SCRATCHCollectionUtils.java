/*
 * Static helpers for lists, sets and maps that accept null or empty input: emptiness tests,
 * null-safe add, iterate and wrap operations, widening copies to a supertype, and sizing of hash
 * collections so they avoid rehashing. Several Collection-typed overloads check the runtime type,
 * sending Set instances to the Set overload and everything else, null included, to the List
 * overload. Each method returns either the same instance passed in or a new copy, as noted where
 * it matters.
 */
package com.dralanor.scratch.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHCollectionUtils {
    private SCRATCHCollectionUtils() {

    }

    /**
     * An empty list fails inside List.get(0); use firstOrNull when the list may be empty or null.
     */
    public static <E> E first(List<E> list) {
        return list.get(0);
    }

    public static <E> E last(List<E> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Returns null for a null or empty list and also when the first element itself is null.
     */
    @Nullable
    public static <E> E firstOrNull(@Nullable List<E> list) {
        return isNotEmpty(list) ? first(list) : null;
    }

    @Nullable
    public static <E> E lastOrNull(@Nullable List<E> list) {
        return isNotEmpty(list) ? last(list) : null;
    }

    public static boolean isNullOrEmpty(@Nullable Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable List list) {
        return isNullOrEmpty((Collection) list);
    }

    public static boolean isNullOrEmpty(@Nullable Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable List list) {
        return isNotEmpty((Collection) list);
    }

    public static boolean isNotEmpty(@Nullable Map map) {
        return map != null && !map.isEmpty();
    }

    /**
     * A non-null argument that is neither a Set nor a List fails the List cast with a
     * ClassCastException. Every overload returns a new copy, so later changes to either collection
     * are not shared.
     */
    @SuppressWarnings({"unchecked"})
    public static <ST, T extends ST> Collection<ST> castToSuperType(final Collection<T> collection) {
        if (collection instanceof Set) {
            return castToSuperType((Set<T>) collection);
        } else {
            return castToSuperType((List<T>) collection);
        }
    }

    public static <ST, T extends ST> List<ST> castToSuperType(final List<T> list) {
        return new ArrayList<ST>(list);
    }

    public static <ST, T extends ST> Set<ST> castToSuperType(final Set<T> set) {
        return new HashSet<ST>(set);
    }

    public static <SK, K extends SK, ST, T extends ST> Map<SK, ST> castToSuperType(final Map<K, T> map) {
        return new HashMap<SK, ST>(map);
    }

    /**
     * The Class argument is ignored; the call behaves exactly like the one-argument overload.
     */
    @Deprecated
    public static <ST, T extends ST> List<ST> castToSuperType(final List<T> list, Class<ST> type) {
        return castToSuperType(list);
    }

    public static boolean containsNullItems(final Collection collection) {
        for (final Object item : collection) {
            if (item == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the values; a null key does not count.
     */
    public static boolean containsNullItems(final Map map) {
        for (final Object item : map.values()) {
            if (item == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 for null, so callers need not tell null apart from empty.
     */
    public static int safeItemCount(@Nullable final Collection collection) {
        return collection != null ? collection.size() : 0;
    }

    public static int safeItemCount(@Nullable final Map map) {
        return map != null ? map.size() : 0;
    }

    /**
     * Uses the same runtime check as castToSuperType: a target that is neither a Set nor a List
     * fails the cast. A null itemsToAdd leaves the target untouched.
     */
    @SuppressWarnings("unchecked")
    public static <E> void safeAddAll(final Collection<E> collection, @Nullable final Collection<? extends E> itemsToAdd) {
        if (collection instanceof Set) {
            safeAddAll((Set<E>) collection, itemsToAdd);
        } else {
            safeAddAll((List<E>) collection, itemsToAdd);
        }
    }

    public static <E> void safeAddAll(final List<E> list, @Nullable final Collection<? extends E> itemsToAdd) {
        if (itemsToAdd != null) {
            list.addAll(itemsToAdd);
        }
    }

    public static <E> void safeAddAll(final Set<E> set, @Nullable final Collection<? extends E> itemsToAdd) {
        if (itemsToAdd != null) {
            set.addAll(itemsToAdd);
        }
    }

    /**
     * A null source map is ignored; for keys present in both maps, the values from itemsToAdd
     * replace the existing ones.
     */
    public static <K, V> void safePutAll(final Map<K, V> map, @Nullable final Map<? extends K, ? extends V> itemsToAdd) {
        if (itemsToAdd != null) {
            map.putAll(itemsToAdd);
        }
    }

    /**
     * Returns the argument itself when it is non-null, not a copy, so iteration sees the live
     * collection.
     */
    public static <T> Iterable<T> safeIterable(@Nullable final Iterable<T> iterable) {
        if (iterable == null) {
            return Collections.emptyList();
        } else {
            return iterable;
        }
    }

    public static <T> Iterable<T> safeIterable(@Nullable final List<T> iterable) {
        return safeIterable((Iterable<T>) iterable);
    }

    /**
     * A null argument takes the List branch and comes back as an empty list. The empty results
     * from Collections are immutable, so callers cannot add to them.
     */
    @SuppressWarnings("unchecked")
    public static <E> Collection<E> nullSafe(@Nullable Collection<E> collection) {
        if (collection instanceof Set) {
            return nullSafe((Set) collection);
        } else {
            return nullSafe((List<E>) collection);
        }
    }

    public static <E> List<E> nullSafe(@Nullable List<E> list) {
        if (list == null) {
            return Collections.emptyList();
        } else {
            return list;
        }
    }

    public static <E> Set<E> nullSafe(@Nullable Set<E> set) {
        if (set == null) {
            return Collections.emptySet();
        } else {
            return set;
        }
    }

    public static <K, V> Map<K, V> nullSafe(@Nullable Map<K, V> map) {
        if (map == null) {
            return Collections.emptyMap();
        } else {
            return map;
        }
    }

    @Deprecated
    public static <E> List<E> nullSafeList(@Nullable List<E> list) {
        return nullSafe(list);
    }

    @Deprecated
    public static <E> Set<E> nullSafeSet(@Nullable Set<E> set) {
        return nullSafe(set);
    }

    @Deprecated
    public static <K, V> Map<K, V> nullSafeMap(@Nullable Map<K, V> map) {
        return nullSafe(map);
    }

    /**
     * Throws IllegalStateException for zero items or for two or more, reporting the actual count.
     */
    public static <E> E singleItemInList(List<E> list) {
        if (list.size() != 1) {
            throw new IllegalStateException("The list does not contains exactly one (1) item. Current item count: " + list.size());
        }

        return list.get(0);
    }

    /**
     * Divides by HashMap's default load factor 0.75 and adds one. For example, 12 elements give
     * (int)(12/0.75)+1 = 17, and the resize threshold is at least 17*0.75 = 12.75, so inserting 12
     * elements does not trigger a resize.
     */
    public static int calculateMapInitialCapacity(final int elementCount) {
        // This will make the map big enough so that elements won't need resize.
        return (int) (elementCount / 0.75) + 1;
    }

    /**
     * The argument is an expected element count, not a raw table size.
     */
    public static <E> HashSet<E> newHashSetForCapacity(int capacity) {
        return new HashSet<E>(calculateMapInitialCapacity(capacity));
    }

    public static <K, V> HashMap<K, V> newHashMapForCapacity(int capacity) {
        return new HashMap<K, V>(calculateMapInitialCapacity(capacity));
    }

    @Deprecated
    public static <E> Set<E> newSetForCapacity(int capacity) {
        return newHashSetForCapacity(capacity);
    }

    @Deprecated
    public static <K, V> Map<K, V> newMapForCapacity(int capacity) {
        return newHashMapForCapacity(capacity);
    }

    /**
     * Builds a new list that keeps the order of the non-null elements and wraps it as
     * unmodifiable; an empty or all-null input gives an empty unmodifiable list.
     */
    public static <E extends Object> List<E> createListWithoutNullElements(@Nonnull List<E> input) {
        final List<E> resultingList = new ArrayList<E>();

        for (E item : input) {
            if (item != null) {
                resultingList.add(item);
            }
        }

        return Collections.unmodifiableList(resultingList);
    }
}
