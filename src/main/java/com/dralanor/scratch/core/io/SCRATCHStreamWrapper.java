package com.dralanor.scratch.core.io;

import com.dralanor.scratch.core.crypto.SCRATCHDigestTypes;

import java.io.InputStream;

/**
 * Gives access to buffered content as bytes, as a fresh stream, by length, or by digest.
 */
public interface SCRATCHStreamWrapper {

    /**
     * Fill an InputStream with any amount of buffer that implement this interface.
     *
     * @return an InputStream representing the stream inside the implementor
     */
    InputStream createInputStream();

    byte[] getBytes();

    int contentLength();

    String getDigest(SCRATCHDigestTypes digestType);

    boolean hasContent();
}
