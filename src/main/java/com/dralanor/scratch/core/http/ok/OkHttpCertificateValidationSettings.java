/*
 * Builds copies of a given OkHttpClient that either keep its own TLS socket factory and hostname
 * verifier or swap in a pair that accepts every certificate chain and every hostname. The
 * constructor records the client's original factory and verifier before anything changes. Each
 * apply call derives a fresh client from that stored client through newBuilder and
 * ClientPatcher.patchBuilder, so the result never builds on an earlier apply.
 */
package com.dralanor.scratch.core.http.ok;

import ixlevia.net.ClientPatcher;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpCertificateValidationSettings {
    /**
     * Both checks return without throwing, so every client and server chain passes. It is the only
     * trust manager given to the context built below.
     */
    private final X509TrustManager nonValidatingTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws
                CertificateException {
        }

        @Override
        public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws
                CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };

    /**
     * Returns true for any hostname, so the host check never fails once this verifier is
     * installed.
     */
    private final HostnameVerifier nonValidatingHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Field initializers run in textual order, so this line must stay below
     * nonValidatingTrustManager. Moved above it, the builder would read that field while it is
     * still null.
     */
    private final SSLSocketFactory nonValidatingSSLSocketFactory = buildNonValidatingSSLSocketFactory();
    private final OkHttpClient client;
    private final SSLSocketFactory originalSSLSocketFactory;
    private final HostnameVerifier originalHostnameVerifier;

    /**
     * Records the factory and verifier before any change, so apply(true) can put them back on a
     * derived client.
     */
    public OkHttpCertificateValidationSettings(OkHttpClient client) {
        this.client = client;
        originalSSLSocketFactory = client.sslSocketFactory();
        originalHostnameVerifier = client.hostnameVerifier();
    }

    /**
     * Any failure getting or initializing the context is rethrown unchecked. Because this runs
     * from a field initializer, that failure makes the constructor throw.
     */
    private SSLSocketFactory buildNonValidatingSSLSocketFactory() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[] { nonValidatingTrustManager };
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both settings switch together. true gives the pair recorded at construction and false gives
     * the accept-all pair. For example, apply(false) then apply(true) gives a client with the
     * original factory and verifier.
     */
    public OkHttpClient apply(boolean certificateValidation) {
        return ClientPatcher.patchBuilder(
                client.newBuilder()
                        .sslSocketFactory(certificateValidation ? originalSSLSocketFactory : nonValidatingSSLSocketFactory)
                        .hostnameVerifier(certificateValidation ? originalHostnameVerifier : nonValidatingHostnameVerifier)
        );
    }
}
