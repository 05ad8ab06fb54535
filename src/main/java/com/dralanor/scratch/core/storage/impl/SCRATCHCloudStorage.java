/*
 * Implements the storage contract with fixed results and no I/O: clear and writeContent return
 * false, getBasePath and readContent return null, and length returns zero, whatever content is
 * passed in.
 */
package com.dralanor.scratch.core.storage.impl;

import com.dralanor.scratch.core.storage.SCRATCHStorage;
import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;

import java.io.IOException;
import java.io.Serializable;

public class SCRATCHCloudStorage<T> implements SCRATCHStorage<T>, Serializable {

    private SCRATCHFileDescriptor descriptor;

    @Override
    public boolean clear() {
        return false;
    }

    @Override
    public String getBasePath() {
        return null;
    }

    @Override
    public T readContent() throws IOException {
        return null;
    }

    @Override
    public boolean writeContent(T content) {
        return false;
    }

    @Override
    public long length() {
        return 0;
    }

}
