/*
 * Closes closeables without letting an IOException from close escape. It is meant for cleanup
 * paths where the main result or error is already decided.
 */
package com.dralanor.scratch.core.io;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;

/**
 * Stream helpers.
 */
public final class SCRATCHIOUtils {
    private SCRATCHIOUtils() {
    }

    /**
     * Closes the closeable, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a RuntimeException from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
            // Nothing can be done about a failed close.
        }
    }

    /**
     * Closes each closeable, going on past failures.
     */
    public static void closeQuietly(Collection<? extends Closeable> closeables) {
        // The single-item overload skips null elements, but the collection itself must not be
        // null.
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }
}
