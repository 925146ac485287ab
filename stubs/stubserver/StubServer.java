// Stand-in for the app's backend, which cannot be had: a loopback HTTP server (com.sun.net.httpserver)
// that serves every ApiService route as POST <base>/<route> with JSON bodies, plus what those routes
// hand out: upload URLs (PUT) and stored files (GET), generated cover images, the placeholder video,
// the policy pages and the web checkout page. State lives in memory (see Api).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    private static final Map<String, String> PAGES = Map.of(
            "privacy", "<h1>Privacy Policy</h1><p>This test server keeps everything in memory and forgets it when it stops.</p>",
            "terms", "<h1>Terms of Service</h1><p>Credits are bought in the app and spent on generations.</p>",
            "faq", "<h1>FAQ</h1><p><b>How do I get credits?</b> Buy them in the app.</p><p><b>Where are my results?</b> In your history.</p>",
            "download", "<h1>Update</h1><p>This test server offers no download.</p>");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Api api;
    private final Map<String, byte[]> images = new HashMap<>();

    private StubServer(HttpServer http, ExecutorService executor, Api api) {
        this.http = http;
        this.executor = executor;
        this.api = api;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, executor,
                    new Api("http://127.0.0.1:" + http.getAddress().getPort(), placeholderMp4()));
            http.createContext("/", s::handle);
            http.setExecutor(executor);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- test hooks (no HTTP route does these)

    /** Marks a web or Play order paid and credits its account once. */
    public void markPaid(String tradeNo) {
        synchronized (api) {
            Api.Payment p = api.payments.get(tradeNo);
            if (p == null) throw new IllegalArgumentException("no order " + tradeNo);
            if (p.status == 3) throw new IllegalStateException("order " + tradeNo + " has failed");
            p.status = 2;
            p.finished = Api.now();
            api.credit(p);
        }
    }

    /** The balance of the account that the token belongs to. */
    public double balance(String token) {
        synchronized (api) {
            Api.Account a = api.account(token);
            if (a == null) throw new IllegalArgumentException("unknown token");
            return a.balance;
        }
    }

    /** The version getBaseInfo offers (default "1.0.2", the app's own) and its forceUpdate flag. */
    public void setLastVersion(String version, boolean forceUpdate) {
        synchronized (api) {
            api.lastVersion = version;
            api.forceUpdate = forceUpdate;
        }
    }

    /** Whether getBaseInfo says the app is delisted (default false): its login then offers the accounts used before on the device. */
    public void setDelisted(boolean delisted) {
        synchronized (api) { api.delisted = delisted; }
    }

    /** A message from the support staff to the account that the token belongs to; it is unread until the app marks the chat read. */
    public void supportMessage(String token, String text) {
        synchronized (api) {
            Api.Account a = api.account(token);
            if (a == null) throw new IllegalArgumentException("unknown token");
            api.chat(a, 1, text, null);
        }
    }

    /** The staff have reviewed the complaint on an order: its status turns from under review to reviewed. */
    public void reviewComplaint(String orderId) {
        synchronized (api) {
            Api.Task k = api.tasks.get(orderId);
            if (k == null || !k.complained) throw new IllegalArgumentException("no complaint on order " + orderId);
            k.complaintReviewed = true;
        }
    }

    /**
     * Copies of the request bodies received, by kind: "report", "complaint", "rating", "log", "event",
     * "behavior", "chat" (messages sent to support), "read" (push messages marked read), "guest"
     * (guest account and attribution checks). Each carries "account" (the sender's user id) when sent
     * with a token.
     */
    public List<JsonObject> received(String kind) {
        synchronized (api) {
            List<JsonObject> out = new ArrayList<>();
            api.received.getOrDefault(kind, List.of()).forEach(o -> out.add(o.deepCopy()));
            return out;
        }
    }

    /** The bytes of a stored file, by its URL or name, or null. */
    public byte[] file(String urlOrName) {
        synchronized (api) {
            byte[] b = api.files.get(urlOrName.substring(urlOrName.lastIndexOf('/') + 1));
            return b == null ? null : b.clone();
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found");
                return;
            }
            path = path.substring(5);
            synchronized (api) {
                Api.Route route = api.routes.get(path);
                if (route != null) {
                    if (method.equals("POST")) route(ex, route);
                    else send(ex, 405, "text/plain", "use POST");
                } else if (method.equals("PUT") && path.startsWith("upload/") && api.uploadSlots.containsKey(path.substring(7))) {
                    api.files.put(path.substring(7), ex.getRequestBody().readAllBytes());
                    send(ex, 200, "text/plain", "");
                } else if (method.equals("GET") || method.equals("HEAD")) {
                    get(ex, path);
                } else {
                    send(ex, 404, "text/plain", "not found");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, Api.Route route) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        Api.Account account = token.isEmpty() ? null : api.account(token);
        if (!token.isEmpty() && account == null) {
            send(ex, 401, "application/json", "{\"msg\":\"unknown or expired token\"}");
            return;
        }
        JsonObject body;
        try {
            JsonElement e = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "the body is not JSON");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        try {
            if (!route.open() && account == null) throw new Api.Refusal(0, "login required");
            Object data = route.handler().handle(new Api.Call(body, account, token, headers));
            out.put(route.statusKey(), 1);
            out.put(route.msgKey(), "success");
            if (data != null) out.put(route.dataKey(), data);
        } catch (Api.Refusal r) {
            out.put(route.statusKey(), r.status);
            out.put(route.msgKey(), r.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", Api.GSON.toJson(out));
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("files/") && api.files.containsKey(name)) {
            send(ex, 200, contentType(name), api.files.get(name));
        } else if (path.matches("img/[0-9a-f]{6}\\.png")) {
            send(ex, 200, "image/png", images.computeIfAbsent(name, n -> png(Integer.parseInt(n.substring(0, 6), 16))));
        } else if (path.equals("media/placeholder.mp4")) {
            send(ex, 200, "video/mp4", api.placeholderMp4);
        } else if (path.startsWith("pages/") && PAGES.containsKey(name.replace(".html", ""))) {
            send(ex, 200, "text/html; charset=utf-8", html(PAGES.get(name.replace(".html", ""))));
        } else if (path.matches("pay/[^/]+(/cancel)?") && api.payments.containsKey(path.split("/")[1])) {
            Api.Payment p = api.payments.get(path.split("/")[1]);
            if (path.endsWith("/cancel")) {
                api.setFailed(p);
                send(ex, 200, "text/html; charset=utf-8", html("<h1>Payment cancelled</h1><p>Order " + p.tradeNo + " was not paid.</p>"));
                return;
            }
            if (p.status == 0) p.status = 1;
            send(ex, 200, "text/html; charset=utf-8", html("<h1>Checkout</h1><p>" + p.tier.credits() + " credits for "
                    + p.tier.price() + " USD (order " + p.tradeNo + ").</p><p>Card payments are not available on this test server.</p>"
                    + (p.status == 2 ? "<p><a href=\"" + api.origin + "/api/pay/" + p.tradeNo + "/success\">Paid: continue</a></p>" : "")
                    + "<p><a href=\"" + api.origin + "/api/pay/" + p.tradeNo + "/cancel\">Cancel</a></p>"));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>";
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png", "webp", "gif" -> "image/" + ext;
            case "mp4" -> "video/mp4";
            case "pdf" -> "application/pdf";
            default -> "application/octet-stream";
        };
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 64; y++) {
                    z.write(0);
                    for (int x = 0; x < 64; x++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", new byte[] {0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** stubs/stubserver/placeholder.mp4, which the build copies beside this class. */
    private static byte[] placeholderMp4() throws IOException {
        try (var in = StubServer.class.getResourceAsStream("placeholder.mp4")) {
            if (in == null) throw new IOException("placeholder.mp4 is not on the class path");
            return in.readAllBytes();
        }
    }
}
