/*
 * Tests how ItchScope resolves bindings, using a scope subclass whose initialize registers two
 * qualified Greeter providers and one singleton Object provider. Each test builds a fresh scope
 * and calls get, with or without a qualifier built by named. The delegate test uses a child scope
 * that has no bindings of its own, so every answer must come from the parent it was given.
 * SCRATCHMockConfiguratorJava.setup runs before each test.
 */
package com.dralanor.itch.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchNamedPredicate;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.Before;
import org.junit.Test;

public class ItchScopeTest {
    interface Greeter {
        String greet();
    }

    static class NamedGreeter implements Greeter {
        private final String name;

        NamedGreeter(String name) {
            this.name = name;
        }

        @Override
        public String greet() {
            return name;
        }
    }

    static class AppScope extends ItchScope {
        @Override
        public void initialize() {
            // The qualifier tests depend on this predicate to tell the two Greeter bindings apart
            // by the name in their qualifier values.
            registerProviderPredicate(new ItchNamedPredicate());
            // Registration order matters: an unqualified get of Greeter is expected to return this
            // shipping binding because it comes first. The false flag means each lookup calls the
            // provider again, so two gets give different NamedGreeter instances.
            registerProvider(Greeter.class, provider("shipping"), false, named("Shipping"));
            registerProvider(Greeter.class, provider("billing"), false, named("Billing"));
            // Registered with true, so every get of Object is expected to return one shared
            // instance, even though this provider builds a new Object on each call.
            registerProvider(Object.class, new ItchProvider<Object>() {
                @Override
                public Object get() {
                    return new Object();
                }
            }, true);
        }
    }

    @Before
    public void setUp() {
        SCRATCHMockConfiguratorJava.setup();
    }

    @Test
    public void anItchNamedQualifierSelectsTheBindingWithThatName() {
        AppScope scope = new AppScope();

        assertEquals("billing", scope.get(Greeter.class, named("Billing")).greet());
        assertEquals("shipping", scope.get(Greeter.class, named("Shipping")).greet());
        // Without a name, the first binding wins.
        assertEquals("shipping", scope.get(Greeter.class).greet());
    }

    @Test
    public void singletonBindingsShareOneInstanceAndOthersCreateOneEachTime() {
        AppScope scope = new AppScope();

        assertSame(scope.get(Object.class), scope.get(Object.class));
        assertNotSame(scope.get(Greeter.class), scope.get(Greeter.class));
    }

    @Test
    public void aTypeWithNoLocalBindingIsResolvedThroughTheDelegateScope() {
        AppScope parent = new AppScope();
        // The empty initialize leaves this scope with no bindings, so any Greeter it returns can
        // only come from the delegate.
        ItchScope child = new ItchScope() {
            @Override
            public void initialize() {
            }
        };
        child.registerDelegateScope(parent);

        assertEquals("billing", child.get(Greeter.class, named("Billing")).greet());
    }

    /**
     * Builds ItchNamed qualifier values whose value attribute holds the name; the same form is
     * used both when registering and when looking up.
     */
    private static ItchQualifierValues named(String name) {
        return ItchQualifierValues.qualifier(ItchNamed.class).value("value", name).build();
    }

    /**
     * Each call returns a new NamedGreeter that echoes the name, so greet shows which binding
     * answered and identity checks can tell separate calls apart.
     */
    private static ItchProvider<Greeter> provider(final String name) {
        return new ItchProvider<Greeter>() {
            @Override
            public Greeter get() {
                return new NamedGreeter(name);
            }
        };
    }
}
