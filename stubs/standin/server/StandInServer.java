/*
 * Stand-in for the app's HTTP API servers (app-tv, play, app-tech, push, ads and CDN hosts), which
 * are not reachable from here. It answers on this machine's loopback, HTTPS on 443 and HTTP on 80,
 * from an in-memory Store seeded from store.json beside this file; the endpoints are in KlimtRoutes
 * (and EmoticonRoutes, AdEndpoints, WebPages).
 *
 * The app's hosts reach it through JVM settings, not code: -Djdk.net.hosts.file=FILE (start() writes
 * FILE, mapping every name in names.txt to the loopback address it bound) and
 * -Djavax.net.ssl.trustStore=stubs/standin/server/standin.p12 (password "standin"), whose
 * self-signed certificate names those hosts.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** An error the API answers with: an HTTP status and a {code, message} body. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonObject additionalInfo;

        public ApiError(int status, String code, String message, JsonObject additionalInfo) {
            super(message);
            this.status = status;
            this.code = code;
            this.additionalInfo = additionalInfo;
        }

        public ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }
    }

    /** One request, as a handler sees it. */
    public static final class Call {
        public final String method;
        public final Matcher path;
        public final Map<String, String> query;
        public final JsonElement body;
        public final String token;
        public final Store store;

        Call(String method, Matcher path, Map<String, String> query, JsonElement body, String token, Store store) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
            this.store = store;
        }

        public String path(int group) {
            return path.group(group);
        }

        public Integer intQuery(String name, Integer fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.valueOf(value);
        }

        /**
         * The signed-in user (of a session or of a login's joined account); a missing token is NeedLogin,
         * a login that has not joined NeedJoin, an unknown or expired one Unauthorized.
         */
        public JsonObject user() {
            if (token == null || token.isEmpty()) {
                throw new ApiError(401, "NeedLogin", "login required");
            }
            JsonObject user = AuthRoutes.userOrNeedJoin(store, token);
            if (user == null) {
                throw new ApiError(401, "Unauthorized", "the login session is not valid");
            }
            return user;
        }

        /** The signed-in user (as user() finds one), or null when the request has no valid session or login. */
        public JsonObject viewer() {
            return AuthRoutes.userOfLogin(store, token);
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private static StandInServer running;

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private InetAddress address;

    private StandInServer(Store store) throws Exception {
        this.store = store;
        KlimtRoutes.register(this);
        EmoticonRoutes.register(this);
        AdEndpoints.register(this);
        WebPages.register(this);
        HomeRoutes.register(this);
        AuthRoutes.register(this);
        ChannelSearchRoutes.register(this);
        MyRoutes.register(this);
        CookieRoutes.register(this);
        PlayerScreenRoutes.register(this);
        PlayerExtraRoutes.register(this);
        PlayerRoutes.register(this);
        ChatRoutes.register(this);
        BroadcastRoutes.register(this);
    }

    /** Starts the server once per class loader, seeded from store.json, and returns it. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            StandInServer server = new StandInServer(Store.load());
            server.bind();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        System.out.println("stand-in API server on " + server.address.getHostAddress() + ":443 and :80");
    }

    public Store store() {
        return store;
    }

    public InetAddress address() {
        return address;
    }

    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler));
    }

    /** Binds 443 and 80 on the first free loopback address, then writes the hosts file for it. */
    private void bind() throws Exception {
        SSLContext tls = SSLContext.getInstance("TLS");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServer.class.getResourceAsStream("standin.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        tls.init(kmf.getKeyManagers(), null, null);

        ServerSocket tlsSocket = null;
        for (int last = 1; http == null; last++) {
            InetAddress candidate = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) last});
            try {
                tlsSocket = tls.getServerSocketFactory().createServerSocket(443, 50, candidate);
                http = HttpServer.create(new InetSocketAddress(candidate, 80), 0);
                address = candidate;
            } catch (BindException e) {
                if (tlsSocket != null) {
                    tlsSocket.close();
                }
                if (last == 200) {
                    throw e;
                }
            }
        }
        ExecutorService threads = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.createContext("/", this::serve);
        http.setExecutor(threads);
        http.start();
        // HTTPS: TLS ends here and the plain bytes go on to the HTTP side.
        ServerSocket acceptor = tlsSocket;
        threads.execute(() -> {
            while (true) {
                try {
                    Socket client = acceptor.accept();
                    Socket plain = new Socket(address, 80);
                    threads.execute(() -> pipe(client, plain));
                    threads.execute(() -> pipe(plain, client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        writeHostsFile();
    }

    private static void pipe(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void writeHostsFile() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        if (file == null) {
            System.err.println("stand-in server: jdk.net.hosts.file is not set, the app's hosts will not reach it");
            return;
        }
        StringBuilder hosts = new StringBuilder();
        try (InputStream in = StandInServer.class.getResourceAsStream("names.txt")) {
            for (String name : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\s+")) {
                if (!name.isEmpty()) {
                    hosts.append(address.getHostAddress()).append(' ').append(name).append('\n');
                }
            }
        }
        Files.createDirectories(Paths.get(file).toAbsolutePath().getParent());
        Files.write(Paths.get(file), hosts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            result = dispatch(exchange);
        } catch (ApiError e) {
            status = e.status;
            result = errorBody(e);
        } catch (RuntimeException e) {
            status = 400;
            result = errorBody(new ApiError(400, "BadRequest", String.valueOf(e.getMessage())));
        }
        byte[] out = (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        // The web pages (WebPages) are HTML; everything else the API answers is JSON.
        boolean page = result instanceof String && ((String) result).startsWith("<");
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        JsonObject maintenance = store.maintenance();
        if (maintenance != null && maintenance.get("active").getAsBoolean()) {
            throw new ApiError(503, "CheckingSystem", maintenance.get("message").getAsString(),
                    maintenance.getAsJsonObject("additionalInfo"));
        }
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(method) && matcher.matches()) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body;
                try {
                    body = text.isEmpty() ? null : JsonParser.parseString(text);
                } catch (com.google.gson.JsonParseException e) {
                    // a form body (name=value&...) stays text
                    body = new com.google.gson.JsonPrimitive(text);
                }
                Call call = new Call(method, matcher, query(exchange.getRequestURI().getRawQuery()), body,
                        exchange.getRequestHeaders().getFirst("Authorization"), store);
                synchronized (store) {
                    return route.handler.handle(call);
                }
            }
        }
        throw new ApiError(404, "NotFound", method + " " + path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String errorBody(ApiError e) {
        JsonObject body = new JsonObject();
        body.addProperty("code", e.code);
        body.addProperty("message", e.getMessage());
        if (e.additionalInfo != null) {
            body.add("additionalInfo", e.additionalInfo);
        }
        // A code without a message is answered with "message": null, as ErrorModel reads it.
        return new GsonBuilder().serializeNulls().create().toJson(body);
    }
}
