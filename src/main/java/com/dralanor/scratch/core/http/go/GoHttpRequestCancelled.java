/*
 * Fixed SCRATCHHttpError for a cancelled request: a constant message text, no headers, an empty
 * body and HTTP code 0, with the JSON body parsed from that empty string.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

import java.util.Collections;
import java.util.Map;

public class GoHttpRequestCancelled implements SCRATCHHttpError {

    @Override
    public String getMessage() {
        // The same code 1000 appears in GoHttpRequestExceptionHttpResponse's message template.
        return "[{code:1000 ,message:\"request cancelled\"}]";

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
        return 0;
    }
}
