/*
 * Builds HTTP operations for listing, saving and deleting customer addresses, taking queues,
 * request factory, header provider, mappers and strategies from an ItchScope. Each method resolves
 * the base URL and Content-Type through the scope's property resolver, builds the request, builds
 * the operation, then attaches the scope's error-handling strategy when one exists. Only
 * deleteAddress starts its operation; the list and save operations are returned unstarted, so the
 * caller must start them. Address bodies and responses go through an AddressMapper, and lists
 * through its ListMapper.
 */
package com.pelranex.api.overture;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.Address;
import com.pelranex.model.AddressMapper;

import java.util.List;

/**
 * Holds only its constructor values; every call builds new request and operation objects.
 */
public final class AddressBookHttpFactory_ItchImplementation implements AddressBookHttpFactory {

    /**
     * Supplies every collaborator and the property resolver; it is consulted on each call rather
     * than cached.
     */
    private final ItchScope itchScope;

    /**
     * Resolved on every call, so placeholders in the base URL pick up current property values.
     */
    private String baseUrl;

    public AddressBookHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }



    @Override
    public SCRATCHHttpOperation<List<Address>> getAddresses(final String customerId) {
        // Empty qualifiers make each scope lookup in this method return the unqualified
        // registration.
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        // format=json is written into the template itself, while customerId is substituted as an
        // encoded path segment.
        final ItchRequestParameter itchRequestParameter = ItchRequestParameter.get("/customers/Global/{customerId}/addresses?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .build(itchScope);
        // Responses are decoded by the list mapper into a List of Address.
        final SCRATCHHttpOperation<List<Address>> operation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(itchRequestParameter)
                .httpResponseMapper(getAddressListMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        // Attached after build and before anyone starts the operation; with no strategy in the
        // scope the operation keeps whatever default the builder gave it.
        final SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        if (itchErrorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(itchErrorHandlingStrategy);
        }

        // Returned without start(), unlike deleteAddress; callers must start it themselves.
        return operation;
    }

    @Override
    public SCRATCHHttpOperation<Address> updateOrCreateAddress(final Address updateAddress, final String addressId) {
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        // PUT to the address id; the body is the given address serialized by the same
        // single-address mapper that later decodes the response into the saved Address.
        final ItchRequestParameter itchRequestParameter = ItchRequestParameter.put("/customers/addresses/{addressId}?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("addressId", addressId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .body(getAddressMapper().mapBody(updateAddress,"application/json", false, true))
                .build(itchScope);
        final SCRATCHHttpOperation<Address> operation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(itchRequestParameter)
                .httpResponseMapper(getAddressMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        // Same optional attachment as in getAddresses; this operation is also returned unstarted.
        final SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        if (itchErrorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(itchErrorHandlingStrategy);
        }

        return operation;
    }

    @Override
    public SCRATCHHttpOperation<Void> deleteAddress(final String addressId) {
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        // DELETE sends no body, only the encoded address id in the path.
        final ItchRequestParameter itchRequestParameter = ItchRequestParameter.delete("/addresses/customer/{addressId}?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("addressId", addressId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .build(itchScope);
        // No response mapper is given because the result type is Void.
        final SCRATCHHttpOperation<Void> operation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(itchRequestParameter)
                .<Void>httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        // The strategy is set before start() below, so it is in place before the request runs.
        final SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        if (itchErrorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(itchErrorHandlingStrategy);
        }
        // The only method here that starts its operation before returning it.
        operation.start();
        return operation;
    }

    /**
     * Prefers a mapper registered in the scope; otherwise a new one is made per call and not kept,
     * so updateOrCreateAddress, which calls this twice, may use two separate instances.
     */
    private AddressMapper getAddressMapper() {
        AddressMapper mapper = itchScope.get(AddressMapper.class);
        if (mapper == null) {
            mapper = new AddressMapper();
        }
        return mapper;
    }

    /**
     * Same lookup-or-create rule for the list mapper used by getAddresses.
     */
    private AddressMapper.ListMapper getAddressListMapper() {
        AddressMapper.ListMapper mapper = itchScope.get(AddressMapper.ListMapper.class);
        if (mapper == null) {
            mapper = new AddressMapper.ListMapper();
        }
        return mapper;
    }

}
