package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (RESTAPI/service.php), run on this machine: every call is a POST
 * whose "func" field picks a handler, answered with a JSON object. It keeps its state in memory
 * and serves the files it stores (uploads, receipts, news photos) by path.
 *
 * Run it alone with main([port]); tests call start(0) and point the app at url().
 */
public class StubServer {

    public static final String SERVICE_PATH = "/RESTAPI/service.php";

    /** The server that main() started, for the start command. */
    public static StubServer running;

    /** One backend call: its text fields and its uploaded files, by field name. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, List<StoredFile>> files = new HashMap<>();

        public String get(String name) {
            String value = fields.get(name);
            return value != null ? value : "";
        }
    }

    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] data;

        public StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public interface Func {
        JsonObject handle(Request request);
    }

    private final HttpServer server;
    private final Map<String, Func> funcs = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> servedFiles = new ConcurrentHashMap<>();
    /** Every call received, in order, and every file path asked for, for a tester to read. */
    public final List<Request> calls = new ArrayList<>();
    public final List<String> fileRequests = new ArrayList<>();
    public final Backend backend;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::exchange);
        backend = new Backend(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port);
        stubServer.server.start();
        return stubServer;
    }

    public static void main(String[] args) throws IOException {
        running = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend at " + running.url() + " (set -Dewallet.backend=" + running.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void register(String func, Func handler) {
        funcs.put(func, handler);
    }

    /** Stores a file and returns its path, which the server then serves under url() + "/". */
    public String serve(String path, StoredFile file) {
        servedFiles.put(path, file);
        return path;
    }

    public synchronized Request lastCall(String func) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (func.equals(calls.get(i).fields.get("func"))) {
                return calls.get(i);
            }
        }
        return null;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(SERVICE_PATH)) {
                Request request = parse(exchange);
                synchronized (this) {
                    calls.add(request);
                }
                Func func = funcs.get(request.get("func"));
                JsonObject answer;
                if (func == null) {
                    answer = Backend.failure("Unknown function: " + request.get("func"));
                } else {
                    synchronized (backend) {
                        answer = func.handle(request);
                    }
                }
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (this) {
                    fileRequests.add(path.substring(1));
                }
                StoredFile file = servedFiles.get(path.substring(1));
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.contentType, file.data);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json", Backend.failure("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(code, -1);
        } else {
            exchange.sendResponseHeaders(code, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary, request);
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), request);
            if (query != null) {
                parseUrlEncoded(query, request);
            }
        }
        return request;
    }

    private static void parseUrlEncoded(String text, Request request) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            request.fields.put(name, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 2 <= body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] data = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                request.fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                List<StoredFile> list = request.files.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    request.files.put(name, list);
                }
                list.add(new StoredFile(fileName, type, data));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
