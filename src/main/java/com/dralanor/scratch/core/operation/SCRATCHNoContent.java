/*
 * Serializable, stateless value with one shared instance. asJsonNode asks the configured JSON
 * factory for a new mutable node on every call.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;

import java.io.Serializable;

public class SCRATCHNoContent implements Serializable {
    private static final SCRATCHNoContent sharedInstance = new SCRATCHNoContent();

    public static SCRATCHNoContent sharedInstance() {
        return sharedInstance;
    }

    public SCRATCHJsonNode asJsonNode() {
        return SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
    }
}
