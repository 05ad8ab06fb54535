/*
 * Describes a failed HTTP exchange: its status code, message, headers, and body as raw text or
 * parsed JSON.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.util.Map;

public interface SCRATCHHttpError {
    int getHttpCode();
    String getMessage();
    Map<String, String> getHeaders();
    String getBody();
    SCRATCHJsonRootNode getJsonBody();
}
