/*
 * Stores JSON trees as UTF-8 text in local files. Reading opens the file stream, decodes it as
 * UTF-8, collects the whole text and hands it to a parser from SCRATCHConfiguration. Writing turns
 * a node into text with toString, encodes it as UTF-8 and streams it to the file.
 */
package com.dralanor.scratch.core.storage.impl;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.io.SCRATCHByteArrayStreamWrapper;
import com.dralanor.scratch.core.io.SCRATCHIOUtils;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;
import com.dralanor.scratch.core.storage.internal.SCRATCHLocalStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class SCRATCHJsonDiskStorage extends SCRATCHDiskStorage<SCRATCHJsonRootNode> {

    public SCRATCHJsonDiskStorage(SCRATCHLocalStorage localStorage) {
        super(localStorage);
    }

    @Override
    public SCRATCHJsonRootNode readContent(SCRATCHFileDescriptor descriptor) throws IOException {
        try {
            InputStream inputStream = localStorage.readFile(descriptor);
            // A null stream means the local storage found no file, and null is returned instead of
            // a parsed tree.
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                // A new parser is created for each read.
                return SCRATCHConfiguration.createNewJsonParser().parse(readerToString(inputStreamReader));
            } else {
                return null;
            }

        } catch (IOException ioException) {
            throw ioException;
        }
    }

    @Override
    public boolean writeContent(SCRATCHJsonRootNode content, SCRATCHFileDescriptor descriptor) {
        // Only the node returned by getObject is serialized and written.
        return writeContent(content.getObject(), descriptor);
    }

    public boolean writeContent(SCRATCHJsonNode jsonNode, SCRATCHFileDescriptor descriptor) {
        String jsonString = jsonNode.toString();

        SCRATCHByteArrayStreamWrapper imageByteArrayStreamWrapper = new SCRATCHByteArrayStreamWrapper(jsonString, Charset.forName("UTF-8"));
        InputStream imageDataInputStream = imageByteArrayStreamWrapper.createInputStream();

        return localStorage.writeFile(descriptor, imageDataInputStream);
    }

    /**
     * Reads in 1024-character chunks until end of stream; read errors become RuntimeException, and
     * the reader, and with it the underlying file stream, is closed in every case.
     */
    private String readerToString(final Reader reader) {
        final char[] cbuf = new char[1024];
        final StringBuilder stringBuilder = new StringBuilder();
        try {
            int numRead = 0;
            while ((numRead = reader.read(cbuf, 0, cbuf.length)) != -1) {
                stringBuilder.append(cbuf, 0, numRead);
            }
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        } finally {
            SCRATCHIOUtils.closeQuietly(reader);
        }
        return stringBuilder.toString();
    }

}
