/*
 * Creates GoHttp-backed SCRATCHHttpRequest objects for each HTTP method, all sharing the request
 * executor, base URL, log strategy and GoHttpConfiguration held by the factory. It can be set up
 * through the public constructors or the nested Builder. Both paths fall back to a default log
 * strategy with three logging parts enabled. Each create method scales the timeout by 1000 and
 * passes the factory's current values into a new request. Later setter calls therefore affect only
 * requests created afterwards, except for changes made inside the shared configuration object
 * itself.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.gohttp.log.SimpleLogStrategy;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.preferences.SCRATCHUpdatableApplicationPreferenceStoreLayer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Deprecated
public class GoHttpHttpRequestFactory implements SCRATCHHttpRequestFactory {

    /**
     * Builder whose null base URL becomes "" and whose null log strategy becomes the default; a
     * null configuration also becomes the default.
     */
    public static final class Builder {
        /**
         * Set only through the Builder constructor and not checked for null on that path, unlike
         * the public constructors, which call Validate.notNull.
         */
        private final GoRequestExecutor requestExecutor;
        private String baseURL;
        private SimpleLogStrategy logStrategy;
        private SCRATCHUpdatableApplicationPreferenceStoreLayer applicationPreferences;
        private GoHttpConfiguration goHttpConfiguration;

        public Builder(GoRequestExecutor requestExecutor) {
            this.requestExecutor = requestExecutor;
        }

        public Builder baseURL(String val) {
            baseURL = val;
            return this;
        }

        public Builder applicationPreferences(SCRATCHUpdatableApplicationPreferenceStoreLayer val) {
            applicationPreferences = val;
            return this;
        }

        public Builder logStrategy(SimpleLogStrategy val) {
            logStrategy = val;
            return this;
        }

        public Builder goHttpConfiguration(GoHttpConfiguration val) {
            goHttpConfiguration = val;
            return this;
        }

        public GoHttpHttpRequestFactory build() {
            return new GoHttpHttpRequestFactory(this);
        }
    }

    /**
     * The same executor is handed to every request this factory creates, and
     * setValidateCertificates acts on this one shared instance.
     */
    private final GoRequestExecutor requestExecutor;
    private String baseURL;
    private SimpleLogStrategy logStrategy;
    private SCRATCHUpdatableApplicationPreferenceStoreLayer applicationPreferences;
    private GoHttpConfiguration goHttpConfiguration;

    /**
     * Requires non-null preferences as well as a non-null executor. The two-argument constructor
     * sets the other fields first.
     */
    public GoHttpHttpRequestFactory(GoRequestExecutor requestExecutor, String baseURL, SCRATCHUpdatableApplicationPreferenceStoreLayer applicationPreferences) {
        this(requestExecutor, baseURL);
        Validate.notNull(applicationPreferences);
        this.applicationPreferences = applicationPreferences;
    }

    /**
     * Stores the base URL as given, without the null-to-empty conversion the Builder applies. The
     * configuration and the log strategy start as defaults.
     */
    public GoHttpHttpRequestFactory(GoRequestExecutor requestExecutor, String baseURL) {
        Validate.notNull(requestExecutor);
        goHttpConfiguration = new GoHttpConfiguration();
        this.requestExecutor = requestExecutor;
        this.baseURL = baseURL;
        setDefaultLogStrategy();
    }

    public GoHttpHttpRequestFactory(GoRequestExecutor requestExecutor) {
        this(requestExecutor, "");
    }

    /**
     * Replaces the default configuration created by the delegated constructor with the given one,
     * stored as passed.
     */
    public GoHttpHttpRequestFactory(GoRequestExecutor requestExecutor, GoHttpConfiguration goHttpConfiguration) {
        this(requestExecutor, "");
        this.goHttpConfiguration = goHttpConfiguration;
    }

    /**
     * The builder's log strategy is stored first and replaced by the default only when it is null,
     * so an explicitly supplied strategy is kept.
     */
    private GoHttpHttpRequestFactory(Builder builder) {
        this.baseURL = builder.baseURL;
        this.applicationPreferences = builder.applicationPreferences;
        this.requestExecutor = builder.requestExecutor;
        setLogStrategy(builder.logStrategy);
        // A null configuration is replaced by the default one, as in the other constructors.
        setGoHttpConfiguration(builder.goHttpConfiguration != null ? builder.goHttpConfiguration : new GoHttpConfiguration());
        if (this.logStrategy == null) {
            setDefaultLogStrategy();
        }
        if (baseURL == null) {
            this.baseURL = "";
        }
    }

    /**
     * Affects only requests created afterwards. Existing requests keep the configuration object
     * they were given, though changes made inside that object still reach them.
     */
    public void setGoHttpConfiguration(GoHttpConfiguration goHttpConfiguration) {
        this.goHttpConfiguration = goHttpConfiguration;
    }

    /**
     * Affects only requests created afterwards, because each request receives the strategy
     * reference at creation.
     */
    public void setLogStrategy(SimpleLogStrategy logStrategy) {
        this.logStrategy = logStrategy;
    }

    @Override
    public void setValidateCertificates(boolean validateCertificates) {
        requestExecutor.setValidateCertificates(validateCertificates);
    }

    @Override
    public SCRATCHHttpRequest createNewGetRequest(String url, Map<String, Object> parameters,
                                                  Map<String, String> headers, int timeout,
                                                  SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean useApplicationPreference) {

        // Follows redirects; callers needing otherwise use the seven-argument overload.
        return createNewGetRequest(url, parameters, headers, timeout, cachePolicy, useApplicationPreference, true);

    }

    @Override
    public SCRATCHHttpRequest createNewGetRequest(String url, Map<String, Object> parameters,
                                                  Map<String, String> headers, int timeout,
                                                  SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean useApplicationPreference, boolean followRedirect) {

        // Multiplies the timeout by 1000 in int arithmetic before it widens to long, so 30 becomes
        // 30000. The GET request places the parameters in the query string.
        return new GoHttpHttpRequestGet(requestExecutor, logStrategy, baseURL, url, parameters, headers, timeout * 1000, cachePolicy, goHttpConfiguration, followRedirect);

    }

    @Override
    public SCRATCHHttpRequest createNewPostRequest(String url, Map<String, Object> parameters,
                                                   Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                                                   int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean useApplicationPreference) {

        // Passes the factory's current executor, log strategy, base URL and configuration into the
        // new request, along with the scaled timeout.
        return new GoHttpHttpRequestPost(requestExecutor, logStrategy, baseURL, url, parameters, headers, requestBody, timeout * 1000, cachePolicy, goHttpConfiguration);

    }

    @Override
    public SCRATCHHttpRequest createNewPutRequest(String url, Map<String, Object> parameters,
                                                  Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                                                  int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean useApplicationPreference) {

        return new GoHttpHttpRequestPut(requestExecutor, logStrategy, baseURL, url, parameters, headers, requestBody, timeout * 1000, cachePolicy, goHttpConfiguration);

    }

    @Override
    public SCRATCHHttpRequest createNewPatchRequest(String url, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean useApplicationPreference) {

        return new GoHttpHttpRequestPatch(requestExecutor, logStrategy, baseURL, url, parameters, headers, requestBody, timeout * 1000, cachePolicy, goHttpConfiguration);

    }

    @Override
    public SCRATCHHttpRequest createNewDeleteRequest(String url, Map<String, Object> parameters,
                                                     Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                                                     int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean useApplicationPreference) {

        // The caller's body and the parameters are both given to the DELETE request, which also
        // sets the parameters as body parameters in its prepareRequest.
        return new GoHttpHttpRequestDelete(requestExecutor, logStrategy, baseURL, url, parameters, headers, requestBody, timeout * 1000, cachePolicy, goHttpConfiguration);

    }

    @Override
    public SCRATCHHttpRequest createNewHeadRequest(String url, Map<String, Object> parameters,
                                                   Map<String, String> headers, int timeout,
                                                   SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {

        // HEAD takes no request body, so none is passed.
        return new GoHttpHttpRequestHead(requestExecutor, logStrategy, baseURL, url, parameters, headers, timeout * 1000, cachePolicy, goHttpConfiguration);

    }

    public void setBaseUrl(String baseURL) {
        this.baseURL = baseURL;
    }

    /**
     * Builds a SimpleLogStrategy that writes through SCRATCHLogger and enables exceptions,
     * communication errors and error response status codes as its logging parts.
     */
    private void setDefaultLogStrategy() {
        SimpleLogStrategy logStrategy = new SimpleLogStrategy(new DefaultLoggerAdapter());

        Set<SimpleLogStrategy.LoggingPart> loggingParts = new HashSet<SimpleLogStrategy.LoggingPart>();
        loggingParts.add(SimpleLogStrategy.LoggingPart.EXCEPTIONS);
        loggingParts.add(SimpleLogStrategy.LoggingPart.COMMUNICATION_ERRORS);
        loggingParts.add(SimpleLogStrategy.LoggingPart.ERROR_RESPONSE_STATUS_CODE);
        logStrategy.setLoggingParts(loggingParts);

        this.logStrategy = logStrategy;
    }


}
