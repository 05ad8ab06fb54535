/*
 * Registers six HTTP singletons into an ItchScope: three queues, a request factory, an error
 * mapping strategy and a header provider. Each one is built by a provider held in a static field.
 * setHttpDependencyProvider must be called before apply; otherwise getHttpDependencyProvider
 * passes null to Validate.notNull along with a message asking for a provider.
 */
package com.dralanor.itch.http;

import com.dralanor.itch.core.ItchConfigurator;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;

public class ItchHttpDependencyConfigurator implements ItchConfigurator {
    /**
     * The field is static, so one provider is shared by every configurator instance, and a later
     * set replaces it for all later apply calls.
     */
    private static ItchHttpDependencyProvider itchDependencyProvider;

    @Override
    public void apply(ItchScope scope) {
        // Queues are registered first, then the request factory, error mapping strategy and header
        // provider. Each provider method receives the same scope that is being filled.
        scope.addSingleton(SCRATCHNetworkQueue.class, getHttpDependencyProvider().networkQueue(scope));
        scope.addSingleton(SCRATCHOperationQueue.class, getHttpDependencyProvider().operationQueue(scope));
        scope.addSingleton(SCRATCHDispatchQueue.class, getHttpDependencyProvider().dispatchQueue(scope));

        scope.addSingleton(SCRATCHHttpRequestFactory.class, getHttpDependencyProvider().requestFactory(scope));
        scope.addSingleton(SCRATCHHttpErrorMappingStrategy.class, getHttpDependencyProvider().errorMappingStrategy(scope));
        scope.addSingleton(SCRATCHHttpHeaderProvider.class, getHttpDependencyProvider().headerProvider(scope));
    }

    /**
     * The static field is read on every call rather than kept per instance, so a provider set
     * between two apply calls takes effect on the next apply.
     */
    private ItchHttpDependencyProvider getHttpDependencyProvider() {
        Validate.notNull(itchDependencyProvider, "You must provide an ItchHttpDependencyProvider to this configurator");
        return itchDependencyProvider;
    }

    public static void setHttpDependencyProvider(ItchHttpDependencyProvider itchDependencyProvider) {
        ItchHttpDependencyConfigurator.itchDependencyProvider = itchDependencyProvider;
    }
}
