/*
 * Wraps one GoRequest built at construction and runs it on execute, reporting the outcome to a
 * SCRATCHHttpRequestCallback. The constructor fixes the URL, headers, body, timeout, cache policy
 * and redirect handling. Each subclass supplies the HTTP method and decides in prepareRequest
 * whether the parameters go in the query or the body. Execute converts the parameters to strings,
 * calls prepareRequest and sends the request. It then turns a null response into a cancellation
 * error, a response into a GoHttpHttpResponse, and each caught checked failure into an error
 * response.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.GoResponse;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.exception.GoRequestException;
import com.dralanor.gohttp.exception.GoRequestServerException;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.gohttp.transformer.InputStreamTransformer;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestCallback;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class GoHttpHttpRequest implements SCRATCHHttpRequest {

    private static final String TAG = GoHttpHttpRequest.class.getSimpleName();
    private final String requestedURL;
    private final Map<String, Object> parameters;
    private final GoRequest request;
    /**
     * Translates this library's cache policies to GoRequest's. A policy without an entry here, or
     * a null policy, yields null for setCachePolicy.
     */
    private static final Map<SCRATCHAbstractHttpOperation.CachePolicy, GoRequest.CachePolicy> CACHE_POLICY_MAP = new HashMap<SCRATCHAbstractHttpOperation.CachePolicy, GoRequest.CachePolicy>();

    /**
     * Shared by reference, so the error codes and the cancel mode are read from it at the moment
     * of each failure or cancel.
     */
    private final GoHttpConfiguration goHttpConfiguration;

    static {

        CACHE_POLICY_MAP.put(SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA, GoRequest.CachePolicy.RELOAD_IGNORING_CACHE_DATA);

        CACHE_POLICY_MAP.put(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY, GoRequest.CachePolicy.USE_PROTOCOL_CACHE_POLICY);
    }

    public GoHttpHttpRequest(GoRequestExecutor requestExecutor, LogStrategy logStrategy, String baseUrl, String url, Map<String, Object> parameters,
                             Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                             long timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration goHttpConfiguration, boolean followRedirect) {
        Validate.notNull(logStrategy);
        this.parameters = parameters;

        this.goHttpConfiguration = goHttpConfiguration;

        requestedURL = baseUrl + url;

        // The headers are copied into a new map, so later changes to the caller's map do not reach
        // this request.
        GoRequest.Builder requestBuilder = new GoRequest.Builder()
                .setLogStrategy(logStrategy)
                .setHeaders(new HashMap<String, String>(headers))
                .setTransformer(new InputStreamTransformer())
                .setClass(InputStream.class)
                .setRequestExecutor(requestExecutor)
                .setTimeout(timeout)
                .setCachePolicy(CACHE_POLICY_MAP.get(cachePolicy))
                .setFollowRedirects(followRedirect);

        // With no body, nothing is set. A content type is set only when the body provides one.
        if (requestBody != null) {
            requestBuilder.setBodyInputStream(requestBody.getRequestBody());
            if (requestBody.getRequestContentType() != null) {
                requestBuilder.setBodyContentType(requestBody.getRequestContentType());
            }
        }

        request = requestBuilder.create();

        request.setUrl(requestedURL);
    }

    /**
     * Follows redirects.
     */
    public GoHttpHttpRequest(GoRequestExecutor requestExecutor, LogStrategy logStrategy, String baseUrl, String url, Map<String, Object> parameters,
                             Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                             long timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration goHttpConfiguration) {
        this(requestExecutor, logStrategy, baseUrl, url, parameters, headers, requestBody, timeout, cachePolicy, goHttpConfiguration, true);
    }

    /**
     * Falls back to a new default GoHttpConfiguration and, through the next constructor, to
     * following redirects.
     */
    public GoHttpHttpRequest(GoRequestExecutor requestExecutor, LogStrategy logStrategy, String baseUrl, String url, Map<String, Object> parameters,
                             Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                             long timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        this(requestExecutor, logStrategy, baseUrl, url, parameters, headers, requestBody, timeout, cachePolicy, new GoHttpConfiguration());
    }

    @Override
    public void execute(SCRATCHHttpRequestCallback callback) {
        // Parameters are converted on every call and handed to prepareRequest before sending, so
        // the subclass settles the method and parameter placement just before the request goes
        // out.
        Map<String, String> stringParameters = GoHttpParametersHelper.toStringMap(parameters);

        prepareRequest(request, stringParameters);

        try {
            // The callback is invoked on the calling thread before execute returns.
            GoResponse<InputStream> response = request.execute();
            if (response == null) {
                // request was canceled
                callback.didReceiveError(new GoHttpRequestCancelled());
            } else {
                callback.didReceiveResponse(new GoHttpHttpResponse(response));
            }
        } catch (GoRequestException e) {
            // An I/O-level failure is reported with the configured I/O error code, which is 500
            // unless changed.
            callback.didReceiveError(new GoHttpRequestExceptionHttpResponse(e, goHttpConfiguration.getIoErrorCode()));
        } catch (InterruptedException e) {
            // An interrupted request is reported with the configured request-timeout error code.
            callback.didReceiveError(new GoHttpRequestExceptionHttpResponse(e, goHttpConfiguration.getRequestTimeoutErrorCode()));
        } catch (GoRequestServerException e) {
            // Server errors go through a separate response type that takes no configured code.
            callback.didReceiveError(new GoHttpServerErrorHttpResponse(e));
        } catch (RuntimeException e) {
            // Other runtime exceptions never reach the callback. They are logged together with the
            // URL and rethrown to the caller.
            logExceptionWitStackTrace(e);
            throw e;
        }
    }


    @Override
    public void cancel() {
        // Chooses between the two GoRequest cancel calls according to the shared configuration's
        // current setting.
        if (goHttpConfiguration.isCancelAndDisconnect()) {
            request.cancelAndDisconnect();
        } else {
            request.cancel();
        }
    }

    /**
     * Called by execute before each send, with the string form of the constructor's parameters.
     * Subclasses set the HTTP method here and place the parameters on the request.
     */
    public abstract void prepareRequest(GoRequest request, Map<String, String> parameters);


    @Override
    public String getMethod() {
        // The Get and Delete subclasses override this with their method name.
        return "";
    }


    public void logExceptionWitStackTrace(Exception e) {
        // Logs under the full class name, with the exception, its message and the requested URL.
        SCRATCHLogger.e(GoHttpHttpRequest.class.getName(), "REQUEST EXCEPTION: " + e.getMessage() + "\n\n\t" + "REQUESTED URL:" + requestedURL, e);
    }

    @Override
    public String getUrl() {
        return requestedURL;
    }

}
