/*
 * Supplies the commerce server's request headers from the authentication bridge's token.
 * fetchHeaders reads the token stream, records the token in lastToken and passes its headers to
 * the callback. getAuthenticationHeaders answers at once from that recorded token, so it reflects
 * only the last completed fetch. Both build their map through headersFor.
 */
package com.pelranex.api;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Headers of the commerce server's requests: the current access token in "X-Auth" (no header
 * while there is no token).
 */
public class HttpHeaderProviderOverture implements SCRATCHHttpHeaderProvider {
    static final String AUTH_HEADER = "X-Auth";

    private final OvertureAuthenticationRepositoryBackBridge authenticationRepository;
    /**
     * Written in the subscription callback and read by getAuthenticationHeaders, possibly on other
     * threads; volatile makes each read see the latest write. It stays null until the first fetch
     * delivers a token.
     */
    private volatile String lastToken;

    public HttpHeaderProviderOverture(OvertureAuthenticationRepositoryBackBridge authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    @Override
    public void fetchHeaders(String url, Map<String, Object> parameters, final HeadersReadyCallback headersReadyCallback) {
        authenticationRepository.getToken().first().subscribe(new SCRATCHObservable.Callback<String>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, String accessToken) {
                // Recorded before the callback runs, so headers asked for from inside that
                // callback already see this token.
                lastToken = accessToken;
                headersReadyCallback.onHeadersReceived(headersFor(accessToken));
            }
        });
    }

    @Override
    public Map<String, String> getAuthenticationHeaders() {
        // Before any fetch has delivered, lastToken is null and this returns an empty map.
        return headersFor(lastToken);
    }

    /**
     * Errors are left to the callers' error mapping; nothing is retried here.
     */
    @Override
    public boolean processHttpError(String url, int httpStatusCode, String bodyResponse, Map<String, String> headerFields) {
        return false;
    }

    private static Map<String, String> headersFor(String accessToken) {
        // A null or empty token gives the immutable empty map, which throws if a caller adds to
        // it. A token abc gives a fresh HashMap holding X-Auth=abc.
        if (SCRATCHStringUtils.isNullOrEmpty(accessToken)) {
            return Collections.emptyMap();
        }
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put(AUTH_HEADER, accessToken);
        return headers;
    }
}
