/*
 * Copies the content of a stream or string into memory once, so it can be read again any number of
 * times. Each call to createInputStream or getBytes works from a fresh copy of that in-memory
 * buffer, and the length and digest are taken from the same bytes.
 */
package com.dralanor.scratch.core.io;

import com.dralanor.scratch.core.crypto.SCRATCHDigestTypes;
import com.dralanor.scratch.core.crypto.SCRATCHDigestUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

import org.stjs.javascript.annotation.EmptyClassShell;

@EmptyClassShell
public class SCRATCHByteArrayStreamWrapper implements SCRATCHStreamWrapper {
    /**
     * Sentinel for the public size field, which starts at this value.
     */
    public static final int INVALID_STREAM_SIZE = -1;
    private ByteArrayOutputStream stream;
    public int size = INVALID_STREAM_SIZE;

    public SCRATCHByteArrayStreamWrapper(final InputStream iStream) throws IOException {
        cloneStream(iStream);
    }

    public SCRATCHByteArrayStreamWrapper(final String string, Charset charset) {
        cloneStream(string, charset);
    }

    /**
     * Reads the input in chunks of up to 1024 bytes into a new buffer, stopping when read returns
     * zero or -1, for example 2500 bytes read as 1024, 1024 and 452.
     */
    protected void cloneStream(final InputStream iStream) throws IOException {
        final byte buff[] = new byte[1024];
        final int bytesBuffSize = 1024;
        int bytesRead = 0;
        Set<Closeable> openedStreams = new HashSet<Closeable>();
        // The input stream is put in the set passed to closeQuietly in the finally block, so that
        // call receives it whether copying succeeds or fails.
        openedStreams.add(iStream);
        try {
            stream = new ByteArrayOutputStream();
            while ((bytesRead = iStream.read(buff, 0, bytesBuffSize)) > 0) {
                stream.write(buff, 0, bytesRead);
            }
            stream.flush();
        } finally {
            SCRATCHIOUtils.closeQuietly(openedStreams);
        }
    }

    /**
     * Encodes the string with the given charset into a new buffer; the initial capacity of
     * str.length() is only a starting size and grows if the encoding needs more bytes.
     */
    protected void cloneStream(final String str, Charset charset) {
        Set<Closeable> openedStreams = new HashSet<Closeable>();
        try {
            stream = new ByteArrayOutputStream(str.length());
            OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
            // The writer, which wraps the buffer, is the object put in the set passed to
            // closeQuietly in the finally block.
            openedStreams.add(writer);
            writer.write(str);
            stream.flush();
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so the string constructor declares no checked
            // exception.
            throw new RuntimeException(e);
        } finally {
            SCRATCHIOUtils.closeQuietly(openedStreams);
        }
    }

    @Override
    public InputStream createInputStream() {
        // getBytes returns a new array, so each input stream reads its own copy, and contentLength
        // equals that array's length.
        return new ByteArrayInputStream(getBytes(), 0, contentLength());
    }

    @Override
    public byte[] getBytes() {
        return stream.toByteArray();
    }

    @Override
    public int contentLength() {
        return stream.size();
    }

    @Override
    public String getDigest(SCRATCHDigestTypes digestType) {
        // The digest covers the entire content held in the buffer.
        return SCRATCHDigestUtils.getDigest(digestType, getBytes());
    }

    @Override
    public boolean hasContent() {
        // False only when the content is empty, for example an empty string or an input stream
        // that gave no bytes.
        return contentLength() > 0;
    }
}
