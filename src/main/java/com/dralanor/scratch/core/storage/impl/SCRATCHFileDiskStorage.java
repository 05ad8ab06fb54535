/*
 * Stores raw byte streams: reads hand back the local storage's input stream, and writes copy the
 * given stream into the descriptor's file.
 */
package com.dralanor.scratch.core.storage.impl;

import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;
import com.dralanor.scratch.core.storage.internal.SCRATCHLocalStorage;

import java.io.IOException;
import java.io.InputStream;

public class SCRATCHFileDiskStorage extends SCRATCHDiskStorage<InputStream> {

    public SCRATCHFileDiskStorage(SCRATCHLocalStorage localStorage) {
        super(localStorage);
    }

    /**
     * The returned stream belongs to the caller, who must close it; it is null when the local
     * storage finds no file.
     */
    @Override
    public InputStream readContent(SCRATCHFileDescriptor descriptor) throws IOException {
        return localStorage.readFile(descriptor);
    }

    @Override
    public boolean writeContent(InputStream content, SCRATCHFileDescriptor descriptor) {
        return localStorage.writeFile(descriptor, content);
    }

    @Override
    public boolean isFileExists(SCRATCHFileDescriptor descriptor) {
        return localStorage.isFileExists(descriptor);
    }

}
