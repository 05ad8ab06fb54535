/*
 * Holds a URI split into scheme, host, port, path, query and fragment, and converts between that
 * form and a string. createFromString cuts the string at "://", at the first '/' after the host,
 * at ':', at '#' and then at '?', percent-decodes only the path, and turns empty parts into null.
 * toString joins the parts back, re-encoding each path segment while the query and fragment go out
 * as stored. The constructor rejects a relative path whenever a scheme, host or port is present.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.SCRATCHStringUtils;

public class SCRATCHUri {
    private static final String QUERY_SEPARATOR = "?";
    private static final String PATH_DELIMITER = "/";
    /**
     * The host ends where the path begins, at the first '/'.
     */
    private static final String HOST_SEPARATOR = PATH_DELIMITER;
    private static final String PORT_SEPARATOR = ":";
    private static final String SCHEME_SEPARATOR = "://";
    private static final String FRAGMENT_SEPARATOR = "#";

    /**
     * As built by createFromString, each part is stored without its separator, is null when
     * absent, and only the path is decoded.
     */
    private final String scheme;
    private final String host;
    private final String port;
    private final String path;
    private final String query;
    private final String fragment;

    public SCRATCHUri(String scheme, String host, String port, String path, String query, String fragment) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        this.query = query;
        this.fragment = fragment;

        // Example: host "h" with path "a/b" throws, while path "/a/b" or a null path is accepted;
        // with no scheme, host or port, a relative path is allowed.
        if ((scheme != null || host != null || port != null) && path != null && !path.startsWith(PATH_DELIMITER)) {
            throw new IllegalUrlException("Relative path are illegal when using scheme, host or port");
        }
    }

    public static SCRATCHUri createFromString(String uri) {
        String remainingUri = uri;
        String scheme = null;
        String host = null;
        String port = null;

        int indexOfSchemeSeparator = uri.indexOf(SCHEME_SEPARATOR);
        if (indexOfSchemeSeparator >= 0 && !uri.substring(0, indexOfSchemeSeparator).contains("?")) {
            scheme = uri.substring(0, indexOfSchemeSeparator);
            // host briefly holds everything after "://"; the next steps cut it down to host and
            // port.
            host = uri.substring(indexOfSchemeSeparator + SCHEME_SEPARATOR.length());

            int indexOfHostSeparator = host.indexOf(HOST_SEPARATOR);
            if (indexOfHostSeparator >= 0) {
                remainingUri = host.substring(indexOfHostSeparator);
                host = host.substring(0, indexOfHostSeparator);
            } else {
                remainingUri = null;
            }

            // The port is split off only after the path is removed, so "h:8080/x" yields host "h"
            // and port "8080".
            int indexPortSeparator = host.indexOf(PORT_SEPARATOR);
            if (indexPortSeparator >= 0) {
                port = host.substring(indexPortSeparator + PORT_SEPARATOR.length());
                host = host.substring(0, indexPortSeparator);
            }
        }

        String fragment = null;
        String query = null;
        if (remainingUri != null) {
            // Extract the fragment first, to ensure we handle '?' in the fragment part properly
            int indexOfFragmentSeparator = remainingUri.indexOf(FRAGMENT_SEPARATOR);
            if (indexOfFragmentSeparator >= 0) {
                fragment = remainingUri.substring(indexOfFragmentSeparator + FRAGMENT_SEPARATOR.length());
                remainingUri = remainingUri.substring(0, indexOfFragmentSeparator);
            }

            // Example: in "/a?x=1#y?z" the fragment "y?z" is removed first, leaving query "x=1"
            // and path "/a".
            int indexOfQuerySeparator = remainingUri.indexOf(QUERY_SEPARATOR);
            if (indexOfQuerySeparator >= 0) {
                query = remainingUri.substring(indexOfQuerySeparator + QUERY_SEPARATOR.length());
                remainingUri = remainingUri.substring(0, indexOfQuerySeparator);
            }
        }

        // Only the path is decoded, so the query and fragment keep their percent escapes; a null
        // remainingUri passes through decode as null.
        String path = new SCRATCHURIDecoder().decode(remainingUri);

        return new SCRATCHUri(nullIfEmpty(scheme), nullIfEmpty(host), nullIfEmpty(port), nullIfEmpty(path), nullIfEmpty(query), nullIfEmpty(fragment));
    }

    private static String nullIfEmpty(String string) {
        return string == null || string.isEmpty() ? null : string;
    }

    public String scheme() {
        return scheme;
    }

    public String host() {
        return host;
    }

    public String port() {
        return port;
    }

    public String path() {
        return path;
    }

    public String query() {
        return query;
    }

    public String fragment() {
        return fragment;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (scheme != null) {
            append(builder, scheme);
            append(builder, SCHEME_SEPARATOR);
        }

        // The host is written even without a scheme; append skips every null part.
        append(builder, host);
        if (port != null) {
            append(builder, PORT_SEPARATOR);
            append(builder, port.toString());
        }

        // The path is re-encoded segment by segment here, because createFromString stored it
        // decoded.
        append(builder, encodedPath());

        // An empty query or fragment is dropped together with its separator.
        if (!SCRATCHStringUtils.isNullOrEmpty(query)) {
            append(builder, QUERY_SEPARATOR);
            append(builder, query);
        }

        if (!SCRATCHStringUtils.isNullOrEmpty(fragment)) {
            append(builder, FRAGMENT_SEPARATOR);
            append(builder, fragment);
        }

        return builder.toString();
    }

    private String encodedPath() {
        if (path == null) {
            return null;
        }

        final StringBuilder sb = new StringBuilder();
        // The -1 limit keeps trailing empty segments, so "/a/" splits into "", "a", "" and both
        // slashes are written back.
        final String[] segments = path.split(PATH_DELIMITER, -1);
        for (int i = 0, segmentsLength = segments.length; i < segmentsLength; i++) {
            String segment = segments[i];
            // The '/' goes only between segments; an absolute path keeps its leading slash through
            // its empty first segment.
            if(i > 0) {
                sb.append(PATH_DELIMITER);
            }
            sb.append(SCRATCHURIEncoder.encode(segment, SCRATCHUriComponent.PATH_SEGMENT));
        }

        return sb.toString();
    }

    private void append(StringBuilder builder, String part) {
        if (part != null) {
            builder.append(part);
        }
    }

    /**
     * Thrown by the constructor when a relative path is combined with a scheme, host or port.
     */
    public static class IllegalUrlException extends RuntimeException {
        public IllegalUrlException(String message) {
            super(message);
        }
    }

    /**
     * Supplies parsing from a string as an object, matching the static createFromString.
     */
    public interface Factory {
        SCRATCHUri createFromString(String uri);
    }
}
