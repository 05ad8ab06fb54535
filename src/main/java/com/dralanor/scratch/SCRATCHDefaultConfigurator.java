/*
 * Fallback used when no configurator has been set: it loads a configurator class by name through
 * reflection, creates it with its no-argument constructor and passes it to
 * SCRATCHConfiguration.configure().
 */
package com.dralanor.scratch;

import org.stjs.javascript.annotation.EmptyClassShell;

@EmptyClassShell
public final class SCRATCHDefaultConfigurator {
    public static void apply() {
        try {
            final Class<?> mockConfiguratorJavaClass = Class.forName("com.dralanor.scratch.java.SCRATCHMockConfiguratorJava");
            SCRATCHConfiguration.configure((SCRATCHConfiguration.Configurator) mockConfiguratorJavaClass.newInstance());
        } catch (final ReflectiveOperationException reflectiveOperationException) {
            throw new RuntimeException("Unable to create default configurator for tests. Please call SCRATCHConfiguration.configure() before using SCRATCHConfiguration.", reflectiveOperationException);
        }
    }
}
