/*
 * One HTTP call, run with a callback that receives its outcome, and cancellable.
 */
package com.dralanor.scratch.core.http;

public interface SCRATCHHttpRequest {
    String getMethod();
    String getUrl();
    void cancel();

    void execute(SCRATCHHttpRequestCallback callback);
}
