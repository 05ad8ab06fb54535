/*
 * Creates OkHttpRequest objects that share one base URL and one OkHttpClient, with one factory
 * method per HTTP verb. setValidateCertificates replaces the client field. Each request captures
 * the client current when it is created, so a change affects only requests created afterwards.
 * Certificate switches always start from the client given at build time, which
 * OkHttpCertificateValidationSettings holds.
 */
package com.dralanor.scratch.core.http.ok;

import ixlevia.net.ClientPatcher;

import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;

import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

/**
 * OkHttp based implementation of {@link SCRATCHHttpRequestFactory}
 */
public class OkHttpRequestFactory implements SCRATCHHttpRequestFactory {
    @Nullable
    private final String baseUrl;
    /**
     * Built once from the initial client, which it keeps as the base for every switch instead of
     * the current field value.
     */
    private final OkHttpCertificateValidationSettings certificateValidationSettings;
    /**
     * Not final because setValidateCertificates replaces it.
     */
    private OkHttpClient client;

    private OkHttpRequestFactory(Builder builder) {
        this.client = builder.client;
        this.baseUrl = builder.baseUrl;
        // Must run after client is assigned, since the settings record this client's socket
        // factory and hostname verifier.
        certificateValidationSettings = new OkHttpCertificateValidationSettings(client);
    }

    @Override
    public void setValidateCertificates(boolean validateCertificates) {
        // Requests already created keep the client they were built with.
        client = certificateValidationSettings.apply(validateCertificates);
    }

    @Override
    public SCRATCHHttpRequest createNewGetRequest(String path, Map<String, Object> parameters, Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled) {
        // Same as the overload below, with redirects left at the builder default of true.
        return new OkHttpRequest.Builder(client, baseUrl, "GET", path, parameters, headers, timeoutInSeconds, cachePolicy).build();
    }

    @Override
    public SCRATCHHttpRequest createNewGetRequest(String path, Map<String, Object> parameters, Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled, boolean followRedirects) {
        return new OkHttpRequest.Builder(client, baseUrl, "GET", path, parameters, headers, timeoutInSeconds, cachePolicy)
                .followRedirects(followRedirects)
                .build();
    }

    @Override
    public SCRATCHHttpRequest createNewPostRequest(String path, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled) {
        // With a null requestBody, POST, PUT and PATCH get a form body built from parameters at
        // execute time.
        return new OkHttpRequest.Builder(client, baseUrl, "POST", path, parameters, headers, timeoutInSeconds, cachePolicy)
                .requestBody(requestBody)
                .build();
    }

    @Override
    public SCRATCHHttpRequest createNewPutRequest(String path, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled) {
        return new OkHttpRequest.Builder(client, baseUrl, "PUT", path, parameters, headers, timeoutInSeconds, cachePolicy)
                .requestBody(requestBody)
                .build();
    }

    @Override
    public SCRATCHHttpRequest createNewPatchRequest(String path, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled) {
        return new OkHttpRequest.Builder(client, baseUrl, "PATCH", path, parameters, headers, timeoutInSeconds, cachePolicy)
                .requestBody(requestBody)
                .build();
    }

    @Override
    public SCRATCHHttpRequest createNewDeleteRequest(String path, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled) {
        // A null requestBody is allowed here; the request is then sent with no body and its
        // parameters in the query.
        return new OkHttpRequest.Builder(client, baseUrl, "DELETE", path, parameters, headers, timeoutInSeconds, cachePolicy)
                .requestBody(requestBody)
                .build();
    }

    @Override
    public SCRATCHHttpRequest createNewHeadRequest(String path, Map<String, Object> parameters, Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        // HEAD carries no body, so parameters always go into the query string.
        return new OkHttpRequest.Builder(client, baseUrl, "HEAD", path, parameters, headers, timeoutInSeconds, cachePolicy).build();
    }

    public static final class Builder {
        private OkHttpClient client;
        private String baseUrl;

        /**
         * Sets the base url (can be null) the url is prepend to the path option of the
         * various requests option.
         *
         * @param val The base url
         * @return The same instance for chaining purpose
         */
        public Builder baseUrl(String val) {
            baseUrl = val;
            return this;
        }

        /**
         * Sets the okHttpClient to use for request, if not set, a default one is created
         * with default settings.
         *
         * @param val The okhttp client
         * @return The same instance for chaining purpose
         */
        public Builder client(OkHttpClient val) {
            client = val;
            return this;
        }

        public OkHttpRequestFactory build() {
            // Create a default client if nothing was set
            if (client == null) {
                // A client set through client() is used as given, without this patchClient call.
                client = ClientPatcher.patchClient(new OkHttpClient());
            }
            return new OkHttpRequestFactory(this);
        }
    }
}
