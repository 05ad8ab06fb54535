/*
 * Converts between key types and their string keys one at a time, as lists, and as a single
 * comma-joined string, with lookups done by a linear scan or through a map built from the supplied
 * values array.
 */
package com.dralanor.scratch.core.entity;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

public class SCRATCHKeyTypeMapper {

    private static final String STRING_ITEM_SEPARATOR = ",";

    //region SCRATCHKeyType
    private static <T extends SCRATCHKeyType> T fromKey(String key, T[] values) {
        // The first value whose key matches, ignoring case, wins; no match, or a null key, returns
        // null.
        for (T value : values) {
            if (value.getKey().equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }

    public static <T extends SCRATCHKeyType> T fromKey(String key, T[] values, T defaultValue) {
        SCRATCHKeyType value = fromKey(key, values);
        return value != null ? (T) value : defaultValue;
    }

    /**
     * Unknown keys add null, so the result always has the same size and order as keys.
     */
    public static <T extends SCRATCHKeyType> List<T> fromKeys(@Nonnull List<String> keys, T[] values) {
        List<T> result = new ArrayList<>(keys.size());
        for (String key : keys) {
            result.add(fromKey(key, values));
        }
        return result;
    }

    public static <T extends SCRATCHKeyType> List<String> getKeys(@Nonnull List<T> keyTypes) {
        List<String> result = new ArrayList<>(keyTypes.size());
        for (T value : keyTypes) {
            result.add(value.getKey());
        }
        return result;
    }

    /**
     * Compares enum values by identity and returns null when no entry in values carries this
     * value.
     */
    public static <T extends Enum> String toKey(T value, SCRATCHKeyTypeWithValue<T>[] values) {
        for (SCRATCHKeyTypeWithValue<T> keyType : values) {
            if (keyType.getValue() == value) {
                return keyType.getKey();
            }
        }
        return null;
    }
    //endregion

    /*
        region String
        Translates to and from string
     */

    public static <T extends SCRATCHKeyType> String convertToString(Collection<T> input) {
        // Joins the keys with commas and no spaces, e.g. keys A and B give "A,B"; an empty
        // collection gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (T inputValue : input) {
            if (builder.length() > 0) {
                builder.append(STRING_ITEM_SEPARATOR);
            }
            builder.append(inputValue.getKey());
        }
        return builder.toString();
    }

    public static <T extends SCRATCHKeyType> List<T> convertFromString(String input, T[] allValues) {
        ArrayList<T> result = new ArrayList<>();
        if (input != null) {
            // Unlike fromKey, this lookup is case-sensitive; when two values share a key, the
            // later one in allValues wins.
            Map<String, SCRATCHKeyType> availableValuesMap = new HashMap<>();
            for (SCRATCHKeyType value : allValues) {
                availableValuesMap.put(value.getKey(), value);
            }
            String[] parts = splitString(input);
            result.ensureCapacity(parts.length);
            // Unknown parts are dropped silently, so "A,X,B" with keys A and B yields [A, B]; a
            // null input yields an empty list.
            for (String part : parts) {
                T value = (T) availableValuesMap.get(part);
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /**
     * Converts the input string into the equivalent Set of String.
     */
    public static Set<String> keySetFromString(String input) {
        // Duplicates collapse, e.g. "a,b,a" gives {a, b}; null or empty input gives an empty set.
        Set<String> result = new HashSet<>();
        if (!SCRATCHStringUtils.isNullOrEmpty(input)) {
            result.addAll(Arrays.asList(splitString(input)));
        }
        return result;
    }

    private static String[] splitString(String input) {
        // String.split treats the separator as a regex and drops trailing empty parts, so "a,b,"
        // yields two parts.
        return input.split(STRING_ITEM_SEPARATOR);
    }

    // endregion
}
