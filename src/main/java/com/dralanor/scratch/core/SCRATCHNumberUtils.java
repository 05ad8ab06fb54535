/*
 * Clamps numbers into bounds using Math.max and Math.min, offering the same three operations for
 * float, double, long and int.
 */
package com.dralanor.scratch.core;

public class SCRATCHNumberUtils {

    private SCRATCHNumberUtils() {
    }

    public static float coerceAtLeast(float value, float minimumValue) {
        return Math.max(value, minimumValue);
    }

    public static float coerceAtMost(float value, float maximumValue) {
        return Math.min(value, maximumValue);
    }

    /**
     * Raises value to the minimum first, then caps it at the maximum. Example: (15, 0, 10) gives
     * max 15, then min 10. When minimumValue exceeds maximumValue, the maximum wins: (5, 10, 0)
     * gives 10, then 0.
     */
    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        return Math.min(Math.max(value, minimumValue), maximumValue);
    }

    public static double coerceAtLeast(double value, double minimumValue) {
        return Math.max(value, minimumValue);
    }

    public static double coerceAtMost(double value, double maximumValue) {
        return Math.min(value, maximumValue);
    }

    /**
     * For double, as for float, a NaN value or bound yields NaN, because Math.max and Math.min
     * return NaN for any NaN input.
     */
    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        return Math.min(Math.max(value, minimumValue), maximumValue);
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return Math.max(value, minimumValue);
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return Math.min(value, maximumValue);
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return Math.min(Math.max(value, minimumValue), maximumValue);
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return Math.max(value, minimumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return Math.min(value, maximumValue);
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return Math.min(Math.max(value, minimumValue), maximumValue);
    }

}
