/*
 * Assembles a URL string from a base path, encoded path segments and encoded query parameters, and
 * can wrap the result as a GET request parameter. The setters only record parts; toString does all
 * joining and encoding on each call, so later additions appear in later strings.
 */
package com.dralanor.scratch.core.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SCRATCHUriBuilder {
    protected String basePath;
    private final List<String> pathSegments = new ArrayList<String>();
    /**
     * A HashMap, so parameters come out in no fixed order and a repeated key keeps only its last
     * value.
     */
    private final Map<String, String> queryParameters = new HashMap<String, String>();

    public SCRATCHUriBuilder setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public SCRATCHUriBuilder addPathSegment(String pathSegment) {
        this.pathSegments.add(pathSegment);
        return this;
    }

    public SCRATCHUriBuilder addPathSegment(int pathSegment) {
        this.pathSegments.add(Integer.toString(pathSegment));
        return this;
    }

    public SCRATCHUriBuilder addQueryParameter(String key, String value) {
        this.queryParameters.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (basePath != null) {
            stringBuilder.append(basePath);
        }
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '/') {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        for (String pathSegment : pathSegments) {
            stringBuilder.append('/');
            final String encodedSegment = SCRATCHURIEncoder.encode(pathSegment, SCRATCHUriComponent.PATH_SEGMENT);
            stringBuilder.append(encodedSegment);
        }

        // With no parameters, no '?' is written at all.
        if (!queryParameters.isEmpty()) {
            stringBuilder.append('?');
            final Set<Map.Entry<String, String>> entries = queryParameters.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                final String encodedQueryParameter = SCRATCHURIEncoder.encode(entry.getKey(), SCRATCHUriComponent.QUERY);
                stringBuilder.append(encodedQueryParameter);
                // A null value writes the key alone, for example "flag" rather than "flag=".
                if(entry.getValue() != null) {
                    stringBuilder.append('=');
                    final String encodedQueryParameterValue = SCRATCHURIEncoder.encode(entry.getValue(), SCRATCHUriComponent.QUERY_PARAM);
                    stringBuilder.append(encodedQueryParameterValue);
                }
                stringBuilder.append('&');
            }

            // Remove the extra '&' when done appending all the query strings
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    public SCRATCHUriBuilder addPathSegments(String[] segments) {
        // Segments are added in array order after any existing ones and are encoded only later, in
        // toString.
        Collections.addAll(this.pathSegments, segments);
        return this;
    }

    public SCRATCHHttpRequestParameter asHttpGetRequestParameter() {
        // The string is built once here, so later changes to the builder don't reach the returned
        // parameter.
        final String urlString = this.toString();
        // Only the request path is overridden; everything else comes from the base class.
        return new SCRATCHAbstractHTTPRequestParameter() {
            @Override
            public String getRequestPath() {
                return urlString;
            }
        };
    }
}
