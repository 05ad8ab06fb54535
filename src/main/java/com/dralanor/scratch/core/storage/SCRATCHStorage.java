/*
 * The contract for one stored value of type T. Writing and clearing report success as a boolean
 * instead of throwing.
 */
package com.dralanor.scratch.core.storage;

import java.io.IOException;

/**
 * One stored content of type T: read, written, measured and cleared in place.
 */
public interface SCRATCHStorage<T> {

    boolean clear();

    String getBasePath();

    T readContent() throws IOException;

    boolean writeContent(T content);

    long length();
}
