/*
 * Defines the factory that ItchHttpDependencyConfigurator.apply calls, one method per singleton,
 * each passed the scope being configured. Together they supply the queues, request factory, error
 * mapping strategy and header provider that apply registers.
 */
package com.dralanor.itch.http;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;

/**
 * Implementations are installed through ItchHttpDependencyConfigurator.setHttpDependencyProvider,
 * which stores one instance statically.
 */
public interface ItchHttpDependencyProvider {
    SCRATCHNetworkQueue networkQueue(ItchScope itchScope);
    SCRATCHOperationQueue operationQueue(ItchScope itchScope);
    SCRATCHDispatchQueue dispatchQueue(ItchScope itchScope);

    SCRATCHHttpRequestFactory requestFactory(ItchScope itchScope);
    SCRATCHHttpErrorMappingStrategy errorMappingStrategy(ItchScope itchScope);
    SCRATCHHttpHeaderProvider headerProvider(ItchScope itchScope);
}
