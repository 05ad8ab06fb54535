/*
 * Drives requests from GoHttpHttpRequestFactory, built on a GoRequestExecutor over OkHttp, against
 * an in-process HttpServer on a loopback port. The handler records every exchange as a Received
 * and answers by path: /slow blocks until the test releases it, /delayed sleeps 300 ms, /fail
 * returns 500 with a JSON body, and any other path returns 200 with hello and an X-Reply header.
 * Each test builds a factory with the shared configuration, runs a request through execute into a
 * Result callback, and checks both the callback outcome and what the server received.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestCallback;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Sends requests through the factory to a local server, as an HTTP operation does.
 */
public class GoHttpHttpRequestFactoryTest {

    /**
     * Shorthand for the cache policy most tests use, which leaves caching to the protocol.
     */
    private static final CachePolicy PROTOCOL = CachePolicy.USE_PROTOCOL_CACHE_POLICY;

    private HttpServer server;
    /**
     * Copy-on-write because the server's pool threads add to this list while the test thread reads
     * it.
     */
    private final List<Received> received = new CopyOnWriteArrayList<>();
    /**
     * slowArrived lets a test wait until the /slow request is inside the handler. releaseSlow
     * holds that handler, and tearDown counts it down so a handler still blocked on it can return.
     */
    private final CountDownLatch slowArrived = new CountDownLatch(1);
    private final CountDownLatch releaseSlow = new CountDownLatch(1);
    /**
     * getHttpCode reports 408 for timeouts and 503 for I/O failures, which lets the tests tell
     * those two failures apart.
     */
    private final GoHttpConfiguration configuration = new GoHttpConfiguration.Builder()
            .setRequestTimeoutErrorCode(408).setIoErrorCode(503).build();

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the system choose a free port, and baseUrl reads it back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets /slow block one thread while other requests are still served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // Recorded before the path switch, so even a request that later times out or is
            // cancelled appears in received.
            received.add(new Received(exchange));
            String path = exchange.getRequestURI().getPath();
            try {
                if (path.equals("/slow")) {
                    slowArrived.countDown();
                    // Waits at most 5 seconds, so a test that never releases it does not hold this
                    // handler thread for longer than that.
                    releaseSlow.await(5, TimeUnit.SECONDS);
                } else if (path.equals("/delayed")) {
                    // 300 ms is well under the 1 unit timeout used with this path. If that timeout
                    // were read as milliseconds the HEAD test would fail, so its success shows the
                    // unit is seconds.
                    Thread.sleep(300);
                }
            } catch (InterruptedException ignored) {
            }
            // Added before reply, because sendResponseHeaders sends the headers and later
            // additions are not sent.
            exchange.getResponseHeaders().add("X-Reply", "yes");
            reply(exchange, path.equals("/fail") ? 500 : 200, path.equals("/fail") ? "{\"error\":\"broken\"}" : "hello");
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Releasing first lets a handler still waiting on /slow finish before the server stops.
        releaseSlow.countDown();
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void getReturnsStatusBodyAndHeadersAndSendsQueryAndHeaders() {
        // getQuery returns the decoded query, so the expected text is the value exactly as passed,
        // with its space and ampersand.
        Result result = execute(factory(baseUrl()).createNewGetRequest("/items", map("q", "milk & eggs"),
                Collections.singletonMap("X-Token", "t1"), 5, CachePolicy.RELOAD_IGNORING_CACHE_DATA, false));

        SCRATCHHttpResponse response = result.response;
        assertEquals(200, response.getStatusCode());
        assertEquals("hello", response.getBody());
        assertEquals("yes", response.getHeader("x-reply"));
        assertEquals(SCRATCHHttpResponse.ResponseSource.NETWORK, response.getSource());

        Received request = received.get(0);
        assertEquals("GET", request.method);
        assertEquals("q=milk & eggs", request.query);
        assertEquals("t1", request.headers.getFirst("X-Token"));
        // RELOAD_IGNORING_CACHE_DATA is expected to reach the wire as Cache-Control: no-cache.
        assertEquals("no-cache", request.headers.getFirst("Cache-Control"));
    }

