/*
 * Response wrapper that also acts as a cancel handle. cancel() only sets a flag that code reading
 * the response can check through isCanceled, and it does not touch the wrapped response.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.http.proxy.SCRATCHHttpRequestFactoryProxy;

public class SCRATCHCancellableHttpResponse extends SCRATCHHttpRequestFactoryProxy.HttpResponseProxy implements SCRATCHCancelable {
    private boolean canceled;

    public SCRATCHCancellableHttpResponse(SCRATCHHttpResponse response) {
        super(response);
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void cancel() {
        this.canceled = true;
    }
}
