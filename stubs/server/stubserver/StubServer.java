// Stand-in for the app's remote app-list and version service, used by the tests and the start command.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers POST /service/appList/format/json, POST /service/version/format/json and
 * GET /icons/&lt;file&gt; over HTTP (127.0.0.1:80) and HTTPS (127.0.0.1:443). Data comes from
 * stubs/server/data.json (or -Dstubserver.data); tests swap it with {@link #useData(String)}.
 * Robolectric may load this class once per sandbox class loader, so the running flag and the
 * served JSON live in JVM-wide system properties rather than in static fields.
 */
public final class StubServer {
    private static final Path ICONS = Paths.get("stubs", "server", "icons");
    private static final String RUNNING = "stubserver.running", JSON = "stubserver.json";

    private StubServer() {}

    /** Starts both servers once; later calls do nothing. */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) return;
        if (System.getProperty(JSON) == null) useData(null);
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it,
        // so start from a daemon thread to let the JVM exit while the servers still run.
        IOException[] failure = new IOException[1];
        Thread starter = new Thread(() -> {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                setUp(http);
                String keystore = System.getProperty("stubserver.keystore");
                if (keystore == null) {
                    System.err.println("stubserver: no -Dstubserver.keystore, HTTPS not started");
                } else {
                    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
                    setUp(https);
                }
            } catch (IOException e) {
                failure[0] = e;
            } catch (Exception e) {
                failure[0] = new IOException(e);
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw new UncheckedIOException("stubserver failed to start", failure[0]);
        System.setProperty(RUNNING, "true");
    }

    /** Replaces the served data with the given JSON text; null reloads the data file. */
    public static void useData(String json) {
        try {
            String text = json != null ? json : Files.readString(
                    Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")));
            new JSONObject(text); // fail here, not per request, on bad JSON
            System.setProperty(JSON, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException("stubserver data is not a JSON object", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stubserver listening on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    private static JSONObject data() throws JSONException {
        return new JSONObject(System.getProperty(JSON));
    }

    private static SSLContext sslContext(String keystore) throws Exception {
        char[] password = System.getProperty("stubserver.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void setUp(HttpServer server) {
        server.createContext("/service/appList/format/json", ex -> handle(ex, StubServer::appList));
        server.createContext("/service/version/format/json", ex -> handle(ex, StubServer::version));
        server.createContext("/icons/", StubServer::icon);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private interface Service {
        JSONObject answer(HttpExchange ex, Map<String, String> form) throws JSONException;
    }

    private static void handle(HttpExchange ex, Service service) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only");
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Basic ") || auth.substring(6).isBlank()) {
                send(ex, 401, "text/plain", "Basic authorization required");
                return;
            }
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(ex, 200, "application/json; charset=UTF-8", service.answer(ex, form).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject appList(HttpExchange ex, Map<String, String> form) throws JSONException {
        if (form.get("screen_id") == null || form.get("app_id") == null) {
            return result(false, "screen_id and app_id are required");
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = ex.getLocalAddress().getHostString();
        JSONObject out = result(true, null);
        out.put("APP_ICON_URL", (ex instanceof HttpsExchange ? "https" : "http") + "://" + host + "/icons/");
        JSONArray apps = data().optJSONArray("apps");
        out.put("result", apps != null ? apps : new JSONArray());
        return out;
    }

    private static JSONObject version(HttpExchange ex, Map<String, String> form) throws JSONException {
        String appId = form.get("app_id"), version = form.get("version");
        if (appId == null || version == null) return result(false, "app_id and version are required");
        JSONObject versions = data().optJSONObject("versions");
        JSONObject entry = versions != null ? versions.optJSONObject(appId) : null;
        try {
            if (entry == null || compare(version, entry.getString("latest")) >= 0) return result(true, "Latest");
        } catch (NumberFormatException e) {
            return result(false, "version must be dotted numbers");
        }
        JSONObject out = result(false, "Update");
        out.put("link", entry.getString("link"));
        out.put("forceUpdate", entry.optString("forceUpdate", "0"));
        return out;
    }

    /** Compares dotted version numbers part by part; missing parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static void icon(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring("/icons/".length());
            Path file = ICONS.resolve(name);
            if (!name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !Files.isRegularFile(file)) {
                send(ex, 404, "text/plain", "not found");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            byte[] body = Files.readAllBytes(file);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
    }

    private static JSONObject result(boolean status, String message) throws JSONException {
        JSONObject out = new JSONObject();
        out.put("status", status);
        if (message != null) out.put("message", message);
        return out;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
