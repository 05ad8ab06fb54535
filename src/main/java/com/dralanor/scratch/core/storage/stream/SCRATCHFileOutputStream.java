/*
 * A FileOutputStream whose close first forces the file's written data out to the storage device
 * through its file descriptor, then closes as usual; every constructor passes its arguments
 * straight to the matching FileOutputStream constructor.
 */
package com.dralanor.scratch.core.storage.stream;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SCRATCHFileOutputStream extends FileOutputStream {

    public SCRATCHFileOutputStream(String name) throws FileNotFoundException {
        super(name);
    }

    public SCRATCHFileOutputStream(String name, boolean append) throws FileNotFoundException {
        super(name, append);
    }

    public SCRATCHFileOutputStream(File file) throws FileNotFoundException {
        super(file);
    }

    public SCRATCHFileOutputStream(File file, boolean append) throws FileNotFoundException {
        super(file, append);
    }

    public SCRATCHFileOutputStream(FileDescriptor fdObj) {
        super(fdObj);
    }

    @Override
    public void close() throws IOException {
        // After a close the descriptor is no longer valid, so a repeated close skips sync, which
        // would otherwise fail on it.
        if (getFD().valid()) {
            getFD().sync();
        }

        super.close();
    }
}
