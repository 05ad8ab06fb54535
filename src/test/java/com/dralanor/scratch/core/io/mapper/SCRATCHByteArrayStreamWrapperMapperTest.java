/*
 * Checks that SCRATCHByteArrayStreamWrapperMapper wraps the bytes of a successful response's
 * string body. The response is a nested stub whose JSON body and body stream are both null,
 * leaving getBody as the only place the body can be read from.
 */
package com.dralanor.scratch.core.io.mapper;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import org.junit.Test;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public class SCRATCHByteArrayStreamWrapperMapperTest {
    @Test
    public void anOkResponseWithOnlyAStringBodyMapsToThatBody() {
        SCRATCHStreamWrapper wrapper = new SCRATCHByteArrayStreamWrapperMapper().mapObject(new StringBodyResponse("{\"id\":7}"));

        // new String(byte[]) decodes with the platform charset; the body is plain ASCII, so it
        // reads back unchanged under any ASCII-compatible default.
        assertEquals("{\"id\":7}", new String(wrapper.getBytes()));
    }

    /**
     * A 200 whose body is available only as a string, as when a transport error with a success
     * code is handed to the mapper.
     */
    private static class StringBodyResponse implements SCRATCHHttpResponse {
        private final String body;

        StringBodyResponse(String body) {
            this.body = body;
        }

        @Override
        public int getStatusCode() {
            // Always 200, the success code described in the class comment.
            return 200;
        }

        @Override
        public String getHeader(String header) {
            return "";
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public String getBody() {
            return body;
        }

        @Override
        public SCRATCHJsonRootNode getJsonBody() {
            return null;
        }

        @Override
        public ResponseSource getSource() {
            return ResponseSource.UNKNOWN;
        }

        @Override
        public InputStream getBodyData() {
            // Null, like getJsonBody, so there is no stream to read the body from.
            return null;
        }
    }
}
