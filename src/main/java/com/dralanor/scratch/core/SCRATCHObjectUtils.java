/*
 * Null-tolerant equality: identical references, including two nulls, are equal; otherwise it
 * defers to obj1.equals.
 */
package com.dralanor.scratch.core;

public class SCRATCHObjectUtils {

    public static boolean nullSafeObjectEquals(Object obj1, Object obj2) {
        if (obj1 == obj2) {
            return true;
        }

        if (obj1 == null) {
            return false;
        }

        return obj1.equals(obj2);
    }

}
