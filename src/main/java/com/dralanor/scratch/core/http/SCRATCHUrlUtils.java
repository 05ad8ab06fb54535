/*
 * Checks whether a URL string is absolute and builds a query string from a parameter map. The two
 * public getEscapedQueryString overloads take the map's entry set, optionally copy it into a list
 * sorted by key, and pass it to the private overload. That overload encodes each key and value
 * through SCRATCHURIEncoder for the query-parameter component and joins the pairs with "&".
 */
package com.dralanor.scratch.core.http;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SCRATCHUrlUtils {

    private SCRATCHUrlUtils() {
        // Utility class
    }

    public static boolean isAbsoluteUrl(String url) {
        return hasHttpProtocol(url);
    }

    /**
     * Any string without one of the two prefixes counts as relative, including a scheme-relative
     * one such as "//host/path".
     */
    public static boolean isRelativeUrl(String url) {
        return !isAbsoluteUrl(url);
    }

    private static boolean hasHttpProtocol(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Keeps the map's own iteration order, so the output order is whatever the map implementation
     * yields.
     */
    public static String getEscapedQueryString(Map<String, Object> parameters) {
        return getEscapedQueryString(parameters.entrySet());
    }

    public static String getEscapedQueryString(Map<String, Object> parameters, boolean sortParameters) {
        Collection<Map.Entry<String, Object>> parameterSet = parameters.entrySet();
        if (sortParameters) {
            return getEscapedQueryString(getSortedParameters(parameterSet));
        } else {
            return getEscapedQueryString(parameterSet);
        }
    }

    /**
     * Each entry's value decides its form. A null value gives the bare key. A Collection gives one
     * "key[]" or "key[]=value" pair per element. Anything else gives key=value from toString().
     * For entries a=1, b=[2, null], c=null, d=[] the result has the shape a=1&b[]=2&b[]&c, with
     * keys and values passed through the encoder, and d leaves no trace.
     */
    private static String getEscapedQueryString(Collection<Map.Entry<String, Object>> parameters) {
        if (parameters.isEmpty()) {
            return "";
        }

        StringBuilder queryStringBuilder = new StringBuilder();
        for (Map.Entry<String, Object> parameter : parameters) {
            String escapedKey = SCRATCHURIEncoder.encode(parameter.getKey(), SCRATCHUriComponent.QUERY_PARAM);
            Object parameterValue = parameter.getValue();
            if (parameterValue instanceof Collection) {
                if (((Collection) parameterValue).isEmpty()) {
                    continue;
                }
                // The "[]" suffix is added after the key is encoded, so the brackets appear
                // literally in the output.
                String key = escapedKey + "[]";
                for (Object value : ((Collection) parameterValue)) {
                    queryStringBuilder.append(key);
                    if (value != null) {
                        queryStringBuilder
                            .append("=")
                            .append(SCRATCHURIEncoder.encode(value.toString(), SCRATCHUriComponent.QUERY_PARAM));
                    }
                    queryStringBuilder.append("&");
                }
                // Drops the trailing "&" of the inner loop. Empty collection values are skipped
                // above, so the inner loop appended at least one.
                queryStringBuilder.deleteCharAt(queryStringBuilder.length() - 1);
            } else {
                queryStringBuilder.append(escapedKey);
                if (parameterValue != null) {
                    queryStringBuilder
                        .append("=")
                        .append(SCRATCHURIEncoder.encode(parameterValue.toString(), SCRATCHUriComponent.QUERY_PARAM));
                }
            }

            queryStringBuilder.append("&");
        }
        // Removes the final "&", if any; empty collection values append nothing.
        if (queryStringBuilder.length() > 0) {
            queryStringBuilder.deleteCharAt(queryStringBuilder.length() - 1);
        }

        return queryStringBuilder.toString();
    }

    /**
     * Copies the entries into a new list, so the caller's map is not reordered. Keys compare with
     * String.compareTo, which is case-sensitive, so "B" sorts before "a".
     */
    private static List<Map.Entry<String, Object>> getSortedParameters(Collection<Map.Entry<String, Object>> parameters) {
        LinkedList<Map.Entry<String, Object>> sortedParameterList = new LinkedList<Map.Entry<String, Object>>(parameters);

        Collections.sort(sortedParameterList, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        return sortedParameterList;
    }
}
