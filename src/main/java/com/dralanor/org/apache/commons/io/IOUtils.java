// The maker's relocated copy of Apache Commons IO: the one call that the code uses, handed on to the
// served commons-io (commons-io:commons-io).
package com.dralanor.org.apache.commons.io;

import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {
    private IOUtils() {
    }

    /**
     * Reads the stream to its end and decodes it with the named charset; the stream is left open
     * for the caller to close.
     */
    public static String toString(InputStream input, String charsetName) throws IOException {
        return org.apache.commons.io.IOUtils.toString(input, charsetName);
    }
}
