/*
 * Holds the settings shared by http operations: base url, request factory, header provider,
 * queues, JSON parser and error mapping strategy. Each setter stores one value and returns this,
 * so calls can be chained in any order. validateMandatoryParameters checks the setup afterward.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;

public class SCRATCHHttpOperationFactory {

    protected SCRATCHHttpErrorMappingStrategy httpErrorMappingStrategy;
    /**
     * Starts with a non-null value, so a factory that never calls setBaseUrl still has a base url
     * to read. This field and the other public ones can also be assigned directly, without the
     * setters.
     */
    public String baseUrl = "";
    public SCRATCHHttpRequestFactory httpRequestFactory;
    public SCRATCHHttpHeaderProvider httpHeaderProvider;
    public SCRATCHOperationQueue operationQueue;
    public SCRATCHDispatchQueue dispatchQueue;
    public SCRATCHNetworkQueue networkQueue;

    /**
     * Unlike the public fields, this can only be set here through setJsonParser or by a subclass.
     */
    protected SCRATCHJsonParser jsonParser;

    public SCRATCHHttpOperationFactory setHttpRequestFactory(SCRATCHHttpRequestFactory httpRequestFactory) {
        this.httpRequestFactory = httpRequestFactory;
        return this;
    }

    public SCRATCHHttpOperationFactory setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public SCRATCHHttpOperationFactory setHttpHeaderProvider(SCRATCHHttpHeaderProvider httpHeaderProvider) {
        this.httpHeaderProvider = httpHeaderProvider;
        return this;
    }

    public SCRATCHHttpOperationFactory setOperationQueue(SCRATCHOperationQueue operationQueue) {
        this.operationQueue = operationQueue;
        return this;
    }

    public SCRATCHHttpOperationFactory setJsonParser(SCRATCHJsonParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public SCRATCHHttpOperationFactory setDispatchQueue(SCRATCHDispatchQueue dispatchQueue) {
        this.dispatchQueue = dispatchQueue;
        return this;
    }

    public SCRATCHHttpOperationFactory setNetworkQueue(SCRATCHNetworkQueue networkQueue) {
        this.networkQueue = networkQueue;
        return this;
    }

    public SCRATCHHttpOperationFactory setHttpErrorMappingStrategy(SCRATCHHttpErrorMappingStrategy httpErrorMappingStrategy) {
        this.httpErrorMappingStrategy = httpErrorMappingStrategy;
        return this;
    }

    /**
     * Checks only the request factory and the operation queue. The network queue, dispatch queue,
     * header provider, JSON parser and error mapping strategy may all be null and still pass.
     */
    public void validateMandatoryParameters() {
        Validate.notNull(httpRequestFactory, "The http request factory cannot be null");
        Validate.notNull(operationQueue, "The operation queue cannot be null");
    }
}
