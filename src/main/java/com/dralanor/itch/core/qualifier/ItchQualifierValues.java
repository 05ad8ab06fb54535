package com.dralanor.itch.core.qualifier;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ItchQualifierValues {
    public static final String DEFAULT_KEY = "value";
    /**
     * Maps each qualifier annotation type to its attribute name/value map, like an annotation's
     * members.
     */
    private Map<Class<? extends Annotation>, Map<String, Object>> qualifierValueMap;

    private ItchQualifierValues(Map<Class<? extends Annotation>, Map<String, Object>> qualifiedValueMap) {
        this.qualifierValueMap = qualifiedValueMap;
    }

    public boolean containsQualifier(Class<? extends Annotation> qualifier) {
        return qualifierValueMap.containsKey(qualifier);
    }

    public Object getValue(Class<? extends Annotation> qualifier) {
        return getValue(qualifier, DEFAULT_KEY);
    }

    public Object getValue(Class<? extends Annotation> qualifier, String key) {
        // Gives null both for an absent qualifier and for an absent key, so use containsQualifier
        // to tell them apart.
        if (!containsQualifier(qualifier)) {
            return null;
        }
        return qualifierValueMap.get(qualifier).get(key);
    }

    public static ItchQualifierValues empty() {
        // Shared read-only empty instance contents: no qualifiers, so every containsQualifier
        // check is false.
        return new ItchQualifierValues(Collections.<Class<? extends Annotation>, Map<String, Object>>unmodifiableMap(Collections.<Class<? extends Annotation>, Map<String, Object>>emptyMap()));
    }

    public static Builder qualifier(Class<? extends Annotation> qualifier) {
        return new Builder(qualifier);
    }

    /**
     * Builder service to build qualifier value maps. For example:
     * <pre>
     * {@code
     * ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(MyCustomQualifier.class)
     *      .value(3)
     *      .value("innerKey", "test value")
     *      .qualifier(Named.class)
     *      .value("foo")
     *      .build();
     * }
     * </pre>
     * <p>
     * This models the qualifier {@code @MyCustomQualifier(value = 3, innerKey = "test value")} and the qualifier
     * {@code @Named("foo")}.
     * <p>
     * By default (ie: do not call {@code value(key, value)}), will build a qualifier with the default key "value".
     * Calling {@code value(key, value)} will insert the corresponding key and the inserted value.
     */
    public static class Builder {
        private Map<Class<? extends Annotation>, Map<String, Object>> qualifierValueMap;
        private Class<? extends Annotation> currentQualifier;
        private Map<String, Object> currentValues;

        private Builder(Class<? extends Annotation> qualifierType) {
            this.qualifierValueMap = new HashMap<>();
            this.currentValues = new HashMap<>();
            this.currentQualifier = qualifierType;
        }

        public Builder value(Object value) {
            return value(DEFAULT_KEY, value);
        }

        public Builder value(String key, Object value) {
            currentValues.put(key, value);
            return this;
        }

        /**
         * Stores the qualifier built so far before switching; naming the same type twice replaces
         * its earlier values.
         */
        public Builder qualifier(Class<? extends Annotation> qualifierType) {
            addCurrent();
            currentQualifier = qualifierType;
            currentValues = new HashMap<>();
            return this;
        }

        private void addCurrent() {
            // The values map is wrapped read-only, and value() afterwards has no effect because a
            // fresh map is started or the builder is finished.
            qualifierValueMap.put(currentQualifier, Collections.unmodifiableMap(currentValues));
        }

        public ItchQualifierValues build() {
            // build() adds the current qualifier again, so calling build() twice or after value()
            // calls can change what earlier results hold.
            addCurrent();
            return new ItchQualifierValues(Collections.unmodifiableMap(qualifierValueMap));
        }
    }
}
