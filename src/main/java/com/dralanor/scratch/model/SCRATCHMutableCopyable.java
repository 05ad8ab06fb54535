/*
 * Adds in-place copying from a non-null source to models that can already make new copies.
 */
package com.dralanor.scratch.model;

import javax.annotation.Nonnull;

/**
 * A copyable model whose fields can also be overwritten from another instance.
 */
public interface SCRATCHMutableCopyable<T> extends SCRATCHCopyable<T> {
    void copyFrom(@Nonnull T source);
}
