/*
 * Null-tolerant emptiness checks for SCRATCHJsonArray; isNotEmpty is the exact negation, so it is
 * true only for a non-null array with size above zero.
 */
package com.dralanor.scratch.core;

import com.dralanor.scratch.core.json.SCRATCHJsonArray;

import javax.annotation.Nullable;

public class SCRATCHJsonArrayUtils {
    public static boolean isNullOrEmpty(@Nullable SCRATCHJsonArray jsonArray) {
        return (jsonArray == null) || (jsonArray.size() == 0);
    }

    public static boolean isNotEmpty(@Nullable SCRATCHJsonArray jsonArray) {
        return !isNullOrEmpty(jsonArray);
    }
}
