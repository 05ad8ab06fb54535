/*
 * Builds the HTTP operation that fetches the latest revision of one language's translations. The
 * request is a GET to /public_api/latest_revision. It sends an Authorization header resolved from
 * "{accentApiKey}" and the parameters render_format and language. Queues, request factory, header
 * provider and error mapping are all looked up in the scope with empty qualifiers at call time.
 * The response goes through AccentRevisionMapper. When the scope supplies a
 * SCRATCHErrorHandlingStrategy, the operation is wrapped in SCRATCHOperationErrorHandling. The
 * wrapper gets a factory that builds a fresh, identical operation on each createNewOperation call.
 */
package com.dralanor.circumflex.accent;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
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

import java.util.Map;

import javax.annotation.Nonnull;

public final class AccentHttpService_ItchImplementation implements AccentHttpService {
      /**
       * Source of every collaborator and of placeholder resolution. Nothing is looked up in the
       * constructor, so bindings made after construction are still seen.
       */
      private final ItchScope itchScope;
      /**
       * Holds placeholder text such as "{accentUrl}", resolved again for each operation built.
       */
      private String baseUrl;

      public AccentHttpService_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
      }

      @Nonnull
      @Override
      public SCRATCHOperation<Map<String, String>> translations(
            final String language) {
        // The same empty qualifiers are used for every scope lookup in this method.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // The strategy decides which of the two return paths below is taken.
        final SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (optionalErrorHandlingStrategy != null) {
          return new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<Map<String, String>>() {
            @Override
            public SCRATCHOperation<Map<String, String>> createNewOperation() {

              // Built inside the factory, so the API key and base URL are re-resolved each time a
              // new operation is created.
              final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/public_api/latest_revision")
                      .header("Authorization", itchScope.getPropertyResolver().resolve("{accentApiKey}"))
                      .param("render_format", itchScope.getPropertyResolver().resolve("json"))
                      .param("language", language)
                      .build(itchScope);

              return SCRATCHHttpOperation.builder()
                      .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                      .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                      .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                      .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                      .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                      .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                      .httpRequestParameter(httpRequestParameter)
                      .httpResponseMapper(getMapper_com_dralanor_circumflex_accent_AccentRevisionMapper())
                      .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                      .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                      .build();
            }
          }, optionalErrorHandlingStrategy);
        }

        // With no strategy available, the same request is built once and its operation is returned
        // unwrapped.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/public_api/latest_revision")
                .header("Authorization", itchScope.getPropertyResolver().resolve("{accentApiKey}"))
                .param("render_format", itchScope.getPropertyResolver().resolve("json"))
                .param("language", language)
                .build(itchScope);

        return SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_dralanor_circumflex_accent_AccentRevisionMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
      }
      /**
       * Prefers a mapper bound in the scope and falls back to a new default one.
       */
      private AccentRevisionMapper getMapper_com_dralanor_circumflex_accent_AccentRevisionMapper() {
        final AccentRevisionMapper mapper = itchScope.get(AccentRevisionMapper.class);
        return mapper != null ? mapper : new AccentRevisionMapper();
      }
    }
