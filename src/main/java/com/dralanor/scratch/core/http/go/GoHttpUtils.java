/*
 * Flattens response header data into maps of plain strings. The input maps each name to a list of
 * values, and a null name stands for the status line. getLowercaseKeyMap gives a case-insensitive
 * lookup from a lowercased name back to the name as stored.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Header helpers for the responses of the HTTP library.
 */
final class GoHttpUtils {
    private GoHttpUtils() {
    }

    /**
     * Maps each lowercased name to the name as given; a null name (a status line) is skipped.
     */
    static Map<String, String> getLowercaseKeyMap(Collection<String> names) {
        final Map<String, String> lowercaseKeys = new HashMap<>();
        for (String name : names) {
            if (name != null) {
                // Names that differ only in case collapse to one key, and the one iterated last
                // wins.
                lowercaseKeys.put(name.toLowerCase(), name);
            }
        }
        return lowercaseKeys;
    }

    /**
     * One entry per header name; a header given several times keeps its values joined by ", ".
     */
    static Map<String, String> convertHeaders(Map<String, List<String>> headerFields) {
        final Map<String, String> converted = new HashMap<>();
        for (Map.Entry<String, List<String>> field : headerFields.entrySet()) {
            if (field.getKey() != null) {
                converted.put(field.getKey(), SCRATCHStringUtils.join(field.getValue(), ", "));
            }
        }
        return converted;
    }
}
