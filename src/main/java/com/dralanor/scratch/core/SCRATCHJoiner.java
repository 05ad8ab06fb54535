/*
 * Builds strings by joining elements, or map entries, with a separator; a MapJoiner reuses its
 * parent joiner's separator between entries and adds its own between key and value.
 */
package com.dralanor.scratch.core;

import java.util.Iterator;
import java.util.Map;

/**
 * Joins the string forms of elements, or of map entries, with a separator.
 */
public final class SCRATCHJoiner {
    private final String separator;

    private SCRATCHJoiner(String separator) {
        this.separator = separator;
    }

    public static SCRATCHJoiner on(String separator) {
        return new SCRATCHJoiner(separator);
    }

    public String join(Iterable<?> parts) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<?> iterator = parts.iterator();
        while (iterator.hasNext()) {
            // Elements go through StringBuilder.append(Object), so a null element becomes "null";
            // the separator goes only between elements, so ["a", "b"] with ", " gives "a, b" and
            // an empty iterable gives "".
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    public MapJoiner withKeyValueSeparator(String keyValueSeparator) {
        return new MapJoiner(this, keyValueSeparator);
    }

    /**
     * Joins map entries as key, key-value separator, value, in the map's iteration order.
     */
    public static final class MapJoiner {
        private final SCRATCHJoiner joiner;
        private final String keyValueSeparator;

        private MapJoiner(SCRATCHJoiner joiner, String keyValueSeparator) {
            this.joiner = joiner;
            this.keyValueSeparator = keyValueSeparator;
        }

        public String join(Map<?, ?> map) {
            final StringBuilder builder = new StringBuilder();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // An empty builder marks the first entry; for example {a=1, b=2} with on("&") and
                // "=" gives "a=1&b=2".
                if (builder.length() > 0) {
                    builder.append(joiner.separator);
                }
                builder.append(entry.getKey()).append(keyValueSeparator).append(entry.getValue());
            }
            return builder.toString();
        }
    }
}
