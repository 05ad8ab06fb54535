/*
 * Presents a Throwable as an HTTP error with a fixed code of 400, no headers, an empty body, and a
 * message that embeds the throwable's message in a fixed code-1000 text.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

import java.util.Collections;
import java.util.Map;

public class GoHttpExceptionHttpResponse implements SCRATCHHttpError {

    private final Throwable error;

    public GoHttpExceptionHttpResponse(Throwable error) {

        this.error = error;
    }

    @Override
    public String getMessage() {
        // String concatenation turns a null throwable message into the text "null".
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

    @Override
    public int getHttpCode() {
        return 400;
    }
}
