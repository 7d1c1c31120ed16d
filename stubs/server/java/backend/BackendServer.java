// Stand-in for the app's backend server and the Baidu geocoder: an HTTP proxy target on 127.0.0.1 that answers by path.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's API, its uploaded and seeded images and the geocoder. The app reaches it as its HTTP proxy, so
 * requests arrive with absolute URIs; only the path counts.
 */
public class BackendServer {

    // 每个手机号最后一次发送的验证码
    private static final Map<String, String> LAST_CAPTCHAS = new ConcurrentHashMap<>();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 10001);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + s.port());
    }

    /** Starts a server with fresh seed state; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last captcha "sent" to this phone, or null. */
    public static String lastCaptcha(String phone) {
        return LAST_CAPTCHAS.get(phone);
    }

    /**
     * No text message goes out here: the code is only kept for lastCaptcha and printed to standard
     * output.
     */
    static void captchaSent(String phone, int type, String code) {
        LAST_CAPTCHAS.put(phone, code);
        System.out.println("[SMS] captcha " + code + " to " + phone + " (type " + type + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> fields = form(ex.getRequestURI().getRawQuery());
            // The geocoder answer comes from this process for any host named in the request URI,
            // since only the path is read.
            if (path.equals("/geocoder")) {
                reply(ex, 200, "application/json;charset=UTF-8", store.geocode(fields.get("location")).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = store.file(path);
            if (file != null) {
                reply(ex, 200, imageType(path), file);
                return;
            }
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String forwarded = ex.getRequestHeaders().getFirst("X-Forwarded-For");
            Store.Req r = new Store.Req(path.substring(1), fields, ex.getRequestHeaders().getFirst("accessToken"),
                    forwarded != null ? forwarded.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress());
            if (contentType.startsWith("multipart/")) {
                multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            JsonObject answer = store.call(r.path, r);
            if (answer == null) {
                reply(ex, 404, "text/plain", ("No such call: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static String imageType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    /** Puts the text parts into the request's fields and the file part into its file. */
    private static void multipart(byte[] body, String boundary, Store.Req r) {
        // ISO-8859-1 maps every byte to one char, so the file bytes survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                r.file = content;
                r.fileName = fileName.group(1);
            } else if (name.find()) {
                r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
