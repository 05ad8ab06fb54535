package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.SCRATCHCharsets;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.stjs.javascript.annotation.STJSBridge;

@STJSBridge
public class SCRATCHHttpRequestBody {
    private String requestContentType;
    private Object originalRequestBody;
    private boolean compressBody;
    private boolean chunked;

    private SCRATCHHttpRequestBody() {
        // Only allowed to be created by the Builder
    }

    /**
     * @return The body of the request as an <code>InputStream</code>. If the current body was set with a <code>String</code>
     * or a <code>byte[]</code> the resulting <code>InputStream</code> will be generated on demand
     */
    public InputStream getRequestBody() {
        if (originalRequestBody == null) {
            return null;
        }

        if (originalRequestBody instanceof String) {
            final byte[] dataToBeSent = ((String) this.originalRequestBody).getBytes(SCRATCHCharsets.UTF_8);
            return new ByteArrayInputStream(dataToBeSent);
        } else if (originalRequestBody instanceof byte[]) {
            return new ByteArrayInputStream((byte[]) this.originalRequestBody);
        } else if (originalRequestBody instanceof InputStream) {
            return (InputStream) this.originalRequestBody;
        } else {
            // Only reachable if a body of another type is ever stored in the field.
            throw new IllegalStateException("Unexpected body type: " + this.originalRequestBody.getClass());
        }
    }

    /**
     * Used to inspect the body data of the request, returns a <code>String</code> if the body set was a <code>String</code>
     *
     * @return If the body is a <code>String</code> else <code>null</code>
     */
    public String inspectBodyAsString() {
        if (originalRequestBody instanceof String) {
            return (String) this.originalRequestBody;
        } else {
            return null;
        }
    }

    /**
     * Used to inspect the body data of the request, returns a <code>byte[]</code> if the body set was a <code>byte[]</code>
     *
     * @return If the body is a <code>byte[]</code> else <code>null</code>
     */
    public byte[] inspectBodyAsByteArray() {
        if (originalRequestBody instanceof byte[]) {
            return (byte[]) this.originalRequestBody;
        } else {
            return null;
        }
    }

    public String getRequestContentType() {
        return requestContentType;
    }

    public boolean isCompressBody() {
        return compressBody;
    }

    /**
     * The inverse of isChunked; both are false by default, so this is true by default.
     */
    @Deprecated
    public boolean isDeduceBodyLength() {
        return !isChunked();
    }

    public boolean isChunked() {
        return chunked;
    }

    /**
     * Every setter writes into one shared instance. build() returns that instance, so setters
     * called after build still change it.
     */
    public static class Builder {
        private final SCRATCHHttpRequestBody httpRequestBody = new SCRATCHHttpRequestBody();

        /**
         * Each setRequestBody overload replaces any body set before, whatever its type.
         */
        public Builder setRequestBody(InputStream requestBody) {
            this.httpRequestBody.originalRequestBody = requestBody;
            return this;
        }

        public Builder setRequestBody(byte[] requestBody) {
            this.httpRequestBody.originalRequestBody = requestBody;
            return this;
        }

        public Builder setRequestBody(String requestBody) {
            this.httpRequestBody.originalRequestBody = requestBody;
            return this;
        }

        /**
         * The stream is created now, when the body is set, not when the body is read.
         */
        public Builder setRequestBody(SCRATCHStreamWrapper streamWrapper) {
            this.setRequestBody(streamWrapper.createInputStream());
            return this;
        }

        public Builder setRequestContentType(String requestContentType) {
            this.httpRequestBody.requestContentType = requestContentType;
            return this;
        }

        public Builder setCompressBody(boolean compressBody) {
            this.httpRequestBody.compressBody = compressBody;
            return this;
        }

        /**
         * deduceBodyLength true stores chunked false, and the reverse.
         */
        @Deprecated
        public Builder setDeduceBodyLength(boolean deduceBodyLength) {
            return setChunked(!deduceBodyLength);
        }

        public Builder setChunked(boolean chunked) {
            this.httpRequestBody.chunked = chunked;
            return this;
        }

        public SCRATCHHttpRequestBody build() {
            return this.httpRequestBody;
        }
    }
}
