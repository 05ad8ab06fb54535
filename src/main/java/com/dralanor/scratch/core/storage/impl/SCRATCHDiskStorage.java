/*
 * Adapts a SCRATCHLocalStorage to the typed storage contract for one file. Each parameterless
 * method forwards the descriptor given at construction to an overload that takes a descriptor, and
 * subclasses supply the typed read and write for a given descriptor. Delete, move and existence
 * checks go straight to the local storage.
 */
package com.dralanor.scratch.core.storage.impl;

import com.dralanor.scratch.core.storage.SCRATCHStorage;
import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;
import com.dralanor.scratch.core.storage.internal.SCRATCHLocalStorage;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public abstract class SCRATCHDiskStorage<T> implements SCRATCHStorage<T>, Serializable {

    protected final SCRATCHLocalStorage localStorage;
    private final SCRATCHFileDescriptor descriptor;

    /**
     * Leaves the stored descriptor null, so with this constructor the parameterless methods
     * forward null and callers pass descriptors to the overloads instead.
     */
    public SCRATCHDiskStorage(SCRATCHLocalStorage localStorage) {
        this(localStorage, null);
    }

    public SCRATCHDiskStorage(SCRATCHLocalStorage localStorage, SCRATCHFileDescriptor descriptor) {
        this.localStorage = localStorage;
        this.descriptor = descriptor;
    }

    @Override
    public boolean clear() {
        return clear(descriptor);
    }

    public boolean clear(SCRATCHFileDescriptor descriptor) {
        return localStorage.deleteFile(descriptor);
    }

    @Override
    public String getBasePath() {
        return getBasePath(descriptor);
    }

    /**
     * Returns the descriptor's base path, not its relative path.
     */
    public String getBasePath(SCRATCHFileDescriptor descriptor) {
        return descriptor.getBasePath();
    }

    @Override
    public T readContent() throws IOException {
        return readContent(descriptor);
    }

    @Override
    public boolean writeContent(T content) {
        return writeContent(content, descriptor);
    }

    @Override
    public long length() {
        return length(descriptor);
    }

    /**
     * Resolves the descriptor to a File and returns its size in bytes; File.length gives zero for
     * a file that does not exist.
     */
    public long length(SCRATCHFileDescriptor descriptor)  {
        File file = localStorage.getGeneratedFile(descriptor);
        return file.length();
    }

    public SCRATCHFileDescriptor getDescriptor() {
        return descriptor;
    }

    public boolean moveFile(SCRATCHFileDescriptor source, SCRATCHFileDescriptor destination){
        return localStorage.moveFile(source, destination);
    }

    public boolean moveDirectory(SCRATCHFileDescriptor source, SCRATCHFileDescriptor destination){
        return localStorage.moveDirectory(source, destination);
    }

    public boolean isFileExists(SCRATCHFileDescriptor descriptor){
        return localStorage.isFileExists(descriptor);
    }

    /**
     * Subclasses turn the stored data into T here; the parameterless readContent depends on it.
     */
    public abstract T readContent(SCRATCHFileDescriptor descriptor) throws IOException ;

    public abstract boolean writeContent(T content, SCRATCHFileDescriptor descriptor);
}
