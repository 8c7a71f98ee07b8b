// Stands in for the shop's real server (which cannot be had): a local replacement for runs and tests.
// Core: HTTP server on 127.0.0.1, routing, form/query parsing, the {code,msg,data} envelope, tokens,
// and the generated images, pages and app download the data points at.
package com.briralor.tyre.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;

    /** One endpoint: answers the `data` of the envelope, or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r);
    }

    /** A refusal: code 0 for ordinary ones, -2 for an unknown token. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    /** A request's parameters (query and form body, repeated keys kept) and the state. */
    static final class Req {
        final ShopState st;
        final Map<String, List<String>> params;

        Req(ShopState st, Map<String, List<String>> params) {
            this.st = st;
            this.params = params;
        }

        String str(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        int num(String k, int def) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String k) {
            List<String> v = params.get(k);
            return v == null ? Collections.<String>emptyList() : v;
        }

        int page() {
            return Math.max(1, num("p", 1));
        }

        /** The user the token names; code -2 when absent or unknown. */
        ShopState.User user() {
            ShopState.User u = st.userByToken(str("token"));
            if (u == null) throw new Fail(-2, "请先登录");
            return u;
        }
    }

    private final HttpServer http;
    private volatile ShopState state;
    private final Map<String, Handler> routes = new HashMap<>();

    private ShopServer(HttpServer http, ShopState state) {
        this.http = http;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed state. */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShopState st = ShopState.seed();
        ShopServer s = new ShopServer(http, st);
        st.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AccountHandlers.register(s);
        BrowseHandlers.register(s);
        OrderHandlers.register(s);
        PromoHandlers.register(s);
        http.createContext("/", s::serve);
        http.start();
        return s;
    }

    public String baseUrl() {
        return state.base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public ShopState state() {
        return state;
    }

    /** Puts the state back to the seed (tests start each case from it). */
    public void reset() {
        ShopState st = ShopState.seed();
        st.base = state.base;
        state = st;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a path (with or without the leading "/"). */
    void on(String path, Handler h) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("download/")) {
                byte[] apk = new byte[2048];
                System.arraycopy("PK-local-update".getBytes(StandardCharsets.US_ASCII), 0, apk, 0, 15);
                send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            if (path.startsWith("h5/")) {
                Map<String, List<String>> query = new LinkedHashMap<>();
                parse(ex.getRequestURI().getRawQuery(), query);
                String body;
                synchronized (state) {
                    body = path.equals(state.statement) ? AccountHandlers.statement(new Req(state, query))
                            : state.h5.get(path.substring(3));
                }
                if (body == null) body = "<h3>" + path.substring(3) + "</h3>";
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>")
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                sendJson(ex, 404, envelope(404, "接口不存在: /" + path, ""));
                return;
            }
            Map<String, List<String>> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Map<String, Object> answer;
            try {
                Object data;
                synchronized (state) {
                    data = h.handle(new Req(state, params));
                }
                answer = envelope(1, "success", data);
            } catch (Fail f) {
                // no data: Gson reads the app's typed `data` as null instead of failing on a string
                answer = envelope(f.code, f.getMessage(), null);
            }
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "服务器错误: " + e, ""));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** a=1&b[]=2&b[]=3 → {a:[1], b[]:[2,3]} (keys and values URL-decoded). */
    private static void parse(String s, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            List<String> l = into.get(k);
            if (l == null) into.put(k, l = new ArrayList<>());
            l.add(v);
        }
    }

    /** A 48×48 PNG of one solid colour picked from the file name. */
    private static byte[] png(String name) throws IOException {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers shared by the handlers ----

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** PageData of page p (1-based, 10 rows) of all. */
    static Map<String, Object> page(List<?> all, int p) {
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return obj("total", all.size(), "per_page", PAGE_SIZE, "current_page", p,
                "last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                "data", new ArrayList<>(all.subList(from, to)));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** True when kw is empty or any of the texts contains it (case-insensitive). */
    static boolean matches(String kw, String... texts) {
        if (kw == null || kw.trim().isEmpty()) return true;
        String k = kw.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    static List<String> splitComma(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
}
