/*
 * Decides which legacy behaviours are turned on when the configuration is filled. FromSet answers
 * yes only for behaviours in the set it holds. Builder.withBehaviours copies its arguments into a
 * new HashSet for FromSet, so duplicates collapse and calling it with no arguments enables
 * nothing.
 */
package com.dralanor.scratch.features;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

public interface SCRATCHLegacyBehaviourOverrides {
    boolean shouldEnableBehaviour(SCRATCHLegacyBehaviour behaviour);

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    class FromSet implements SCRATCHLegacyBehaviourOverrides {
        private final Set<SCRATCHLegacyBehaviour> enabledLegacyBehaviours;

        public FromSet(Set<SCRATCHLegacyBehaviour> enabledLegacyBehaviours) {
            // The set is stored as passed, so later changes to it change the answers.
            this.enabledLegacyBehaviours = enabledLegacyBehaviours;
        }

        @Override
        public boolean shouldEnableBehaviour(SCRATCHLegacyBehaviour behaviour) {
            return enabledLegacyBehaviours.contains(behaviour);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    class Builder {
        public static SCRATCHLegacyBehaviourOverrides withBehaviours(SCRATCHLegacyBehaviour... behaviours) {
            return new FromSet(new HashSet<>(Arrays.asList(behaviours)));
        }
    }
}
