// Stand-in for the app's backend: an HTTP server on 127.0.0.1 that answers the app's API and campaign calls.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server for both hosts the app calls (the API host: /authApi/..., /app/payment-check; the campaign
 * host: /campaigns/unified, /campaigns/entry, /user). Every app call gets HTTP 200 with an XML
 * {@code <RESPONSE>}; errors are told by SYORI_STS. Extra endpoints that are not the app's:
 * POST /register/pay (BARCODE, AMOUNT, SHOP), POST /admin/force-update (on|off), POST /admin/value (AMOUNT, NAME).
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;

    private StubServer(HttpServer http, ExecutorService executor, Backend backend) {
        this.http = http;
        this.executor = executor;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1:port (0 = any free port); the mailbox file goes to dataDir. */
    public static StubServer start(int port, Path dataDir) {
        try {
            Backend backend = new Backend(dataDir);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4);
            StubServer server = new StubServer(http, executor, backend);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataDir = Path.of(args.length > 1 ? args[1] : ".").toAbsolutePath().normalize();
        StubServer server = start(port, dataDir);
        System.out.println("stub-server listening on http://127.0.0.1:" + server.port() + "/ (mailbox: "
                + dataDir.resolve("mailbox.txt") + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(body));
            Reply reply;
            if (Backend.APP_PATHS.contains(path)) {
                reply = backend.call(path, form, ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("X-Wallet-Code"));
            } else if (path.equals("/register/pay")) {
                reply = backend.pay(form.get("BARCODE"), form.get("AMOUNT"), form.get("SHOP"));
            } else if (path.equals("/admin/force-update")) {
                String mode = form.getOrDefault("mode", body.trim()).toLowerCase();
                if (mode.equals("on") || mode.equals("off")) backend.setForceUpdate(mode.equals("on"));
                reply = mode.isEmpty() || mode.equals("on") || mode.equals("off")
                        ? Reply.ok().el("FORCE_UPDATE", backend.forceUpdate() ? "on" : "off") : Reply.invalid("0002", "mode");
            } else if (path.equals("/admin/value")) {
                reply = backend.issueValue(form.get("AMOUNT"), form.get("NAME"));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not a stub endpoint: " + path + "\n");
                return;
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + reply.status);
            send(ex, 200, "text/xml; charset=UTF-8", reply.toXml());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", "stub error: " + e + "\n");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** key=value&... with URL-encoded UTF-8 values; a part without "=" is skipped. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isBlank()) return map;
        for (String part : text.trim().split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
