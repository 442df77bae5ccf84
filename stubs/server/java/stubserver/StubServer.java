/*
 * Stand-in for the app's backend (every path the app calls under /V2), which can't be had: a small
 * HTTP server on the JDK's com.sun.net.httpserver with its state in memory (Store, seeded from
 * /stubserver/seed.json). Replies use the backend's envelope {"code":"OK","message":..,"data":..};
 * /u/... paths need "Authorization: Bearer <token>" of a logged-in user, else HTTP 401. It also
 * serves the images it refers to (generated PNGs under /img/, uploads under /uploads/, QR codes).
 * Unlike the real backend: no persistence, no real SMS (codes are printed and kept, see
 * lastSmsCode), no WeChat pay (the notification is the plain call /pay/notify), and the venue
 * gate that starts and ends a timed visit is the plain call /gate/pass.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class StubServer {

    interface Route { Object handle(Req r) throws Exception; }

    /** A reply that is not JSON (an image). */
    static final class Raw { final String type; final byte[] body; Raw(String t, byte[] b) { type = t; body = b; } }

    /** One request: parameters from the query, the urlencoded form, or the multipart "file" part. */
    static final class Req {
        String path, host;
        final Map<String, String> p = new HashMap<>();
        Store.User user;
        byte[] file; String fileName;

        String str(String k) { return p.get(k); }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new ApiError("缺少参数" + k);
            return v.trim();
        }

        int integer(String k, int def) { return number(k, def, Integer::parseInt); }

        long lng(String k) {
            need(k);
            return number(k, 0L, Long::parseLong);
        }

        double dbl(String k, double def) { return number(k, def, Double::parseDouble); }

        /** The parameter as a number; def when it is absent or blank. */
        private <T> T number(String k, T def, Function<String, T> parse) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) return def;
            try { return parse.apply(v.trim()); } catch (NumberFormatException e) { throw new ApiError("参数" + k + "格式错误"); }
        }

        /** Absolute address of a file this server holds: img("venue-1") = http://host/img/venue-1.png, img("/uploads/7.png") = http://host/uploads/7.png. */
        String img(String name) {
            if (name == null || name.startsWith("http")) return name;
            return base() + (name.startsWith("/") ? name : "/img/" + name + ".png");
        }

        /** Image text as the backend stores it: a JSON array of {"file": url}. */
        String imgJson(List<String> names) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String n : names) list.add(obj("file", img(n)));
            return GSON.toJson(list);
        }

        String imgJson(String name) { return imgJson(Collections.singletonList(name)); }

        String base() { return "http://" + host; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = Store.load();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        LoginHomeApi.register(s);
        VenueApi.register(s);
        PersonalApi.register(s);
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(s.url());
    }

    // ---------------------------------------------------------------- read accessors for tests

    /** The last SMS code "sent" to the mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        Store.Sms s = store.sms.get(mobile);
        return s == null ? null : s.code;
    }

    /** The text of the account's current consumption QR code (what the venue gate reads), or null. */
    public synchronized String qrText(String mobile) {
        Store.User u = store.userByMobile(mobile);
        return u == null ? null : store.consumeCode(u);
    }

    /** The stored account as JSON (profile, cards, collections, session), or null. */
    public synchronized String userJson(String mobile) {
        Store.User u = store.userByMobile(mobile);
        return u == null ? null : GSON.toJson(u);
    }

    /** The account's orders as a JSON array of the stored records. */
    public synchronized String ordersJson(String mobile) {
        Store.User u = store.userByMobile(mobile);
        return GSON.toJson(u == null ? Collections.emptyList() : store.ordersOf(u));
    }

    /** The feedback texts the account has sent, oldest first. */
    public synchronized List<String> feedback(String mobile) {
        Store.User u = store.userByMobile(mobile);
        List<String> list = new ArrayList<>();
        for (Store.Feedback f : store.feedback) if (u != null && f.userId == u.id) list.add(f.content);
        return list;
    }

    // ---------------------------------------------------------------- routing

    void route(String path, Route r) { routes.put(path, r); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            Object out;
            synchronized (this) {
                Route route = routes.get(r.path);
                if (route == null) {
                    out = files(r);
                } else {
                    if (r.path.startsWith("/u/")) {
                        String auth = ex.getRequestHeaders().getFirst("Authorization");
                        r.user = store.userByToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
                        if (r.user == null) throw new Unauthorized();
                    }
                    out = route.handle(r);
                }
            }
            if (out instanceof Raw) {
                type = ((Raw) out).type;
                body = ((Raw) out).body;
            } else if (out == null) {
                status = 404;
                body = reply("NOT_FOUND", "接口不存在", null);
            } else {
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            body = reply(e.code, e.getMessage(), null);
        } catch (Unauthorized e) {
            status = 401;
            body = reply("Unauthorized", "登录失效，请重新登录", null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = reply("ERROR", "服务器错误：" + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] reply(String code, String message, Object data) {
        return GSON.toJson(env(code, message, data)).getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, Object> env(String code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    static Map<String, Object> ok(Object data) { return env("OK", "操作成功", data); }

    static Map<String, Object> ok(String message, Object data) { return env("OK", message, data); }

    /** An ordered JSON object from key, value, key, value, … */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page {@code pageIndex} (1-based, 20 a page) of a list. */
    static <T> List<T> page(Req r, List<T> all) {
        int page = Math.max(1, r.integer("pageIndex", 1));
        int from = Math.min(all.size(), (page - 1) * 20);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + server.getAddress().getPort();
        String path = ex.getRequestURI().getRawPath();
        if (path.startsWith("/V2/") || path.equals("/V2")) path = path.substring(3);
        r.path = path.isEmpty() ? "/" : path;
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                if (name.group(1).equals("file")) {
                    r.fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                }
            } else {
                r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- images

    /** /img/NAME.png: a generated picture; /uploads/…: an uploaded file (a picture if unknown). */
    private Object files(Req r) throws IOException {
        if (r.path.startsWith("/uploads/")) {
            byte[] b = store.uploads.get(r.path);
            if (b != null) return new Raw(r.path.endsWith(".png") ? "image/png" : "image/jpeg", b);
            return new Raw("image/png", picture(r.path, 96, 96));
        }
        if (r.path.startsWith("/img/") && r.path.endsWith(".png")) {
            String name = r.path.substring(5, r.path.length() - 4);
            int w = 320, h = 180;
            if (name.startsWith("avatar")) { w = 96; h = 96; }
            else if (name.startsWith("guide") || name.startsWith("ad")) { w = 360; h = 640; }
            else if (name.startsWith("goods")) { w = 120; h = 120; }
            return new Raw("image/png", picture(name, w, h));
        }
        return null;
    }

    /** A small PNG whose colours come from the name (a disc on a plain ground), so each image looks different. */
    static byte[] picture(String name, int w, int h) throws IOException {
        int hash = name.hashCode();
        int ground = Color.HSBtoRGB((hash & 0xff) / 255f, 0.55f, 0.9f);
        int disc = Color.HSBtoRGB(((hash >> 8) & 0xff) / 255f, 0.6f, 0.6f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double r = Math.min(w, h) / 4.0;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                double dx = x - w / 2.0, dy = y - h / 2.0;
                img.setRGB(x, y, dx * dx + dy * dy <= r * r ? disc : ground);
            }
        }
        return png(img);
    }

    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static final class Unauthorized extends RuntimeException { }
}

/** A refused request: its message is the reply's message, its code the reply's code. */
class ApiError extends RuntimeException {
    final String code;

    ApiError(String message) { this("ERROR", message); }

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