    @Test
    public void postSendsBodyOrParametersWithHeaders() throws IOException {
        SCRATCHHttpRequestBody body = new SCRATCHHttpRequestBody.Builder().setRequestBody("{\"qty\":2}")
                .setRequestContentType("application/json").setCompressBody(true).build();
        // When a body is given, the parameter map is expected in the query string, and
        // setCompressBody gzips the body and adds Content-Encoding: gzip.
        Result withBody = execute(factory(baseUrl()).createNewPostRequest("/cart", map("page", "2"),
                Collections.singletonMap("X-Token", "t2"), body, 5, PROTOCOL, false));
        // When the body is null, the parameters are expected to become a form-encoded body and the
        // query string to be absent.
        Result withParams = execute(factory(baseUrl()).createNewPostRequest("/cart", map("name", "milk"),
                new HashMap<String, String>(), null, 5, PROTOCOL, false));

        assertEquals(200, withBody.response.getStatusCode());
        Received bodyRequest = received.get(0);
        assertEquals("POST", bodyRequest.method);
        assertEquals("page=2", bodyRequest.query);
        assertEquals("t2", bodyRequest.headers.getFirst("X-Token"));
        assertTrue(bodyRequest.headers.getFirst("Content-Type").startsWith("application/json"));
        assertEquals("gzip", bodyRequest.headers.getFirst("Content-Encoding"));
        // The server stores the raw bytes it received, so the body is gunzipped here before the
        // comparison.
        assertEquals("{\"qty\":2}", new String(readAll(new GZIPInputStream(new ByteArrayInputStream(bodyRequest.body))), StandardCharsets.UTF_8));

        assertEquals(200, withParams.response.getStatusCode());
        Received formRequest = received.get(1);
        assertNull(formRequest.query);
        assertTrue(formRequest.headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("name=milk", new String(formRequest.body, StandardCharsets.UTF_8));
    }

    @Test
    public void failuresMapToTheirErrors() throws IOException {
        // A 500 is expected through didReceiveError as GoHttpServerErrorHttpResponse, carrying
        // both the status and the body, and not through didReceiveResponse.
        Result serverError = execute(factory(baseUrl()).createNewGetRequest("/fail", map(), map(), 5, PROTOCOL, false));
        assertTrue(serverError.error instanceof GoHttpServerErrorHttpResponse);
        assertEquals(500, serverError.error.getHttpCode());
        assertEquals("{\"error\":\"broken\"}", serverError.error.getBody());

        int closedPort;
        // Binding port 0 and closing the socket right away leaves a port with nothing listening,
        // so the connection fails and maps to the I/O code 503.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Result ioError = execute(factory("http://127.0.0.1:" + closedPort).createNewGetRequest("/items", map(), map(), 5, PROTOCOL, false));
        assertTrue(ioError.error instanceof GoHttpRequestExceptionHttpResponse);
        assertEquals(503, ioError.error.getHttpCode());
    }

    @Test
    public void timeoutIsInSecondsForEveryMethod() {
        // HEAD to /delayed takes 300 ms against a 1 second timeout and succeeds. reply sends no
        // body for HEAD.
        Result head = execute(factory(baseUrl()).createNewHeadRequest("/delayed", map(), map(), 1, PROTOCOL));
        assertEquals(200, head.response.getStatusCode());
        assertEquals("HEAD", received.get(0).method);

        // /slow blocks far longer than 1 second, so this request is expected to end with the
        // timeout code 408.
        Result timedOut = execute(factory(baseUrl()).createNewGetRequest("/slow", map(), map(), 1, PROTOCOL, false));
        assertTrue(timedOut.error instanceof GoHttpRequestExceptionHttpResponse);
        assertEquals(408, timedOut.error.getHttpCode());
    }

    @Test
    public void cancelReportsCancelledRequest() throws Exception {
        SCRATCHHttpRequest notStarted = factory(baseUrl()).createNewGetRequest("/items", map(), map(), 5, PROTOCOL, false);
        // Cancelled before execute, so the request is expected to fail as GoHttpRequestCancelled
        // with code 0 and never reach the server, as the empty received list confirms.
        notStarted.cancel();
        Result before = execute(notStarted);
        assertTrue(before.error instanceof GoHttpRequestCancelled);
        assertEquals(0, before.error.getHttpCode());
        assertTrue(received.isEmpty());

        GoHttpHttpRequestFactory disconnecting = factory(baseUrl());
        // This factory gets a configuration with cancel-and-disconnect set. The running request is
        // expected to end as GoHttpRequestCancelled once cancel is called.
        disconnecting.setGoHttpConfiguration(new GoHttpConfiguration.Builder().setCancelAndDisconnect(true).build());
        final SCRATCHHttpRequest running = disconnecting.createNewGetRequest("/slow", map(), map(), 10, PROTOCOL, false);
        // A one-element array because a lambda can only capture effectively final locals.
        // Thread.join makes the value written on the other thread visible here.
        final Result[] during = new Result[1];
        Thread thread = new Thread(() -> during[0] = execute(running));
        thread.start();
        // The cancel waits until the request is inside the /slow handler, so it covers cancelling
        // a request in flight, not one that has not been sent.
        assertTrue(slowArrived.await(5, TimeUnit.SECONDS));
        running.cancel();
        // join waits at most 2 seconds. With a 10 second timeout, only the cancel can end the
        // request that soon.
        thread.join(2000);
        assertTrue(during[0].error instanceof GoHttpRequestCancelled);
    }

    /**
     * Each factory gets its own OkHttpClient, so factories share no connection pool.
     */
    private GoHttpHttpRequestFactory factory(String baseUrl) {
        return new GoHttpHttpRequestFactory.Builder(new GoRequestExecutor(new OkHttpClient()))
                .baseURL(baseUrl).goHttpConfiguration(configuration).build();
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Keys and values alternate; an odd count throws on the missing value. The value type follows
     * the caller's target, so the same helper fills both parameter maps and header maps.
     */
    private static <V> Map<String, V> map(String... keyValues) {
        Map<String, V> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], (V) keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The tests read the Result as soon as this returns, so they expect execute to call back
     * before it returns. For that reason the in-flight cancel test runs it on a thread of its own.
     */
    private static Result execute(SCRATCHHttpRequest request) {
        Result result = new Result();
        request.execute(result);
        return result;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        // A length of -1 tells HttpServer that no body follows, which HEAD needs; otherwise the
        // byte count sets Content-Length.
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class Received {
        final String method;
        final String query;
        final Headers headers;
        final byte[] body;

        /**
         * Reads the whole body while the exchange is still open, before reply closes it.
         */
        Received(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            query = exchange.getRequestURI().getQuery();
            headers = exchange.getRequestHeaders();
            body = readAll(exchange.getRequestBody());
        }
    }

    /**
     * Each request is expected to set only one of these two fields, leaving the other null.
     */
    private static final class Result implements SCRATCHHttpRequestCallback {
        SCRATCHHttpResponse response;
        SCRATCHHttpError error;

        @Override
        public void didReceiveResponse(SCRATCHHttpResponse httpResponse) {
            response = httpResponse;
        }

        @Override
        public void didReceiveError(SCRATCHHttpError error) {
            this.error = error;
        }
    }
}
