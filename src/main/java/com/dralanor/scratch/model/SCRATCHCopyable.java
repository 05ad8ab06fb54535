/*
 * Models that produce a new, separate instance with the same content.
 */
package com.dralanor.scratch.model;

import javax.annotation.Nonnull;

/**
 * A model that can make an independent copy of itself.
 */
public interface SCRATCHCopyable<T> {
    @Nonnull
    T newCopy();
}
