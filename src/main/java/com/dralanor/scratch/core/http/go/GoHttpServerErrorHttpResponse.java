/*
 * SCRATCHHttpError backed by a GoRequestServerException. Status code, message and body all come
 * from the exception, and headers are always empty. When the exception holds no response bytes, a
 * small JSON array is built from its status code and message.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.exception.GoRequestServerException;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

import java.util.Collections;
import java.util.Map;

public class GoHttpServerErrorHttpResponse implements SCRATCHHttpError {
    private final GoRequestServerException error;

    public GoHttpServerErrorHttpResponse(GoRequestServerException error) {
        this.error = error;
    }

    private String createGenericErrorJSON() {
        // For example, status 500 with message Boom gives [{"code":500,"message":"Boom"}].
        return "[{\"code\":" + error.getStatusCode() + ",\"message\":\"" + error.getMessage() + "\"}]";
    }

    @Override
    public int getHttpCode() {
        return error.getStatusCode();
    }

    @Override
    public String getMessage() {
        return error.getLocalizedMessage();
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public String getBody() {
        byte[] responseBytes = error.getResponseBytes();
        // Response bytes are decoded with the platform default charset.
        return (responseBytes == null) ? createGenericErrorJSON() : new String(responseBytes);
    }

    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        return new MinimalJsonRootNode(getBody());
    }
}
