/*
 * Adapts OkHttp types for the rest of the HTTP layer: it flattens a Headers object into a map and
 * cancels a client's calls by request tag.
 */
package com.dralanor.scratch.core.http.ok;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * Helpers shared by the OkHttp requests and responses.
 */
final class OkHttpUtils {
    private OkHttpUtils() {
    }

    /**
     * One entry per header name; a header given several times keeps its values joined by ", ",
     * as HTTP allows.
     */
    static Map<String, String> convertHeaders(Headers headers) {
        final Map<String, String> converted = new HashMap<>();
        for (String name : headers.names()) {
            converted.put(name, String.join(", ", headers.values(name)));
        }
        return converted;
    }

    /**
     * Cancels the queued and running calls of the client whose request carries the tag.
     */
    static void cancelCallWithTag(OkHttpClient client, Object tag) {
        // Queued calls are checked as well as running ones, so a call that has not started yet is
        // cancelled before it runs.
        for (Call call : client.dispatcher().queuedCalls()) {
            // tag must not be null; a request without a tag never matches.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
