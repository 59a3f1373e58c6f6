package clubapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The club API stub: a small working stand-in for the club's server, which can't be had here. One
 * com.sun.net.httpserver server on loopback, at the port of the app's {@code api_base_url}, serving only the
 * endpoints the app calls, with the JSON names of the app's models. Its state lives in memory, seeded from the
 * JSON files in stubs/data (on the test class path under stubdata/), and the endpoints do the real work:
 * they page, filter, count capacity and change that state on writes. Each area's endpoints are one
 * {@code <Area>Api} class registered in {@link #registerAll}. Every call must carry the three API headers.
 */
public final class ClubApiStub {

    public static final int PORT = 8787;

    /** A handler answers a call with the object to send as JSON (null: an empty 200). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One call: the path's groups, the query, the body and the member the headers name. */
    public static final class Call {
        public final String method;
        public final Matcher path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;
        public final String memberId;

        Call(String method, Matcher path, String rawQuery, String body, String memberId) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.memberId = memberId;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String group(int i) {
            return path.group(i);
        }

        public int intGroup(int i) {
            return Integer.parseInt(path.group(i));
        }

        public String query(String key, String fallback) {
            String value = query.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** Thrown by a handler to answer with an error status and message. */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<Pattern> files = new ArrayList<>();

    private ClubApiStub(HttpServer server) {
        this.server = server;
    }

    /** Starts a fresh stub, every area seeded anew. */
    public static ClubApiStub start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        ClubApiStub stub = new ClubApiStub(server);
        stub.registerAll();
        server.createContext("/", stub::serve);
        server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void registerAll() {
        AmenitiesApi.register(this);
        MemberApi.register(this);
        ActivitiesApi activities = ActivitiesApi.register(this);
        NewsfeedApi newsfeed = NewsfeedApi.register(this);
        PhotosApi.register(this);
        ReservationsApi.register(this, activities, newsfeed);
    }

    /** Adds a route; the pattern is a regex over the whole path, its groups reach the handler. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** Adds a GET route for a file that a link fetches without the API headers (a photo); the handler answers PNG bytes. */
    public void fileRoute(String pathRegex, Handler handler) {
        route("GET", pathRegex, handler);
        files.add(Pattern.compile(pathRegex));
    }

    /** The time now in epoch seconds, the API's time unit. */
    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Reads a seed file of stubs/data as a fresh tree (each start gets its own copy). */
    public <T> T seed(String file, Class<T> type) {
        return GSON.fromJson(seedJson(file), type);
    }

    public static JsonElement seedJson(String file) {
        InputStream in = ClubApiStub.class.getResourceAsStream("/stubdata/" + file);
        if (in == null) {
            throw new IllegalStateException("no stub data " + file);
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result = null;
        try {
            String memberId = exchange.getRequestHeaders().getFirst("API_KEY_ID");
            boolean file = files.stream().anyMatch(p -> p.matcher(exchange.getRequestURI().getPath()).matches());
            if (!file && (exchange.getRequestHeaders().getFirst("API_TIMESTAMP") == null || memberId == null
                    || exchange.getRequestHeaders().getFirst("API_SIGNATURE") == null)) {
                throw new Failure(401, "missing API headers");
            }
            URI uri = exchange.getRequestURI();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(uri.getPath());
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(exchange.getRequestMethod())) {
                        found = route;
                        matcher = m;
                        break;
                    }
                }
            }
            if (found == null) {
                throw new Failure(pathKnown ? 405 : 404, "no route " + exchange.getRequestMethod() + " " + uri.getPath());
            }
            synchronized (this) {
                result = found.handler.handle(new Call(exchange.getRequestMethod(), matcher, uri.getRawQuery(), body, memberId));
            }
        } catch (Failure f) {
            status = f.status;
            // "error" is the key the amenity hold calls read their message from.
            result = Map.of("message", f.getMessage(), "error", f.getMessage());
        } catch (Exception e) {
            status = 500;
            result = Map.of("message", String.valueOf(e));
        }
        byte[] bytes = result == null ? new byte[0] : result instanceof byte[] ? (byte[]) result
                : (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                result instanceof byte[] ? "image/png"
                        : result instanceof String && ((String) result).startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
