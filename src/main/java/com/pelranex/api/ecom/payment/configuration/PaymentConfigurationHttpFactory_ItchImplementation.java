/*
 * Fetches a store's payment configuration over HTTP by building a request for the single-use-token
 * settings path and returning it as an already started SCRATCHOperation. Every collaborator, from
 * queues, request factory and header provider to error mapping and the JSON mapper, is looked up
 * from the ItchScope with empty qualifiers on each call, so what the request uses depends on what
 * the scope holds at that moment. When the scope supplies an error handling strategy, the request
 * is built lazily inside a factory handed to SCRATCHOperationErrorHandling; otherwise it is built
 * directly. Either way, PaymentConfigurationMapper turns the response body into a
 * PaymentConfiguration.
 */
package com.pelranex.api.ecom.payment.configuration;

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
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

public final class PaymentConfigurationHttpFactory_ItchImplementation implements PaymentConfigurationHttpFactory {
   /**
    * Source of every dependency and of the property resolver; it is read on each call and nothing
    * from it is cached here.
    */
   private final ItchScope itchScope;
   /**
    * URL template for the service root; it goes through the property resolver each time an
    * operation is built, not at construction.
    */
   private String baseUrl;

   public PaymentConfigurationHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
      this.itchScope = itchScope;
      this.baseUrl = baseUrl;
   }

   public SCRATCHOperation<PaymentConfiguration> getPaymentConfiguration(final String storeNumber) {
      // Empty qualifiers make every scope lookup below unqualified, and the wrapped factory reuses
      // this same instance.
      ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
      // Decides the branch below: a non-null strategy routes construction through
      // SCRATCHOperationErrorHandling.
      SCRATCHErrorHandlingStrategy errorHandlingError = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
      SCRATCHOperation operation;
      if (errorHandlingError != null) {
         // The wrapper receives a factory rather than a built operation, so the request and
         // operation are created only when it calls createNewOperation, and each such call builds
         // fresh ones.
         operation = new SCRATCHOperationErrorHandling(new SCRATCHOperationErrorHandling.OperationFactory<PaymentConfiguration>() {
            public SCRATCHOperation<PaymentConfiguration> createNewOperation() {
               // The storeNumber fills the {storeNumber} slot in the path with path-segment
               // encoding; header and query values pass through the property resolver, so the
               // {cultureName} placeholder is resolved before it is sent as CultureName.
               ItchRequestParameter itchRequestParameter = ItchRequestParameter.get("/custom/singleUseToken/{storeNumber}/settings").header("Content-Type", PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).param("CultureName", PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.getPropertyResolver().resolve("json")).build(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope);
               // Responses are parsed by the mapper from the scope or its default, and caching
               // follows the protocol cache policy.
               return SCRATCHHttpOperation.builder().baseUrl(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.getPropertyResolver().resolve(PaymentConfigurationHttpFactory_ItchImplementation.this.baseUrl)).networkQueue(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues)).operationQueue(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues)).dispatchQueue(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues)).httpRequestFactory(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues)).httpHeaderProvider(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues)).httpRequestParameter(itchRequestParameter).httpResponseMapper(PaymentConfigurationHttpFactory_ItchImplementation.this.getMapper_com_pelranex_api_ecom_payment_configuration_PaymentConfigurationMapper()).optionalErrorMappingStrategy(PaymentConfigurationHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
            }
         }, errorHandlingError);
      } else {
         // Same request and operation as the wrapped branch; the two copies must be changed
         // together or the two paths will diverge.
         ItchRequestParameter itchRequestParameter = ItchRequestParameter.get("/custom/singleUseToken/{storeNumber}/settings").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).param("CultureName", this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", this.itchScope.getPropertyResolver().resolve("json")).build(this.itchScope);
         operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues)).httpRequestParameter(itchRequestParameter).httpResponseMapper(this.getMapper_com_pelranex_api_ecom_payment_configuration_PaymentConfigurationMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
      }

      // Started here, so callers receive an operation that is already running.
      operation.start();
      return operation;
   }

   /**
    * Prefers a mapper registered in the scope, which lets the scope replace parsing, and falls
    * back to a new PaymentConfigurationMapper when the lookup returns null. Called once per built
    * operation.
    */
   private PaymentConfigurationMapper getMapper_com_pelranex_api_ecom_payment_configuration_PaymentConfigurationMapper() {
      PaymentConfigurationMapper instance = this.itchScope.get(PaymentConfigurationMapper.class);
      return instance == null ? new PaymentConfigurationMapper() : instance;
   }
}
