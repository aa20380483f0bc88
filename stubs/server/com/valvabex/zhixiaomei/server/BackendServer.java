/* Stands in for the app's own server (not available here): a small HTTP server on loopback. */
package com.valvabex.zhixiaomei.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server: every path of the app's ApiService answers in the envelope
 * {"code":200,"msg":"...","data":payload} (another code and a Chinese msg on error), working on
 * records loaded from a JSON data file and kept in memory. A request with
 * "Authorization: Bearer &lt;token&gt;" acts for the user the token was issued to.
 */
public class BackendServer {
    private final int port;
    private final Path dataFile;
    private final Store store = new Store();
    private final Routes routes = new Routes(this, store);
    private HttpServer http;
    private ExecutorService pool;

    /**
     * A server for 127.0.0.1:port (0 picks a free port) with the records of dataFile.
     */
    public BackendServer(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    /** Binds the port, loads the data file and starts answering. */
    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.load(dataFile, baseUrl());
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Drops every record, code and token and loads the data file again, as at start. */
    public void reset() throws IOException {
        synchronized (store) {
            store.clear();
            routes.forget();
            store.load(dataFile, baseUrl());
        }
    }

    /** Stops answering and frees the port. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The bound port. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The API base URL, e.g. http://127.0.0.1:8080/ (ends in "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code made for phone (also printed on stdout), or null if none was asked for. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return routes.lastSms.get(phone);
        }
    }

    /** Copies of the stored records of one kind (e.g. "user", "card", "order"), as clients see them. */
    public List<JsonObject> records(String kind) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : store.all(kind)) {
                out.add(Store.view(rec).getAsJsonObject());
            }
            return out;
        }
    }

    /**
     * Stores a record of one kind under a new id, as the service's back office does (e.g. a post
     * that passed review), and returns it as clients see it.
     */
    public JsonObject add(String kind, JsonObject record) {
        synchronized (store) {
            return Store.view(store.add(kind, record.deepCopy())).getAsJsonObject();
        }
    }

    /** Runs the server: args are the port and the data file. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        server.start();
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req req = null;
        try {
            req = read(ex);
            synchronized (store) {
                out = routes.handle(req);
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(500, "服务器内部错误", null);
        }
        Raw raw = out instanceof Raw ? (Raw) out : envelope(200, req.msg, (JsonElement) out);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private static Raw envelope(int code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", Store.view(data));
        return new Raw(200, "application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Reads path, query, JSON/form/multipart body and the caller's token. */
    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String target = ex.getRequestURI().toString();
        r.path = target.replaceAll("[?#].*", "").replaceAll("^/+", "").replaceAll("/+", "/");
        r.raw = readAll(ex.getRequestBody());
        r.headers = ex.getRequestHeaders();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(ex.getRequestURI().getRawQuery(), r.body);
        if (type.startsWith("multipart/")) {
            multipart(r, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(r.raw, StandardCharsets.UTF_8), r.body);
        } else if (!r.method.equals("PUT") && r.raw.length > 0 && r.raw[0] == '{') {
            JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> r.body.add(e.getKey(), e.getValue()));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.token = auth.substring(7).trim();
        }
        return r;
    }

    private static void form(String text, JsonObject into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: file parts go to r.files, the others to r.body as text. */
    private static void multipart(Req r, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(r.raw, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(r.raw, sep, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(r.raw, headEnd + 4, data, 0, data.length);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.files.put(name, data);
                r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                r.body.add(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its fields (query, form or JSON body merged), files and caller. */
    static final class Req {
        String method;
        String path;
        byte[] raw;
        Map<String, List<String>> headers;
        final JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token;
        /** The caller's user record, set by Routes from the token; null when anonymous. */
        JsonObject user;
        /** The envelope's msg on success. */
        String msg = "成功";

        /** The field as text, or null. */
        String str(String key) {
            String s = Store.str(body, key);
            return s == null || s.isEmpty() ? null : s;
        }

        /** The field as an int, or def when missing. */
        int num(String key, int def) {
            String s = str(key);
            return s == null ? def : (int) Double.parseDouble(s);
        }

        /** The field as a number, 0 when missing. */
        double dbl(String key) {
            String s = str(key);
            return s == null ? 0 : Double.parseDouble(s);
        }

        String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The caller, or a 401 error when the request carries no valid token. */
        JsonObject me() {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }

        /** The caller's uuid. */
        String uid() {
            return Store.str(me(), "uuid");
        }
    }

    /** An error reply: the envelope's code and msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as is, outside the envelope (files, OSS and STS answers). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}
