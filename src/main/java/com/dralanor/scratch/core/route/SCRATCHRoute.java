package com.dralanor.scratch.core.route;

import com.dralanor.scratch.core.SCRATCHJoiner;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.http.SCRATCHURIDecoder;
import com.dralanor.scratch.core.http.SCRATCHURIEncoder;
import com.dralanor.scratch.core.http.SCRATCHUriComponent;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SCRATCHRoute implements Serializable {

    /**
     * Null for routes built from segments and params, including Builder and getSubRoute results,
     * or from a URI without a scheme.
     */
    @Nullable
    private String scheme;
    @Nonnull
    private final List<String> pathSegments = new ArrayList<>();
    @Nonnull
    private final Map<String, String> params = new HashMap<>();

    public SCRATCHRoute() {
    }

    /**
     * A null string leaves an empty route. URI.create throws IllegalArgumentException when the
     * string, even after escaping, is not valid URI syntax.
     */
    public SCRATCHRoute(String uriString) {
        if (uriString == null) {
            return;
        }
        URI uri = URI.create(isEncoded(uriString) ? uriString : encodeQueryParams(uriString));
        initializeWithUri(uri);
    }

    public SCRATCHRoute(URI uri) {
        initializeWithUri(uri);
    }

    public SCRATCHRoute(List<String> segments, Map<String, String> params) {
        this.pathSegments.addAll(segments);
        this.params.putAll(params);
    }

    private void initializeWithUri(URI uri) {
        this.scheme = uri.getScheme();
        if (uri.getHost() != null) {
            pathSegments.add(uri.getHost());
        }
        String path = uri.getPath();
        if (path != null) {
            // Without removing the leading slash, split would return an empty first element, so
            // "/a/b" would give ["", a, b].
            if (path.startsWith("/")) {
                path = path.replaceFirst("/", "");
            }
            pathSegments.addAll(Arrays.asList(path.split("/")));
        }

        this.params.putAll(getQueryParams(uri.toString()));
    }

    /**
     * Returns a string in the original URI format. (this may not be exactly the URI from which this route has been created)
     *
     * @return the route path as a string, i.e. {@code scheme://host/segmentOne/segmentTwo/...?param1=value1&param2=value2}
     */
    public String getPersistableString() {
        String path = SCRATCHJoiner.on("/").join(pathSegments);
        String queryParams = paramsToString(getEscapedParams(params));
        return (hasScheme() ? scheme + "://" : "") + path + (!SCRATCHStringUtils.isNullOrEmpty(queryParams) ? "?" + queryParams : "");
    }

    private String paramsToString(Map<String, String> params) {
        return SCRATCHJoiner.on("&").withKeyValueSeparator("=").join(params);
    }

    private static Map<String, String> getEscapedParams(Map<String, String> params) {
        Map<String, String> escapedParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = SCRATCHURIEncoder.encode(entry.getValue(), SCRATCHUriComponent.QUERY_PARAM);
            escapedParams.put(entry.getKey(), value);
        }
        return escapedParams;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean hasScheme() {
        return !SCRATCHStringUtils.isNullOrEmpty(scheme);
    }

    /**
     * Returns a sub route of the current route. The sub route will contain all segments starting at the given index.
     *
     * @param startIndex the index from which the sub route starts (inclusive)
     * @return sub route
     */
    public SCRATCHRoute getSubRoute(int startIndex) {
        // An index at or past the end gives an empty route and a negative one makes subList throw.
        // The constructor copies the view and params, so the sub route shares no state with this
        // one, and it has no scheme.
        final List<String> segments;
        if (startIndex < pathSegments.size()) {
            segments = pathSegments.subList(startIndex, pathSegments.size());
        } else {
            segments = new ArrayList<>();
        }
        return new SCRATCHRoute(segments, params);
    }

    /**
     * Returns the live list, so caller changes alter this route and its equals and hashCode.
     */
    public List<String> getPathSegments() {
        return pathSegments;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * A route with no segments matches any path.
     */
    public boolean startsWith(String path) {
        return pathSegments.isEmpty() || pathSegments.get(0).equals(path);
    }

    /**
     * Returns the segment right after the first one equal to previousSegment, or null if it is
     * absent or last; e.g. [user, 42, edit] with "user" gives "42".
     */
    public String getPathSegment(String previousSegment) {
        boolean next = false;
        for (String current : pathSegments) {
            if (next) {
                return current;
            }
            if (previousSegment.equals(current)) {
                next = true;
            }
        }
        return null;
    }

    public String getFirstSegment() {
        return pathSegments.isEmpty() ? null : pathSegments.get(0);
    }

    /**
     * Only text between the first and second "?" is read, and a value is the text between the
     * first and second "=". A key with no "=" maps to "", a repeated key keeps its last value,
     * keys are never decoded; e.g. "a?x=1&y" gives {x=1, y=""}.
     */
    public static Map<String, String> getQueryParams(String uriString) {
        boolean isEncoded = isEncoded(uriString);
        Map<String, String> params = new HashMap<>();
        String[] queryStringParams = uriString.split("\\?");
        if (queryStringParams.length > 1) {
            for (String keyValuePair : queryStringParams[1].split("&")) {
                String[] splitParam = keyValuePair.split("=");
                String key = splitParam[0];
                String value = (splitParam.length > 1) ? splitParam[1] : "";
                if (isEncoded) {
                    value = new SCRATCHURIDecoder().decode(value);
                }
                params.put(key, value);
            }
        }
        return params;
    }

    @Override
    public String toString() {
        return "Route{" +
                "pathSegments=" + pathSegments +
                ", params=" + params +
                '}';
    }

    public void addPathSegment(String pathSegment) {
        pathSegments.add(pathSegment);
    }

    @Nonnull
    private String encodeQueryParams(@Nonnull String uriString) {
        // Keeps the text before the first "?" as is and escapes only the query values; their order
        // can change since they pass through a HashMap.
        if (!uriString.contains("?")) {
            return uriString;
        }

        String uriStringWithoutQueryParams = uriString.substring(0, uriString.indexOf("?"));
        Map<String, String> queryParams = getQueryParams(uriString);
        Map<String, String> escapedParams = getEscapedParams(queryParams);
        String queryParamsString = paramsToString(escapedParams);
        return uriStringWithoutQueryParams + "?" + queryParamsString;
    }

    /**
     * A string counts as encoded only when decoding it gives a non-null result of a different
     * length; null or empty input counts as not encoded.
     */
    private static boolean isEncoded(String uriString) {
        if (SCRATCHStringUtils.isNullOrEmpty(uriString)) {
            return false;
        }
        String decodedUri = new SCRATCHURIDecoder().decode(uriString);
        return decodedUri != null && (decodedUri.length() != uriString.length());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SCRATCHRoute route = (SCRATCHRoute) o;
        return Objects.equals(scheme, route.scheme) &&
                pathSegments.equals(route.pathSegments) &&
                params.equals(route.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, pathSegments, params);
    }

    public static class Builder {
        private final List<String> pathSegments = new ArrayList<>();
        private final Map<String, String> params = new HashMap<>();

        public Builder addPathSegment(String pathSegment) {
            pathSegments.add(pathSegment);
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * The constructor copies the builder's collections, so the builder stays usable after
         * build; built routes have no scheme.
         */
        public SCRATCHRoute build() {
            return new SCRATCHRoute(pathSegments, params);
        }
    }
}
