/*
 * Runs uploads, fetches and deletes through SCRATCHS3RemoteStorage, signed by the V4 or the V2
 * operation factory, against an in-process HttpServer that acts as a bucket held in a map from
 * request path to bytes. A last test does a JSON disk storage round trip in a temporary folder.
 * handle rebuilds the Authorization header it should have received, using expectedV4 or expectedV2
 * with the constant key, secret and region. On any difference it answers 403 with
 * SignatureDoesNotMatch and records the difference in refusals. storage wires the shared
 * environment to a factory and uses one SCRATCHSynchronousQueue for every queue, so results can be
 * checked as soon as each call returns.
 */
package com.dralanor.scratch.core.s3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHBase64UtilsImpl;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.http.ok.OkHttpRequestFactory;
import com.dralanor.scratch.core.io.SCRATCHByteArrayStreamWrapper;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.s3.http.SCRATCHS3HttpHeaderProvider;
import com.dralanor.scratch.core.s3.http.SCRATCHS3HttpOperationFactory;
import com.dralanor.scratch.core.s3.http.SCRATCHS3HttpOperationFactoryV2;
import com.dralanor.scratch.core.s3.http.SCRATCHS3HttpOperationFactoryV4;
import com.dralanor.scratch.core.s3.operation.SCRATCHS3HttpError;
import com.dralanor.scratch.core.storage.SCRATCHCloudStorageCallback;
import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;
import com.dralanor.scratch.core.storage.impl.SCRATCHJsonDiskStorage;
import com.dralanor.scratch.core.storage.internal.SCRATCHHardwareLocalStorage;
import com.dralanor.scratch.core.storage.internal.SCRATCHS3RemoteStorage;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * S3 remote storage against a local fake bucket that, like S3, re-derives each request's signature
 * from what it received (AWS's documented V2 and V4 steps) and refuses a mismatch; and the JSON disk
 * storage round trip.
 */
public class SCRATCHS3StorageTest {
    /**
     * The server signs with these constants, not with the environment, so changing the
     * environment's secret makes the client's signatures stop matching.
     */
    private static final String KEY = "AKIDTEST";
    private static final String SECRET = "secret/Key+1";
    /**
     * Used for both the V4 credential scope and the signing key, so it must equal the region that
     * storage sets on the environment.
     */
    private static final String REGION = "eu-west-1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Keys are full request paths with the bucket name first, as the assertions on the
     * media-prefixed path show.
     */
    private final Map<String, byte[]> bucket = new HashMap<>();
    /**
     * Synchronized because server threads add entries. The tests compare its toString with [] so
     * that a refusal shows its full details in the failure message.
     */
    private final List<String> refusals = Collections.synchronizedList(new ArrayList<String>());
    /**
     * One environment serves the whole test, and the V2 test relies on setAwsSecret here reaching
     * storage that was already built from it.
     */
    private final SCRATCHS3Environment environment = new SCRATCHS3Environment();

    @Before
    public void setUp() throws IOException {
        SCRATCHMockConfiguratorJava.setup();
        // Port 0 lets the system choose a free port, which storage reads back for its base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void v4SignedFilesAreWrittenFetchedAndRemovedAndAMissingFileFailsWithTheS3Error() throws Exception {
        SCRATCHS3RemoteStorage storage = storage(new SCRATCHS3HttpOperationFactoryV4(new SCRATCHHmacUtils()));
        // é makes the body multi-byte UTF-8, so a wrong length or encoding would change the
        // SHA-256 hash the server checks.
        byte[] body = "h\u00e9llo s3".getBytes(StandardCharsets.UTF_8);

        Result put = new Result();
        // The wrapper is built from a String decoded as UTF-8, so the stored bytes must equal body
        // for the later comparison to hold.
        storage.writeFile("photos/a.txt", "text/plain", new SCRATCHByteArrayStreamWrapper(new String(body, StandardCharsets.UTF_8), StandardCharsets.UTF_8), put);
        // Checked before put.success, so a signature mismatch fails with the refusal's details
        // instead of a bare false.
        assertEquals("[]", refusals.toString());
        assertTrue(put.success);
        // The stored key starts with the bucket name as its first path segment.
        assertEquals("h\u00e9llo s3", new String(bucket.get("/media/photos/a.txt"), StandardCharsets.UTF_8));

        Result get = new Result();
        storage.fetchFile("photos/a.txt", get);
        assertEquals("h\u00e9llo s3", new String(get.content.getBytes(), StandardCharsets.UTF_8));

        Result remove = new Result();
        // DELETE answers 204 when the key existed. The fetch after it then finds nothing and gets
        // the NoSuchKey XML.
        storage.removeFile("photos/a.txt", remove);
        Result missing = new Result();
        storage.fetchFile("photos/a.txt", missing);
        assertEquals("[]", refusals.toString());
        assertTrue(remove.success);
        // The 404 XML body is expected to be parsed into the S3 error, whose message holds the
        // path the server wrote into it.
        SCRATCHS3HttpError error = (SCRATCHS3HttpError) missing.errors.get(0);
        assertEquals(404, error.getCode());
        assertEquals("NoSuchKey", error.getS3Error().getCode());
        assertEquals("/media/photos/a.txt", error.getS3Error().getMessage());
    }

    @Test
    public void v2SignedUploadIsAcceptedAndABadSecretIsRefused() {
        // V2 signing also takes a Base64 helper, matching the Base64 encoding of the HMAC in
        // expectedV2.
        SCRATCHS3RemoteStorage storage = storage(new SCRATCHS3HttpOperationFactoryV2(new SCRATCHHmacUtils(), new SCRATCHBase64UtilsImpl()));
        Result put = new Result();
        storage.writeFile("doc.json", "application/json", new SCRATCHByteArrayStreamWrapper("{}", StandardCharsets.UTF_8), put);
        assertEquals("[]", refusals.toString());
        assertTrue(put.success);

        // The server still signs with SECRET, so every request signed with this secret from now on
        // is refused.
        environment.setAwsSecret("wrong");
        Result refused = new Result();
        storage.writeFile("doc.json", "application/json", new SCRATCHByteArrayStreamWrapper("{}", StandardCharsets.UTF_8), refused);
        // Exactly one refusal, the one after the secret changed; the first upload matched.
        assertEquals(1, refusals.size());
        assertEquals("SignatureDoesNotMatch", ((SCRATCHS3HttpError) refused.errors.get(0)).getS3Error().getCode());
    }

    @Test
    public void jsonDiskStorageReadsBackWhatItWroteAndNullOnceCleared() throws Exception {
        // Reads and writes go to real files under the temporary folder, which the JUnit rule
        // deletes after the test.
        SCRATCHJsonDiskStorage storage = new SCRATCHJsonDiskStorage(new SCRATCHHardwareLocalStorage());
        SCRATCHFileDescriptor descriptor = new SCRATCHFileDescriptor(folder.getRoot().getPath(), "cache", "cart.json");
        // The cache directory named by the descriptor is made here, before anything is written
        // into it.
        folder.newFolder("cache");
        SCRATCHJsonRootNode cart = SCRATCHConfiguration.createNewJsonParser().parse("{\"name\":\"cr\u00e8me br\u00fbl\u00e9e\",\"count\":3}");

        assertTrue(storage.writeContent(cart, descriptor));
        SCRATCHJsonRootNode read = storage.readContent(descriptor);
        assertEquals("cr\u00e8me br\u00fbl\u00e9e", read.getObject().getString("name"));
        assertEquals(3, read.getObject().getInt("count"));

        // Once cleared, reading the same descriptor is expected to give null instead of failing.
        assertTrue(storage.clear(descriptor));
        assertNull(storage.readContent(descriptor));
    }

    private SCRATCHS3RemoteStorage storage(SCRATCHS3HttpOperationFactory factory) {
        // These values must match REGION, KEY and SECRET, which the server uses to rebuild the
        // signature.
        environment.setAwsRegion(REGION);
        environment.setAwsBucket("media");
        environment.setAwsKey(KEY);
        environment.setAwsSecret(SECRET);
        // One synchronous queue serves as the operation, dispatch and network queue, so each
        // storage call reaches its callback before it returns.
        SCRATCHSynchronousQueue queue = new SCRATCHSynchronousQueue();
        factory.setEnvironment(environment).setBaseUrl("http://localhost:" + server.getAddress().getPort())
                .setHttpRequestFactory(new OkHttpRequestFactory.Builder().build())
                .setHttpHeaderProvider(new SCRATCHS3HttpHeaderProvider())
                .setOperationQueue(queue).setDispatchQueue(queue).setNetworkQueue(queue);
        return new SCRATCHS3RemoteStorage(factory);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The body is read first because the V4 check hashes it and a PUT stores it.
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        // With no Authorization header this is null, so startsWith throws; the catch turns that
        // into a refusal that shows sent null.
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String expected;
        try {
            expected = authorization.startsWith("AWS4-") ? expectedV4(exchange, method, path, body, authorization)
                    : expectedV2(exchange, method, path);
        } catch (Throwable e) {
            // Any failure while rebuilding the signature, a failed assert in expectedV4 included,
            // becomes the expected text. It therefore ends up in refusals with a 403 instead of
            // escaping on the server thread.
            expected = e.toString();
        }
        // A mismatch is refused before the bucket is touched, so a refused PUT stores nothing.
        if (!expected.equals(authorization)) {
            refusals.add(method + " " + path + " sent " + authorization + " expected " + expected);
            reply(exchange, 403, error("SignatureDoesNotMatch", path));
        } else if (method.equals("PUT")) {
            bucket.put(path, body);
            reply(exchange, 200, new byte[0]);
        } else if (method.equals("DELETE")) {
            // A DELETE of a missing key gets 404 with no body.
            reply(exchange, bucket.remove(path) != null ? 204 : 404, new byte[0]);
        } else if (bucket.containsKey(path)) {
            reply(exchange, 200, bucket.get(path));
        } else {
            reply(exchange, 404, error("NoSuchKey", path));
        }
    }

    /** Signature Version 4: canonical request, string to sign and the date/region/service/request key chain. */
    private String expectedV4(HttpExchange exchange, String method, String path, byte[] body, String authorization) throws Exception {
        // Pulls the SignedHeaders list out of the header text. The pattern needs a comma after the
        // list, which holds because Signature follows it.
        String signedHeaders = authorization.replaceAll(".*SignedHeaders=([^,]*),.*", "$1");
        // Requires host and x-amz-content-sha256 to be signed, with x-amz-date last, so the
        // canonical headers built from this list include them.
        assertTrue(signedHeaders, signedHeaders.matches(".*host;.*x-amz-content-sha256;x-amz-date"));
        // The payload hash header must be the hex SHA-256 of the body actually received.
        assertEquals(hex(MessageDigest.getInstance("SHA-256").digest(body)), header(exchange, "x-amz-content-sha256"));
        // The empty line stands for the canonical query string, so a signed query would not match.
        StringBuilder canonical = new StringBuilder(method).append('\n').append(path).append("\n\n");
        for (String name : signedHeaders.split(";")) {
            // Header values are trimmed, and names follow the order the client listed them in.
            canonical.append(name).append(':').append(header(exchange, name).trim()).append('\n');
        }
        // A blank line ends the header block; the signed header list follows, then the payload
        // hash exactly as the client sent it.
        canonical.append('\n').append(signedHeaders).append('\n').append(header(exchange, "x-amz-content-sha256"));
        String amzDate = header(exchange, "x-amz-date");
        // x-amz-date begins with the yyyyMMdd day, so its first 8 characters give the day part of
        // the scope.
        String scope = amzDate.substring(0, 8) + "/" + REGION + "/s3/aws4_request";
        String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scope + "\n"
                + hex(MessageDigest.getInstance("SHA-256").digest(canonical.toString().getBytes(StandardCharsets.UTF_8)));
        byte[] key = ("AWS4" + SECRET).getBytes(StandardCharsets.UTF_8);
        // Starting from AWS4 plus the secret, each HMAC-SHA256 step keys the next, over day,
        // region, service and terminator in that order.
        for (String step : new String[]{amzDate.substring(0, 8), REGION, "s3", "aws4_request"}) {
            key = hmac("HmacSHA256", key, step);
        }
        return "AWS4-HMAC-SHA256 Credential=" + KEY + "/" + scope + ", SignedHeaders=" + signedHeaders
                + ", Signature=" + hex(hmac("HmacSHA256", key, stringToSign));
    }

    /** Signature Version 2: HMAC-SHA1 over method, MD5, type, date, x-amz-* headers and the resource. */
    private String expectedV2(HttpExchange exchange, String method, String path) throws Exception {
        // The TreeMap sorts the lowercased x-amz- names, and lowercasing means each name appears
        // only once.
        Map<String, String> amz = new TreeMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            if (name.toLowerCase(Locale.ENGLISH).startsWith("x-amz-")) {
                amz.put(name.toLowerCase(Locale.ENGLISH), header(exchange, name));
            }
        }
        // Method, an empty Content-MD5 line, then Content-Type and Date; header turns a missing
        // header into an empty line.
        StringBuilder stringToSign = new StringBuilder(method).append("\n\n").append(header(exchange, "Content-Type"))
                .append('\n').append(header(exchange, "Date")).append('\n');
        for (Map.Entry<String, String> entry : amz.entrySet()) {
            stringToSign.append(entry.getKey()).append(':').append(entry.getValue()).append('\n');
        }
        // The resource is the full path, bucket included.
        stringToSign.append(path);
        return "AWS " + KEY + ":" + Base64.getEncoder().encodeToString(
                hmac("HmacSHA1", SECRET.getBytes(StandardCharsets.UTF_8), stringToSign.toString()));
    }

    /**
     * A missing header reads as an empty string instead of null.
     */
    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static byte[] hmac(String algorithm, byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02x gives two lowercase hex digits per byte, and a negative byte is formatted from
            // its unsigned bits, so -1 becomes ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * An XML error body with the path as its message, which the storage is expected to parse into
     * getS3Error.
     */
    private static byte[] error(String code, String path) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + path
                + "</Message><RequestId>R1</RequestId><HostId>H1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        // An empty reply is sent with -1 so no body follows, and the empty write after it adds
        // nothing.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the stream reports its end.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * onSuccess sets success and content, while onFailure sets only errors, so success stays false
     * after a failure.
     */
    private static class Result implements SCRATCHCloudStorageCallback {
        boolean success;
        SCRATCHStreamWrapper content;
        List<SCRATCHOperationError> errors;

        @Override
        public void onSuccess(SCRATCHStreamWrapper content) {
            this.success = true;
            this.content = content;
        }

        @Override
        public void onFailure(List<SCRATCHOperationError> errors) {
            this.errors = errors;
        }
    }
}
