/*
 * Receives the outcome of an executed request, either as a response or as an error.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.debug.SCRATCHDebug;

public interface SCRATCHHttpRequestCallback {
    void didReceiveResponse(SCRATCHHttpResponse httpResponse);
    void didReceiveError(SCRATCHHttpError error);

    /**
     * Joins the callback with the SCRATCHDebug.Id contract so one object serves both.
     */
    public static interface WithDebugId extends SCRATCHHttpRequestCallback, SCRATCHDebug.Id {

    }
}
