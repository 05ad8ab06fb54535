/*
 * SCRATCHHttpError built from a thrown exception. The message embeds the throwable's message in a
 * fixed code-1000 template, and the headers and body are empty. The HTTP code defaults to
 * GoHttpConfiguration.DEFAULT_REQUEST_ERROR_CODE unless one is given.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

import java.util.Collections;
import java.util.Map;

public class GoHttpRequestExceptionHttpResponse implements SCRATCHHttpError {
    private final Throwable error;
    private int errorCode;

    public GoHttpRequestExceptionHttpResponse(Throwable error) {
        this.error = error;
        errorCode = GoHttpConfiguration.DEFAULT_REQUEST_ERROR_CODE;
    }

    public GoHttpRequestExceptionHttpResponse(Throwable error, int errorCode) {
        // Runs the one-argument constructor first, then overwrites the default code it set.
        this(error);
        this.errorCode = errorCode;
    }

    @Override
    public int getHttpCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // A null throwable makes this throw. A null message is rendered as the text "null".
        return "[{code:1000 ,message:\"" + error.getMessage() + "\"}]";

    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public String getBody() {
        return "";
    }

    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        return new MinimalJsonRootNode(getBody());
    }
}
