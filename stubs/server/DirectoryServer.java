package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stands in for the directory's API server, which cannot be had. A small HTTP server on loopback
 * that answers the app's API requests in the formats of the app's own builders and parsers
 * (api.ContactItem writes the requests, the handlers of package api read the replies), from a
 * directory loaded from a seed file (stubs/server/seed.xml) and changed by the app's writes. It
 * issues activation codes and writes them to its log, as the real server would mail or text
 * them.
 *
 * A request names its endpoint by the root element of its "xml" parameter, or else by the last
 * segment of its path (e.g. /checkin) or, sent to the API root, by its "nd" parameter; each endpoint is one Endpoint registered with on(). A
 * request without a field the endpoint needs gets HTTP 400, an unknown one 404, a failing one 500.
 * GET /files/<name> serves the directory's file of that name (seeded pictures, posted photos).
 *
 * Start: java -cp target/classes server.DirectoryServer [port] [seed file], then point the app at
 * the printed base URL with PreferencesManager.setApiBaseUrl. Tests start it on a free port.
 */
public class DirectoryServer {
    static final Logger LOG = Logger.getLogger(DirectoryServer.class.getName());

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The directory served (its rows change on the app's writes). */
    final Directory directory;
    private final HttpServer http;

    /** Answers one kind of request from the directory. */
    public interface Endpoint {
        Reply answer(Request request) throws Exception;
    }

    /** port 0 takes a free port. */
    public DirectoryServer(File seed, int port) throws Exception {
        directory = Directory.load(seed);
        Endpoints.register(this, directory);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/files/", this::serveFile);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.xml");
        DirectoryServer server = new DirectoryServer(seed, port);
        server.start();
        System.out.println("Directory stand-in serving " + seed + " at " + server.getBaseUrl());
    }

    void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The URL the app's request base URL is set to. */
    public String getBaseUrl() {
        return root() + "api/ClientRequest/";
    }

    private String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            Endpoint endpoint = endpoints.get(request.name);
            if (endpoint == null) {
                LOG.warning("no endpoint for " + request.name);
                reply = Reply.status(404);
            } else {
                reply = endpoint.answer(request);
            }
        } catch (Request.MissingField e) {
            LOG.warning(e.getMessage());
            reply = Reply.status(400);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "request failed", e);
            reply = Reply.status(500);
        }
        byte[] body = reply.body(root()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.json != null ? "application/json; charset=UTF-8" : "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** GET /files/<name>: the base64 content of the directory's "file" row of that name (a seeded or posted photo). */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Map<String, String> file = directory.first("file", "name", name);
        if (file == null) {
            LOG.warning("no file " + name);
        }
        byte[] body = file == null ? new byte[0] : java.util.Base64.getDecoder().decode(file.get("content"));
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** One request: its parameters, and the fields and child elements of its xml. */
    public static final class Request {
        final String name;
        final Map<String, String> params;
        final Map<String, String> fields;
        private final List<String> childNames = new ArrayList<>();
        private final List<Map<String, String>> children = new ArrayList<>();

        private Request(String name, Map<String, String> params, Map<String, String> fields) {
            this.name = name;
            this.params = params;
            this.fields = fields;
        }

        static Request read(HttpExchange exchange) throws Exception {
            Map<String, String> params = new LinkedHashMap<>();
            decode(exchange.getRequestURI().getRawQuery(), params);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            decode(body.toString(StandardCharsets.UTF_8.name()), params);
            String xml = params.get("xml");
            if (xml == null) {
                String path = exchange.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                // the API root itself names the request with its "nd" parameter
                return new Request(name.isEmpty() && params.get("nd") != null ? params.get("nd") : name, params, params);
            }
            Element root = Directory.parse(xml).getDocumentElement();
            Request request = new Request(root.getTagName(), params, Directory.attributes(root));
            for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    request.childNames.add(((Element) node).getTagName());
                    request.children.add(Directory.attributes((Element) node));
                }
            }
            return request;
        }

        private static void decode(String query, Map<String, String> into) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The child elements of the given name, in order. */
        List<Map<String, String>> children(String element) {
            List<Map<String, String>> found = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                if (childNames.get(i).equals(element)) {
                    found.add(children.get(i));
                }
            }
            return found;
        }

        String field(String key) {
            return fields.get(key);
        }

        String require(String key) throws MissingField {
            String value = fields.get(key);
            if (value == null || value.isEmpty()) {
                throw new MissingField(name + " without " + key);
            }
            return value;
        }

        static final class MissingField extends Exception {
            MissingField(String message) {
                super(message);
            }
        }
    }

    /**
     * A reply: an HTTP status and, for 200, a root element with the outcome in its "success" and
     * "message" attributes and rows as child elements. "${base}" in a value becomes the server's
     * root URL.
     */
    public static final class Reply {
        final int status;
        private final String root;
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final StringBuilder children = new StringBuilder();
        private String json;

        private Reply(int status, String root) {
            this.status = status;
            this.root = root;
        }

        static Reply ok(String root, String message) {
            return new Reply(200, root).attr("success", "true").attr("message", message);
        }

        static Reply fail(String root, String message) {
            return new Reply(200, root).attr("success", "false").attr("message", message);
        }

        /** A JSON answer (the home data requests). */
        static Reply json(String body) {
            Reply reply = new Reply(200, null);
            reply.json = body;
            return reply;
        }

        static Reply status(int status) {
            return new Reply(status, null);
        }

        Reply attr(String key, Object value) {
            if (value != null) {
                attributes.put(key, value);
            }
            return this;
        }

        Reply child(String element, Map<String, ?> values) {
            children.append('<').append(element);
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                appendAttribute(children, entry.getKey(), entry.getValue());
            }
            children.append("/>");
            return this;
        }

        Reply children(String element, List<Map<String, String>> rows) {
            for (Map<String, String> row : rows) {
                child(element, row);
            }
            return this;
        }

        String body(String base) {
            if (json != null) {
                return json.replace("${base}", base);
            }
            if (root == null) {
                return "";
            }
            StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><").append(root);
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                appendAttribute(out, entry.getKey(), entry.getValue());
            }
            out.append('>').append(children).append("</").append(root).append('>');
            return out.toString().replace("${base}", base);
        }

        private static void appendAttribute(StringBuilder out, String key, Object value) {
            if (value == null) {
                return;
            }
            out.append(' ').append(key).append("=\"");
            for (char c : String.valueOf(value).toCharArray()) {
                switch (c) {
                    case '&': out.append("&amp;"); break;
                    case '<': out.append("&lt;"); break;
                    case '>': out.append("&gt;"); break;
                    case '"': out.append("&quot;"); break;
                    default: out.append(c);
                }
            }
            out.append('"');
        }
    }
}
