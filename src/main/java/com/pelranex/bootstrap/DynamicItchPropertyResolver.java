/*
 * A property resolver whose entries can be added after construction; put writes into the map
 * handed to the superclass and logs each key and value at debug level.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.util.Map;

public class DynamicItchPropertyResolver extends ItchSimplePropertyResolver {

    private final Map<String, Object> properties;

    public DynamicItchPropertyResolver(Map<String, Object> properties) {
        super(properties);
        this.properties = properties;
    }

    public void put(String key, Object object) {
        SCRATCHLogger.d(getClass().getName(), "Putting new value " + object + " for key " + key);
        properties.put(key, object);
    }
}
