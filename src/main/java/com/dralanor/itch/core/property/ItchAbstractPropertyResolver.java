/*
 * Replaces {key} placeholders in a message by scanning it one character at a time with a
 * three-state machine, so subclasses only supply get and contains. Values from the per-call map
 * win over get, and a backslash makes the next character literal.
 */
package com.dralanor.itch.core.property;

import java.util.Collections;
import java.util.Map;

/**
 * Abstract implementation of the placeholder replacement logic with standard escaping
 */
public abstract class ItchAbstractPropertyResolver implements ItchPropertyResolver {
    @Override
    public String resolve(String message) {
        // Passes an empty map, so every placeholder goes to the subclass get.
        return resolve(message, Collections.<String, Object>emptyMap());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public String resolve(String message, Map<String, Object> additionalProperties) {
        StringBuilder stringBuilder = new StringBuilder();

        int state = 0; // 0 = default normal, 1 = inside placeholder, 2 = inside escape sequence
        StringBuilder placeholderName = null;
        for (char c : message.toCharArray()) {
            switch (state) {
                case 1: // inside placeholder
                    if (c == '}') {
                        String key = placeholderName.toString();
                        // containsKey is used, so a per-call key mapped to null still overrides
                        // get.
                        if (additionalProperties.containsKey(key)) {
                            stringBuilder.append(additionalProperties.get(key));
                        } else {
                            stringBuilder.append(get(key));
                        }
                        state = 0;
                    } else {
                        placeholderName.append(c);
                    }
                    break;
                default:
                    if (c == '{' && state != 2) {
                        placeholderName = new StringBuilder();
                        state = 1;
                    } else if (c == '\\' && state != 2) {
                        state = 2;
                    } else {
                        state = 0;
                        stringBuilder.append(c);
                    }
                    break;
            }
        }
        return stringBuilder.toString();
    }
}
