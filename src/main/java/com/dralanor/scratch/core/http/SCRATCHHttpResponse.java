/*
 * A received HTTP response, offering the body as text, parsed JSON or a stream, one header or all
 * of them, and whether it came from the network, the cache or an unknown source.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.InputStream;
import java.util.Map;

public interface SCRATCHHttpResponse {
    int getStatusCode();
    String getHeader(String header);
    Map<String, String> getHeaders();
    String getBody();
    SCRATCHJsonRootNode getJsonBody();
    ResponseSource getSource();
    InputStream getBodyData();

    public static enum ResponseSource {
        UNKNOWN, NETWORK, CACHE
    }
}
