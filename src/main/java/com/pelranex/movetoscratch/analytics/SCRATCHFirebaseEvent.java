/*
 * Holds an analytics event as a name plus a map of parameter values, built through the nested
 * Builder. The builder skips null values added one at a time and shortens any string longer than
 * 100 characters. At build() it hands its own map to the event, and equality and hashing compare
 * the name and the parameter contents.
 */
package com.pelranex.movetoscratch.analytics;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class SCRATCHFirebaseEvent {
    /**
     * Strings longer than this are cut so that their total length, including the trailing "...",
     * equals this limit.
     */
    private static final int FIREBASE_PARAMETER_VALUE_MAXIMUM_LENGTH = 100;

    private final String name;
    private final Map<String, Object> parameters;

    private SCRATCHFirebaseEvent(Builder builder) {
        name = builder.name;
        // The map is taken from the builder as is, not copied, so parameters added to the same
        // Builder after build() also show up in events it already produced.
        parameters = builder.parameters;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SCRATCHFirebaseEvent that = (SCRATCHFirebaseEvent) o;
        return name.equals(that.name) && parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, parameters);
    }

    public static final class Builder {
        private final String name;
        private final Map<String, Object> parameters;

        public Builder(String name) {
            this.parameters = new HashMap<>();
            this.name = name;
        }

        public SCRATCHFirebaseEvent.Builder addParameter(String key, @Nullable Object value) {
            // A null value is dropped instead of stored; a repeated key replaces the earlier
            // value.
            if (value != null) {
                parameters.put(key, fixedValue(value));
            }
            return this;
        }

        public SCRATCHFirebaseEvent.Builder addParameters(@Nullable Map<String, Object> parameters) {
            // A null map adds nothing. Entries pass through fixedValue first. Unlike addParameter,
            // entries whose value is null are kept with a null value, and keys already present are
            // overwritten.
            if (parameters != null) {
                this.parameters.putAll(fixedParameters(parameters));
            }
            return this;
        }

        public SCRATCHFirebaseEvent build() {
            return new SCRATCHFirebaseEvent(this);
        }

        // Truncates string values longer than the maximum length, ending them with "...".
        private Object fixedValue(Object value) {
            if (value instanceof String) {
                String stringValue = (String) value;
                if (stringValue.length() > FIREBASE_PARAMETER_VALUE_MAXIMUM_LENGTH) {
                    // Example: a 150-character string keeps its first 97 characters and gains
                    // "...", giving exactly 100; a 100-character string is returned unchanged.
                    return Stream.of(stringValue)
                            .map(v -> v.substring(0, FIREBASE_PARAMETER_VALUE_MAXIMUM_LENGTH - 3) + "...")
                            .single();
                }
                return stringValue;
            }
            return value;
        }

        private Map<String, Object> fixedParameters(Map<String, Object> parameters) {
            Map<String, Object> fixedParameters = new HashMap<>();
            Stream
                .of(parameters)
                .forEach(entry -> fixedParameters.put(entry.getKey(), fixedValue(entry.getValue())));
            return fixedParameters;
        }
    }
}
