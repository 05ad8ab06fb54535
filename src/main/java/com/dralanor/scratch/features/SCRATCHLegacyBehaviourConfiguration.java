/*
 * Holds process-wide switches for legacy behaviours in a static map. configure fills the map once
 * by asking the overrides provider about every enum value. isBehaviourEnabled reads the map and
 * answers false before configure has run or after reset. A second configure call throws unless
 * reset runs first.
 */
package com.dralanor.scratch.features;

import java.util.HashMap;
import java.util.Map;

public class SCRATCHLegacyBehaviourConfiguration {
    private static final Map<SCRATCHLegacyBehaviour, Boolean> behaviourMap = new HashMap<>();

    public static void reset() {
        behaviourMap.clear();
    }

    public static void configure(SCRATCHLegacyBehaviourOverrides provider) {
        if (!behaviourMap.isEmpty()) {
            throw new IllegalStateException("SCRATCHLegacyBehaviourConfiguration can only be overridden once");
        }
        for (SCRATCHLegacyBehaviour behaviour: SCRATCHLegacyBehaviour.values()) {
            behaviourMap.put(behaviour, provider.shouldEnableBehaviour(behaviour));
        }
    }

    public static boolean isBehaviourEnabled(SCRATCHLegacyBehaviour behaviour) {
        if (behaviourMap.isEmpty()) {
            return false;
        }
        Boolean value = behaviourMap.get(behaviour);
        return value != null ? value : false;
    }
}
