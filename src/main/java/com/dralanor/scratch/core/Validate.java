package com.dralanor.scratch.core;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Validate
 * <p>
 * Validate contains a collection of utility methods that helps perform arguments validation.
 */
@ParametersAreNonnullByDefault
public final class Validate {

    /**
     * Lets the application replace or wrap every exception thrown by this class before it is
     * thrown.
     */
    @ParametersAreNonnullByDefault
    public interface ExceptionPreprocessor {
        @Nonnull
        RuntimeException preprocessException(RuntimeException exception);
    }

    /**
     * Static and shared by every caller; by default exceptions are thrown as they are.
     */
    private static ExceptionPreprocessor exceptionPreprocessor = new NoExceptionPreprocessor();

    /**
     * Affects all later checks in every thread, since the field is static.
     */
    public static void setExceptionPreprocessor(ExceptionPreprocessor exceptionPreprocessor) {
        Validate.exceptionPreprocessor = exceptionPreprocessor;
    }

    private Validate() {
        // You should not instantiate this class!
    }

    /**
     * Assert an expression is true.
     *
     * @param expression   Boolean expression.
     * @param errorMessage Error message to display when expression is false.
     * @param arg          Argument to include in string error message.
     */
    public static void isTrue(boolean expression, String errorMessage, Object arg) {
        if (expression) {
            return;
        }

        // The argument is appended directly to the message with no separator, so the message
        // should end with its own spacing.
        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage + arg));
    }

    /**
     * Assert an expression is true.
     *
     * @param expression   Boolean expression.
     * @param errorMessage Error message to display when expression is false.
     * @param arg          Integer argument to include in string error message.
     */
    public static void isTrue(boolean expression, String errorMessage, long arg) {
        if (expression) {
            return;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage + arg));
    }

    /**
     * Assert an expression is true.
     *
     * @param expression   Boolean expression.
     * @param errorMessage Error message to display when expression is false.
     * @param arg          Double argument to include in string error message.
     */
    public static void isTrue(boolean expression, String errorMessage, double arg) {
        if (expression) {
            return;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage + arg));
    }

    /**
     * Assert an expression is true.
     *
     * @param expression   Boolean expression.
     * @param errorMessage Error message to display when expression is false.
     */
    public static void isTrue(boolean expression, String errorMessage) {
        if (expression) {
            return;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage));
    }

    /**
     * Assert an expression is true.
     *
     * @param expression Boolean expression.
     */
    public static void isTrue(boolean expression) {
        if (expression) {
            return;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException("The validated expression is false"));
    }

    /**
     * Assert that an object is not null.
     *
     * @param object       Assertion object to check.
     * @param errorMessage Error message to display when object is null.
     */
    public static <T> T notNull(@Nullable T object, String errorMessage) {
        if (object != null) {
            return object;
        }

        // Whatever the preprocessor returns is thrown, so it decides the final exception type.
        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage));
    }

    /**
     * Assert that an object is not null.
     *
     * @param object Assertion object to check.
     */
    public static <T> T notNull(@Nullable T object) {
        return notNull(object, "The validated object is null");
    }

    /**
     * Assert that an array is not empty and not null.
     *
     * @param array        Array to check.
     * @param errorMessage Error message to display when array is empty or null.
     */
    public static <T> T[] notEmpty(@Nullable T[] array, String errorMessage) {
        // Null and empty arrays fail with the same message.
        if ( array != null && array.length > 0) {
            return array;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage));
    }

    /**
     * Assert that an array is not empty and not null.
     *
     * @param array        Array to check.
     */
    public static <T> T[] notEmpty(@Nullable T[] array) {
        return notEmpty(array, "The validated array is empty");
    }

    /**
     * Assert that an Collection is not empty and not null.
     *
     * @param collection   Collection to check.
     * @param errorMessage Error message to display when collection is empty or null.
     */
    public static <T> Collection<T> notEmpty(@Nullable Collection<T> collection, String errorMessage) {
        if ( collection != null && collection.size() != 0) {
            return collection;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage));
    }

    /**
     * Assert that an Collection is not empty and not null.
     *
     * @param collection   Collection to check.
     */
    public static <T> Collection<T> notEmpty(@Nullable Collection<T> collection) {
        return notEmpty(collection, "The validated collection is empty");
    }

    /**
     * Assert that an map is not empty and not null.
     *
     * @param map        map to check.
     * @param errorMessage Error message to display when map is empty or null.
     */
    public static <K, V> Map<K, V> notEmpty(@Nullable Map<K, V> map, String errorMessage) {
        if ( map != null && map.size() != 0) {
            return map;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage));
    }

    /**
     * Assert that an map is not empty and not null.
     *
     * @param map        map to check.
     */
    public static <K, V> Map<K, V> notEmpty(@Nullable Map<K, V> map) {
        return notEmpty(map, "The validated map is empty");
    }

    /**
     * Assert that an String is not empty and not null.
     *
     * @param string   String to check.
     * @param errorMessage Error message to display when String is empty or null.
     */
    public static String notEmpty(@Nullable String string, String errorMessage) {
        if ( string != null && string.length() != 0) {
            return string;
        }

        throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(errorMessage));
    }

    /**
     * Assert that an String is not empty and not null.
     *
     * @param string   String to check.
     */
    public static String notEmpty(@Nullable String string) {
        return notEmpty(string, "The validated string is empty");
    }

    public static <T> T[] noNullElements(@Nullable T[] array, String message) {
        // A null array fails with the generic not-null message, not the message given here.
        notNull(array);
        int index = 0;
        for (T element : array) {
            if (element == null) {
                // The index is zero based: a null at the third element reports "at index: 2".
                throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(message + " at index: " + index));
            }
            index++;
        }
        return array;
    }

    public static <T> T[] noNullElements(@Nullable T[] array) {
        return noNullElements(array, "The validated array contains null element");
    }

    public static <T> Collection<T> noNullElements(@Nullable Collection<T> collection, String message) {
        // A null collection fails with the generic not-null message, not the message given here.
        notNull(collection);
        int index = 0;
        for (T element : collection) {
            if (element == null) {
                // The index follows the collection's own iteration order, which may not be stable
                // for unordered collections.
                throw exceptionPreprocessor.preprocessException(new IllegalArgumentException(message + " at index: " + index));
            }
            index++;
        }
        return collection;
    }

    public static <T> Collection<T> noNullElements(@Nullable Collection<T> collection) {
        return noNullElements(collection, "The validated collection contains null element");
    }

    @ParametersAreNonnullByDefault
    private static class NoExceptionPreprocessor implements ExceptionPreprocessor {
        @Nonnull
        @Override
        public RuntimeException preprocessException(RuntimeException exception) {
            return exception;
        }
    }
}
