// Stand-in for the backends the app calls (none can be reached from here): one small HTTP server on
// this machine, on the JDK's com.sun.net.httpserver. It answers the paths the app's API classes
// build, under the layout the environments give: <LOCAL_HOST>/<environment>/<service>/..., where
// <environment> is store, production or staging and <service> one of the prefixes routed below
// (overture: the commerce API; mealplanner; food-journey; ricardo: recipe carts; synergy and wallet:
// loyalty; voila: delivery areas; fenrolor: flyers; prismic: the CMS; account: the account deletion
// form; azure: the Marketing Cloud contact of a sign-in account), <LOCAL_HOST>/killswitch/<key>,
// <LOCAL_HOST>/branch/...: Branch's session start (BranchLinks; Branch's library calls it over https,
// on the port beside: every route is also served there, 8443 beside 8080, with the stand-in's
// certificate, data/tls.pem),
// and <LOCAL_HOST>/pages/<name>: a plain page for each web address the app's texts hold. It works
// over plain data files (settings, catalogue, stores, recipes, checkout, loyalty members and
// offers, delivery areas and flyers, CMS documents; stubs/server/data) and keeps carts and lists,
// customers, addresses, favourite stores, reservations, orders, meal plans, favourites, loyalty
// links and loaded offers as state that later calls read back (in memory, for the life of the
// process). Sign-in and payment are not rebuilt: the X-Auth (or Bearer) token a call carries names
// the customer, "guest" when there is none, and no card is stored or charged.
//
// Start: stubs/server/start.sh [port], or java -cp <classes> backend.BackendServer [port] [data directory]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BackendServer {
    static final List<String> ENVIRONMENTS = Arrays.asList("store", "production", "staging");

    private final HttpServer server;
    private final HttpsServer tlsServer;
    private final Map<String, Object> settings;
    private final Commerce commerce;
    private final Recipes recipes;
    private final Loyalty loyalty;
    private final Partners partners;
    private final Checkout checkout;
    private final Cms cms;
    private final BranchLinks branch = new BranchLinks();

    public BackendServer(int port, Path dataDirectory) throws IOException {
        settings = DataFiles.object(dataDirectory, "settings.json");
        commerce = new Commerce(settings, dataDirectory);
        recipes = new Recipes(dataDirectory, commerce, settings);
        loyalty = new Loyalty(dataDirectory);
        partners = new Partners(dataDirectory, commerce);
        checkout = new Checkout(dataDirectory, commerce);
        cms = new Cms(dataDirectory);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        // Branch's library reaches its server over https only: the same routes on the port beside.
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : port + 363), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls(dataDirectory, true)));
        tlsServer.createContext("/", this::serve);
        tlsServer.setExecutor(server.getExecutor());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataDirectory();
        BackendServer backend = new BackendServer(port, data);
        backend.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + " (and https on port " + (backend.port() + 363) + ") with data from " + data.toAbsolutePath());
    }

    /**
     * The data directory: the backend.data system property, else stubs/server/data found from the
     * working directory or its parent (Maven runs the app's tests in app/).
     */
    public static Path defaultDataDirectory() {
        String property = System.getProperty("backend.data");
        if (property != null) {
            return Paths.get(property);
        }
        for (String candidate : new String[]{"stubs/server/data", "../stubs/server/data"}) {
            if (Files.isDirectory(Paths.get(candidate))) {
                return Paths.get(candidate);
            }
        }
        throw new IllegalStateException("No data directory: set -Dbackend.data or run from the project");
    }

    public void start() {
        server.start();
        tlsServer.start();
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Makes this JVM's https connections (HttpsURLConnection's) trust the stand-in's certificate, as a
     * device trusts a certificate installed on it; the host (StartTest) does this before the app starts.
     */
    public static void trustCertificate(Path dataDirectory) throws IOException {
        // A device adds an installed certificate to the authorities it already trusts. Here,
        // instead, the default factory of HttpsURLConnection is replaced by one whose trust store
        // holds only the certificate from tls.pem. As a result, https connections this JVM opens
        // afterwards through that default to any other host fail the certificate check.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls(dataDirectory, false).getSocketFactory());
    }

    /** TLS with the stand-in's key and certificate (data/tls.pem, made for 127.0.0.1 and localhost): its own, or trusting it. */
    private static SSLContext tls(Path dataDirectory, boolean own) throws IOException {
        String pem = Files.readString(dataDirectory.resolve("tls.pem"));
        char[] password = "stand-in".toCharArray();
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(pem(pem, "CERTIFICATE")));
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            SSLContext context = SSLContext.getInstance("TLS");
            if (own) {
                store.setKeyEntry("stand-in", KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pem(pem, "PRIVATE KEY"))),
                    password, new Certificate[]{certificate});
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, password);
                context.init(keys.getKeyManagers(), null, null);
            } else {
                store.setCertificateEntry("stand-in", certificate);
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(store);
                context.init(null, trust.getTrustManagers(), null);
            }
            // The JDK's TLS classes are set up now, with the security providers the JVM has before the app's start.
            context.createSSLEngine();
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("The stand-in's certificate (tls.pem) does not load", e);
        }
    }

    /** The bytes of a PEM text's block of that type. */
    private static byte[] pem(String pem, String type) {
        String begin = "-----BEGIN " + type + "-----";
        int start = pem.indexOf(begin) + begin.length();
        return Base64.getMimeDecoder().decode(pem.substring(start, pem.indexOf("-----END " + type + "-----")));
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/pages/")) {
            page(exchange);
            return;
        }
        int status;
        Object body;
        try {
            Request request = Request.read(exchange);
            body = route(request);
            status = 200;
        } catch (HttpFailure failure) {
            status = failure.status;
            body = failure.body != null ? failure.body : DataFiles.map("message", failure.getMessage());
        } catch (IllegalArgumentException | ClassCastException | NullPointerException e) {
            status = 400;
            body = DataFiles.map("message", "Bad request: " + e);
        }
        if (body instanceof WithHeaders) {
            ((WithHeaders) body).headers.forEach(exchange.getResponseHeaders()::set);
            body = ((WithHeaders) body).body;
        }
        byte[] bytes = (body instanceof Text ? ((Text) body).text : Json.write(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof Text ? ((Text) body).contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GET pages/<name>: a plain HTML page titled from its name (e.g. loyalty-privacy-policy gives
     * "Loyalty privacy policy"), for the web addresses in the app's texts (policies, terms, help).
     */
    private static void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pages/".length()).replaceAll("[^A-Za-z0-9-]", "");
        String title = name.isEmpty() ? "" : Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
        byte[] bytes = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
            .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One call at a time: the handlers share their state. */
    private synchronized Object route(Request request) {
        List<String> path = request.path;
        if (!path.isEmpty() && path.get(0).equals("killswitch")) {
            return killswitch(request.sub(1));
        }
        if (!path.isEmpty() && path.get(0).equals("branch")) {
            return branch.handle(request.sub(1));
        }
        if (path.size() < 2 || !ENVIRONMENTS.contains(path.get(0))) {
            throw new HttpFailure(404, "Unknown environment in " + request.rawPath);
        }
        String service = path.get(1);
        Request rest = request.sub(2);
        switch (service) {
            case "overture": {
                if (rest.path.size() > 1 && rest.path.get(0).equals("custom") && rest.path.get(1).equals("recipe")) {
                    return recipes.overture(rest);
                }
                Object answer = checkout.handle(rest);
                return answer != null ? answer : commerce.handle(rest);
            }
            case "mealplanner":
                return recipes.mealPlanner(rest);
            case "food-journey":
                return recipes.foodJourney(rest);
            case "ricardo":
                return recipes.ricardo(rest);
            case "synergy":
                return loyalty.synergy(rest);
            case "wallet":
                return loyalty.wallet(rest);
            case "voila":
                return partners.voila(rest);
            case "fenrolor":
                return partners.fenrolor(rest);
            case "prismic":
                return cms.handle(rest);
            case "killswitch":
                return killswitch(rest);
            case "account":
                return commerce.accountPage(rest);
            case "azure": {
                // GET customers/<uid>: the Marketing Cloud contact of a sign-in account, keyed by its uid.
                List<String> uid = rest.match("GET", "customers/*");
                if (uid == null) {
                    throw new HttpFailure(404, "No azure route " + String.join("/", rest.path));
                }
                return DataFiles.map("values", List.of(DataFiles.map("SFMCPersonContactId", uid.get(0))));
            }
            default:
                throw new HttpFailure(404, "No service " + service);
        }
    }

    /** GET killswitch/<key>?platform=&version=: the action the settings give for that key and version. */
    @SuppressWarnings("unchecked")
    private Object killswitch(Request request) {
        if (request.path.size() != 1) {
            throw new HttpFailure(404, "No killswitch key");
        }
        Map<String, Object> keys = (Map<String, Object>) settings.get("killswitch");
        Map<String, Object> entry = (Map<String, Object>) keys.get(request.path.get(0));
        if (entry == null) {
            throw new HttpFailure(404, "Unknown killswitch key " + request.path.get(0));
        }
        Map<String, Object> versions = (Map<String, Object>) entry.get("versions");
        Object byVersion = versions == null ? null : versions.get(request.query("version"));
        return byVersion != null ? byVersion : entry.get("default");
    }

    /** An answer that also sends response headers. */
    static final class WithHeaders {
        final Object body;
        final Map<String, String> headers;

        WithHeaders(Object body, Map<String, String> headers) {
            this.body = body;
            this.headers = headers;
        }
    }

    /** An answer sent as it is, not as JSON (markup the caller reads as text). */
    static final class Text {
        final String contentType;
        final String text;

        Text(String contentType, String text) {
            this.contentType = contentType;
            this.text = text;
        }
    }

    /** A call the server cannot answer, with its HTTP status (and the error body of its service, if it has one). */
    static final class HttpFailure extends RuntimeException {
        final int status;
        final Object body;

        HttpFailure(int status, String message) {
            this(status, message, null);
        }

        HttpFailure(int status, String message, Object body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    /** One call: method, decoded path segments, query (names compared without case), token and body. */
    static final class Request {
        /** How the caller reached this server ("http://" and its Host header), for links back to it. */
        final String origin;
        final String method;
        final String rawPath;
        final List<String> path;
        final Map<String, String> query;
        final List<String[]> queryPairs;
        final String token;
        final String language;
        final Object body;

        private Request(String origin, String method, String rawPath, List<String> path, Map<String, String> query, List<String[]> queryPairs,
                        String token, String language, Object body) {
            this.origin = origin;
            this.method = method;
            this.rawPath = rawPath;
            this.path = path;
            this.query = query;
            this.queryPairs = queryPairs;
            this.token = token;
            this.language = language;
            this.body = body;
        }

        static Request read(HttpExchange exchange) throws IOException {
            String rawPath = exchange.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String segment : rawPath.split("/")) {
                if (!segment.isEmpty()) {
                    path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            List<String[]> queryPairs = new ArrayList<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int equals = pair.indexOf('=');
                    String name = equals < 0 ? pair : pair.substring(0, equals);
                    String value = equals < 0 ? "" : pair.substring(equals + 1);
                    String[] decoded = {URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8)};
                    query.put(decoded[0], decoded[1]);
                    queryPairs.add(decoded);
                }
            }
            String token = exchange.getRequestHeaders().getFirst("X-Auth");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if ((token == null || token.isEmpty()) && authorization != null && authorization.startsWith("Bearer ")) {
                token = authorization.substring("Bearer ".length());
            }
            Object body;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? null : Json.parse(text);
            }
            return new Request("http://" + exchange.getRequestHeaders().getFirst("Host"), exchange.getRequestMethod().toUpperCase(), rawPath, path, query, queryPairs,
                token == null || token.isEmpty() ? null : token, exchange.getRequestHeaders().getFirst("Accept-Language"), body);
        }

        Request sub(int from) {
            return new Request(origin, method, rawPath, path.subList(from, path.size()), query, queryPairs, token, language, body);
        }

        String query(String name) {
            return query.get(name);
        }

        /** Every value of a parameter that the query repeats, in order. */
        List<String> queries(String name) {
            List<String> values = new ArrayList<>();
            for (String[] pair : queryPairs) {
                if (pair[0].equals(name)) {
                    values.add(pair[1]);
                }
            }
            return values;
        }

        /** The path segments after matching "METHOD a/b/*" (a * takes any one segment), else null. */
        List<String> match(String method, String pattern) {
            String[] parts = pattern.split("/");
            if (!this.method.equals(method) || parts.length != path.size()) {
                return null;
            }
            List<String> captured = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) {
                    captured.add(path.get(i));
                } else if (!parts[i].equalsIgnoreCase(path.get(i))) {
                    return null;
                }
            }
            return captured;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> bodyObject() {
            if (!(body instanceof Map)) {
                throw new HttpFailure(400, "A JSON object body is required");
            }
            return (Map<String, Object>) body;
        }
    }
}
