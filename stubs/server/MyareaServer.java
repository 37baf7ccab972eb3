/*
 * Stand-in for the app's server, which can't be had here: a small working replacement on the
 * JDK's HTTP server alone. It reads the rows of every center from the plain data file beside it
 * (myarea-data.txt), filters them for the sync, validates what the app sends and keeps it in
 * memory. Start it with: java stubs/server/MyareaServer.java [port, 8080] [data file]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyareaServer {

    /** table name to its column names, in the order of the data file's "columns" lines */
    private final Map<String, String[]> columns = new LinkedHashMap<>();
    /** each: table, center, time of the last change, then the values of the table's columns */
    private final List<String[]> rows = new ArrayList<>();
    private final Map<String, String> versions = new HashMap<>();
    private final Set<String> centers = new HashSet<>();
    private final List<Map<String, String>> store = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private Path folder;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/myarea-data.txt");
        MyareaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, data);
        System.out.println("Myarea server on http://localhost:" + server.port() + "/ with " + data);
    }

    /** Serves the rows of the data file on this machine's loopback; port 0 takes a free one. */
    public static MyareaServer start(int port, Path data) throws IOException {
        MyareaServer server = new MyareaServer();
        server.folder = data.toAbsolutePath().getParent();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", -1);
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (fields[0].equals("columns")) {
                server.columns.put(fields[1], Arrays.copyOfRange(fields, 2, fields.length));
            } else if (fields[0].equals("version")) {
                server.versions.put(fields[1], fields[2]);
            } else if (fields[0].equals("center")) {
                server.centers.add(fields[1]);
            } else {
                server.rows.add(fields);
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** What the app sent and the server took, of one kind: registration, contacts, offline, contactus. */
    public List<Map<String, String>> stored(String kind) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (store) {
            for (Map<String, String> entry : store) {
                if (entry.get("kind").equals(kind)) {
                    found.add(entry);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] reply;
        if (path.startsWith("image/")) {
            Path image = folder.resolve(path.substring(6)).normalize();
            reply = image.getParent().equals(folder) && Files.isRegularFile(image) ? Files.readAllBytes(image) : null;
        } else {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String json = answer(path, form);
            reply = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", path.startsWith("image/") ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    private String answer(String path, Map<String, String> form) {
        switch (path) {
            case "version":
                String version = versions.get(form.get("app"));
                return version == null ? reply(false, "Unknown app") : "{\"version\":" + Double.parseDouble(version) + "}";
            case "sync":
                return sync(form.get("center"), form.getOrDefault("date", ""));
            case "contacts":
                if (!centers.contains(form.get("center"))) {
                    return reply(false, "Unknown center");
                }
                return isList(form.get("contacts")) ? keep("contacts", form, "Contacts saved") : reply(false, "contacts is not a list of rows");
            case "offline":
                for (String table : new String[]{"myarea", "main", "contacts"}) {
                    if (!isList(form.get(table))) {
                        return reply(false, table + " is not a list of rows");
                    }
                }
                return keep("offline", form, "Local data saved");
            case "registration":
                return register(form);
            case "contactus":
                if (empty(form.get("name")) || empty(form.get("mobile")) || empty(form.get("message"))) {
                    return reply(false, "Name, mobile and message are needed");
                }
                return keep("contactus", form, "Thank you " + form.get("name") + ", we will contact you soon.");
            default:
                return null;
        }
    }

    /** The rows of the center changed after the date ("" for all), by table. */
    private String sync(String center, String date) {
        StringBuilder json = new StringBuilder("{");
        int found = 0;
        for (Map.Entry<String, String[]> table : columns.entrySet()) {
            json.append(json.length() > 1 ? "," : "").append(quote(table.getKey())).append(":[");
            String separator = "";
            for (String[] row : rows) {
                if (row[0].equals(table.getKey()) && row[1].equals(center) && row[2].compareTo(date) > 0) {
                    json.append(separator).append('{');
                    for (int i = 0; i < table.getValue().length; i++) {
                        json.append(i > 0 ? "," : "").append(quote(table.getValue()[i])).append(':').append(quote(row[3 + i]));
                    }
                    json.append('}');
                    separator = ",";
                    found++;
                }
            }
            json.append(']');
        }
        return found == 0 ? reply(true, "No new data") : json.append('}').toString();
    }

    private String register(Map<String, String> form) {
        String registration = form.getOrDefault("registration", "");
        String name = field(registration, "name");
        String mobile = field(registration, "mobile");
        String center = field(registration, "center");
        if (empty(name)) {
            return reply(false, "Please enter your name");
        } else if (mobile == null || !mobile.matches("[0-9]{10}")) {
            return reply(false, "The mobile number must have 10 digits");
        } else if (!centers.contains(center)) {
            return reply(false, "Unknown center");
        }
        form.put("name", name);
        form.put("center", center);
        return keep("registration", form, "Welcome " + name);
    }

    private String keep(String kind, Map<String, String> form, String message) {
        form.put("kind", kind);
        store.add(form);
        System.out.println("stored " + form);
        return reply(true, message);
    }

    private static String reply(boolean success, String message) {
        return "{\"success\":" + success + ",\"message\":" + quote(message) + "}";
    }

    /** An upload that is absent (nothing to send) or a JSON array. */
    private static boolean isList(String value) {
        return value == null || value.trim().startsWith("[") && value.trim().endsWith("]");
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The text value of a key of a flat JSON object, or null. */
    private static String field(String json, String key) {
        Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!matcher.find()) {
            return null;
        }
        Matcher escape = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(matcher.group(1));
        StringBuffer value = new StringBuffer();
        while (escape.find()) {
            String code = escape.group(1);
            char c = code.length() == 5 ? (char) Integer.parseInt(code.substring(1), 16)
                    : code.equals("n") ? '\n' : code.equals("t") ? '\t' : code.charAt(0);
            escape.appendReplacement(value, Matcher.quoteReplacement(String.valueOf(c)));
        }
        return escape.appendTail(value).toString();
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }
}
