/*
 * Hands GoRequest one OkHttp Call per request. The base client is either the one given to the
 * constructor or a copy with trustAll applied, chosen by setValidateCertificates. newCall derives
 * a per-request client from whichever base is current, so a switch applies to calls made after it.
 */
package com.dralanor.gohttp.executor;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Carries out the requests over one shared OkHttp client (its connection pool and cache), with
 * each request's own timeout and redirect choice. Certificate checks can be switched off for all
 * requests made through it.
 */
public class GoRequestExecutor {

    /**
     * Kept so that validation can be switched back on, and so each copy is built from the given
     * client rather than from an earlier copy.
     */
    private final OkHttpClient validatingClient;
    /** The client the calls start from: the given one, or its copy that checks no certificate. */
    private volatile OkHttpClient client;

    public GoRequestExecutor(OkHttpClient client) {
        this.validatingClient = client;
        this.client = client;
    }

    /**
     * Each false call builds a new client, and true restores the given one. The field is volatile,
     * so newCall on other threads uses the latest choice.
     */
    public void setValidateCertificates(boolean validateCertificates) {
        if (validateCertificates) {
            client = validatingClient;
        } else {
            OkHttpClient.Builder builder = validatingClient.newBuilder();
            trustAll(builder);
            client = builder.build();
        }
    }

    /**
     * A call for the request, not yet started; timeoutInMs bounds connecting, each read and each
     * write (0 means none).
     */
    public Call newCall(Request request, long timeoutInMs, boolean followRedirects) {
        // newBuilder shares the base client's connection pool, dispatcher and cache. For example,
        // a timeout of 5000 allows 5 s to connect and 5 s for each read and write; false stops all
        // redirects, including those between HTTP and HTTPS, so the 3xx itself becomes the
        // response.
        OkHttpClient.Builder builder = client.newBuilder()
                .connectTimeout(timeoutInMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutInMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutInMs, TimeUnit.MILLISECONDS)
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects);
        return builder.build().newCall(request);
    }

    private static void trustAll(OkHttpClient.Builder builder) {
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }
}
