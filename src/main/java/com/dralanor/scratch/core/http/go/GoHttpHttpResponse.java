/*
 * Wraps a GoResponse whose payload is an InputStream and exposes it through SCRATCHHttpResponse.
 * Headers are read lazily: a lowercase-to-stored-key map and a converted header map are each built
 * on first use and then cached in fields. The body is offered as text, as the raw stream, or as
 * JSON, and all three draw on what goResponse.get() returns. getSource classifies the response
 * from a legacy OkHttp header.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoResponse;
import com.dralanor.org.apache.commons.io.IOUtils;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

public class GoHttpHttpResponse implements SCRATCHHttpResponse {
    private static final String TAG = "GoHttpHttpResponse";

    private final GoResponse<InputStream> goResponse;
    /**
     * Created once in the constructor around the response stream; getJsonBody parses from this
     * reader.
     */
    private final Reader reader;
    private Map<String, String> convertedHeaders;
    /**
     * Maps each header name in lowercase to its key as stored in the response, so getHeader can
     * match names case-insensitively.
     */
    private Map<String, String> headerFieldsLowercaseKeys;

    public GoHttpHttpResponse(GoResponse<InputStream> goResponse) {
        Validate.notNull(goResponse);

        this.goResponse = goResponse;
        this.reader = new InputStreamReader(goResponse.get());
    }

    @Override
    public int getStatusCode() {
        return goResponse.getStatusCode();
    }

    @Override
    public String getHeader(String name) {
        if (headerFieldsLowercaseKeys == null) {
            headerFieldsLowercaseKeys = GoHttpUtils.getLowercaseKeyMap(goResponse.getHeaderFields().keySet());
        }

        // Several values for one header are joined with a comma and a space; for example, values a
        // and b give "a, b".
        return SCRATCHStringUtils.join(SCRATCHCollectionUtils.nullSafe((List) goResponse.getHeaderFields().get(headerFieldsLowercaseKeys.get(name.toLowerCase()))), ", ");
    }

    @Override
    public Map<String, String> getHeaders() {
        if (convertedHeaders == null) {
            convertedHeaders = GoHttpUtils.convertHeaders(goResponse.getHeaderFields());
        }
        return convertedHeaders;
    }

    @Override
    public String getBody() {
        try {
            return IOUtils.toString(goResponse.get(), "UTF-8");
        } catch (IOException e) {
            SCRATCHLogger.d(TAG, "Error while getting response body. Message: " + e.getLocalizedMessage());
            // On a read failure, the error is logged at debug level and an empty string is
            // returned instead of an exception.
            return "";
        }
    }

    @Override
    public InputStream getBodyData() {
        return goResponse.get();
    }

    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        return MinimalJsonRootNode.obtain(reader);
    }

    @Override
    public ResponseSource getSource() {
        String okHttpResponseSourceString = getHeader("OkHttp-Response-Source");

        // Substring tests are used, so any header value containing CACHE or CONDITIONAL_CACHE
        // counts as cached. The cache checks run before the NETWORK check.
        if (okHttpResponseSourceString.contains(LegacyOkHttpResponseSource.CACHE.name())
                || okHttpResponseSourceString.contains(LegacyOkHttpResponseSource.CONDITIONAL_CACHE.name())) {
            return ResponseSource.CACHE;
        }

        if (okHttpResponseSourceString.contains(LegacyOkHttpResponseSource.NETWORK.name())) {
            return ResponseSource.NETWORK;
        }

        return ResponseSource.UNKNOWN;
    }


    /**
     * Values looked for in the legacy OkHttp-Response-Source header.
     */
    private enum LegacyOkHttpResponseSource {
        CACHE,
        CONDITIONAL_CACHE,
        NETWORK,
    }
}
