/*
 * Holds a dependency scope: providers registered per type key, each with qualifier values, and
 * injectors registered per class. A lookup walks this scope's providers for the key in
 * registration order and takes the first one that passes every predicate. If none does, it asks
 * the delegate scopes in the order they were added. Construction runs initialize, then adds JSON
 * and date-formatter defaults, then applies each configurator registered during initialize.
 */
package com.dralanor.itch.core;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.itch.core.provider.ItchSingletonProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.date.SCRATCHDateFormatterFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ItchScope {
    private List<ItchScope> delegateScopes;
    private List<ItchConfigurator> configurators;
    /**
     * Each list keeps registration order and is only appended to, so the earliest holder that is
     * accepted wins a lookup.
     */
    private Map<ItchType, List<ItchProviderHolder>> providers;
    /**
     * Every predicate must pass for a holder to be chosen. With no predicates registered, the
     * first holder for a key is always used.
     */
    private List<ItchProviderPredicate> predicates;
    private Map<Class, ItchInjector> injectors;

    public ItchScope() {
        delegateScopes = new ArrayList<>();
        configurators = new ArrayList<>();
        providers = new HashMap<>();
        predicates = new ArrayList<>();
        injectors = new HashMap<>();

        // initialize is called from this base constructor, so subclass field initializers and
        // constructor bodies have not run yet. Configurators must be registered here to be
        // applied.
        initialize();
        postInitialize();
    }

    private void postInitialize() {
        // The defaults are added after initialize. A provider that initialize registers directly
        // for the same type therefore sits earlier in the list and wins. Providers added by
        // configurators come after the defaults and lose to them unless a predicate rejects the
        // default.
        registerConfigurationDependenciesAsSingletons();
        applyConfigurator();
    }

    public void registerDelegateScope(ItchScope scope) {
        delegateScopes.add(scope);
    }


    protected void registerConfigurator(ItchConfigurator itchConfigurator) {
        configurators.add(itchConfigurator);
    }

    /**
     * Registers a predicate that a provider of this scope must pass to be selected. The first provider of this scope
     * that passes all the predicates is used; if none does, the delegate scopes are searched in order.
     */
    public void registerProviderPredicate(ItchProviderPredicate predicate) {
        predicates.add(predicate);
    }

    protected <T> void registerProvider(ItchType<T> key, ItchProvider<? extends T> provider, boolean singleton) {
        registerProvider(Collections.<ItchType>singletonList(key), provider, singleton);
    }

    protected <T> void registerProvider(Class<T> key, ItchProvider<? extends T> provider, boolean singleton) {
        registerProvider(ItchType.of(key), provider, singleton);
    }

    protected <T> void registerProvider(List<? extends ItchType> keys, ItchProvider<? extends T> provider, boolean singleton) {
        registerProviderForTypes(keys, provider, singleton, ItchQualifierValues.empty());
    }

    protected <T> void registerProvider(ItchType<T> key, ItchProvider<? extends T> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        registerProviderForTypes(Collections.<ItchType>singletonList(key), provider, singleton, qualifierValues);
    }

    protected <T> void registerProvider(Class<T> key, ItchProvider<? extends T> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        registerProvider(ItchType.of(key), provider, singleton, qualifierValues);
    }

    protected <T> void registerProvider(List<? extends Class> keys, ItchProvider<? extends T> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        registerProviderForTypes(toTypeList(keys), provider, singleton, qualifierValues);
    }

    public <T> void registerProviderForTypes(List<? extends ItchType> keys, ItchProvider<? extends T> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        // The check runs on the provider as passed in, before any wrapping, so a scope-aware
        // provider gets this scope even when it is registered as a singleton.
        if (provider instanceof ItchScopeAwareProvider) {
            ItchScopeAwareProvider scopeAwareProvider = ((ItchScopeAwareProvider)provider);
            scopeAwareProvider.setScope(this);
        }

        if (singleton) {
            // One wrapper is made per call and shared by every key in the list, so all those keys
            // resolve to the same provider object.
            provider = new ItchSingletonProvider<>(provider);
        }

        putProvider(keys, provider, qualifierValues);
    }

    private <T> void putProvider(List<? extends ItchType> keys, ItchProvider<? extends T> provider, ItchQualifierValues qualifierValues) {
        // A key already present gets another holder appended, and the earlier holders for that key
        // stay ahead of it.
        for (ItchType key : keys) {
            List<ItchProviderHolder> givenTypeProviders = providers.get(key);
            if (givenTypeProviders == null) {
                givenTypeProviders = new ArrayList<>();
                providers.put(key, givenTypeProviders);
            }
            givenTypeProviders.add(new ItchProviderHolder(provider, qualifierValues));
        }
    }

    private List<ItchType.ItchClassType> toTypeList(List<? extends Class> keys) {
        List<ItchType.ItchClassType> types = new ArrayList<>();
        for (Class key : keys) {
            types.add(ItchType.of(key));
        }
        return types;
    }

    public <T> ItchProvider<T> getProvider(ItchType<T> key) {
        return getProvider(key, ItchQualifierValues.empty());
    }

    public <T> ItchProvider<T> getProvider(Class<T> key) {
        return getProvider(key, ItchQualifierValues.empty());
    }

    /**
     * Qualifier values matter only through predicates. For example, with two Foo providers
     * registered under qualifiers A and then B and no predicates, a request for B returns the A
     * provider.
     */
    public <T> ItchProvider<T> getProvider(ItchType<T> key, ItchQualifierValues qualifierValues) {

        // A key present here whose holders all fail a predicate still falls through to the
        // delegates.
        if (providers.containsKey(key)) {
            providerFor:
            for (ItchProviderHolder holder : providers.get(key)) {
                for (ItchProviderPredicate predicate : predicates) {
                    boolean test = predicate.test(this, holder, qualifierValues);
                    if (!test) {
                        continue providerFor;
                    }
                }

                return holder.getItchProvider();
            }
        }

        // Delegates apply their own predicates, and the first non-null result among them is
        // returned. Null means neither this scope nor any delegate had an accepted provider.
        for(ItchScope scope : delegateScopes) {
            ItchProvider<T> provider = scope.getProvider(key, qualifierValues);
            if (provider != null) {
                return provider;
            }
        }

        return null;
    }

    public <T> ItchProvider<T> getProvider(Class<T> key, ItchQualifierValues qualifierValues) {
        return getProvider(ItchType.of(key), qualifierValues);
    }

    public <T> T get(ItchType<T> key) {
        return get(key, ItchQualifierValues.empty());
    }

    public <T> T get(Class<T> key) {
        return get(key, ItchQualifierValues.empty());
    }

    /**
     * A missing provider gives null rather than an exception. Otherwise get is called on every
     * lookup, so whether the result is shared depends on how the provider was registered.
     */
    public <T> T get(ItchType<T> key, ItchQualifierValues qualifierValues) {
        ItchProvider<T> provider = getProvider(key, qualifierValues);
        return provider == null ? null : provider.get();
    }

    public <T> T get(Class<T> key, ItchQualifierValues qualifierValues) {
        return get(ItchType.of(key), qualifierValues);
    }

    public <T> void addSingleton(Class<T> key, T value) {
        addSingleton(key, value, ItchQualifierValues.empty());
    }

    /**
     * Skips the scope-aware step of registerProviderForTypes and appends the wrapper straight to
     * the key's list.
     */
    public <T> void addSingleton(ItchType<T> key, T value, ItchQualifierValues qualifierValues) {
        ItchProvider<T> provider = new ItchSingletonProvider<>(value);
        putProvider(Collections.<ItchType>singletonList(key), provider, qualifierValues);
    }

    public <T> void addSingleton(Class<T> key, T value, ItchQualifierValues qualifierValues) {
        addSingleton(ItchType.of(key), value, qualifierValues);
    }

    /**
     * Defaults to a non-singleton provider with empty qualifier values.
     */
    public <T> void addProvider(ItchType<T> key, ItchProvider<? extends T> provider) {
        addProvider(key, provider, false);
    }

    public <T> void addProvider(Class<T> key, ItchProvider<? extends T> provider) {
        addProvider(key, provider, false);
    }

    public <T> void addProvider(ItchType<T> key, ItchProvider<? extends T> provider, boolean singleton) {
        addProvider(key, provider, singleton, ItchQualifierValues.empty());
    }

    public <T> void addProvider(Class<T> key, ItchProvider<? extends T> provider, boolean singleton) {
        addProvider(key, provider, singleton, ItchQualifierValues.empty());
    }

    public <T> void addProvider(ItchType<T> key, ItchProvider<? extends T> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        registerProvider(key, provider, singleton, qualifierValues);
    }

    public <T> void addProvider(Class<T> key, ItchProvider<? extends T> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        registerProvider(key, provider, singleton, qualifierValues);
    }

    public ItchPropertyResolver getPropertyResolver() {
        // The lookup uses empty qualifier values, so the registered predicates still decide. When
        // nothing is found, a new resolver over an empty map is built on every call.
        ItchProvider<ItchPropertyResolver> propertyResolverProvider = getProvider(ItchPropertyResolver.class);
        return propertyResolverProvider == null ? new ItchSimplePropertyResolver(Collections.<String, Object>emptyMap()) : propertyResolverProvider.get();
    }

    public String resolve(String property) {
        return getPropertyResolver().resolve(property);
    }

    public String resolve(String property, Map<String, Object> parameters) {
        return getPropertyResolver().resolve(property, parameters);
    }

    public <T> void registerInjector(Class<T> clazz, ItchInjector<T> injector) {
        injectors.put(clazz, injector);
    }

    public <T> ItchInjector<T> getInjector(Class<T> clazz) {
        return injectors.get(clazz);
    }

    /**
     * The injector is found by the target's exact runtime class. A subclass of a registered class
     * has no entry, so getInjector returns null and the call throws NullPointerException, as it
     * also does for a null target.
     */
    public <T> void inject(T target) {
        getInjector((Class<T>) target.getClass()).inject(target);
    }

    public abstract void initialize();

    /**
     * Runs the configurators in registration order, after the defaults are in place.
     */
    private void applyConfigurator() {
        for (ItchConfigurator itchConfigurator : configurators) {
            itchConfigurator.apply(this);
        }
    }

    private void registerConfigurationDependenciesAsSingletons() {
        // Both factories are stored as fixed values, created once when the scope is built.
        addSingleton(SCRATCHJsonFactory.class, SCRATCHConfiguration.jsonFactory());
        addSingleton(SCRATCHDateFormatterFactory.class, SCRATCHConfiguration.createDateFormatterFactory());
        // Registered without singleton, so each get calls createNewJsonParser again.
        addProvider(SCRATCHJsonParser.class, new ItchProvider<SCRATCHJsonParser>() {
            @Override
            public SCRATCHJsonParser get() {
                return SCRATCHConfiguration.createNewJsonParser();
            }
        });
    }
}
