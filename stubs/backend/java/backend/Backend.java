/*
 * Stand-in for the clinic's REST backend, which can't be had here: a small in-memory HTTP server
 * (the JDK's com.sun.net.httpserver and Gson) serving the paths of URL/ApiInterface under
 * /jsonapi/ and answering the JSON that the app's response classes read, computed from what was
 * stored. What the clinic enters is read from the data files in stubs/backend/data; tests load
 * their own records through the same load(). Each area registers its paths in its own *Api class.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {

    /** The setting that Constants.getClient() reads for the REST base address. */
    public static final String API_URL_SETTING = "nithra.api.url";
    /** The setting that HomePage's version check reads for the store page's address. */
    public static final String STORE_URL_SETTING = "nithra.store.url";
    /** Lists are paged: the "limit" query is the page number, this many rows a page. */
    public static final int PAGE_SIZE = 10;

    /** A path's work: it answers a JsonObject, or throws Refused for a status "false" reply. */
    public interface Route {
        JsonObject handle(Request request);
    }

    /** A non-API page (such as the store page): it answers HTML. */
    public interface Page {
        String handle(Request request);
    }

    /** Thrown by a route to answer {"status":"false","message":...}. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    public class Request {
        public final Map<String, String> query;

        Request(Map<String, String> query) {
            this.query = query;
        }

        /** A query parameter, or "" when it was left out. */
        public String get(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        public int page() {
            try {
                return Math.max(1, Integer.parseInt(get("limit")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** The user that the access key was bound to at Login; refused when there is none. */
        public JsonObject user() {
            String key = get("accesskey");
            if (!keys.containsKey(key)) throw new Refused("Invalid Access Key");
            String id = keys.get(key);
            if (id == null) throw new Refused("Please Login");
            return users.get(id);
        }

        /** The user named by the "userid" query (or the one given name), checked against the key. */
        public JsonObject user(String idParameter) {
            JsonObject user = user();
            if (!get(idParameter).isEmpty() && !get(idParameter).equals(str(user, "userid"))) {
                throw new Refused("Invalid User");
            }
            return user;
        }
    }

    final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** access key -> id of the user it is bound to (null until Login). */
    public final Map<String, String> keys = new HashMap<>();
    /** user id -> user, with the members that LoginResponse reads plus "password". */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** each request's path and query as it came, for a test to see what travelled in a URL. */
    public final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    /** what the clinic enters, merged from the data files and from load(). */
    public final JsonObject data = new JsonObject();
    /** what the app stores, per user id and kind of record, oldest first. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        AccountApi.register(this);
        HomeApi.register(this);
        ProfileApi.register(this);
        BookingApi.register(this);
        DiaryApi.register(this);
        HygieneApi.register(this);
        QuestionnaireApi.register(this);
        CpapApi.register(this);
        WeightApi.register(this);
        RecordsApi.register(this);
        File dir = new File(System.getProperty("nithra.backend.data", "stubs/backend/data"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts a backend on a free port of this machine and points the app's setting at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(0);
        backend.server.start();
        System.setProperty(API_URL_SETTING, backend.url() + "jsonapi/");
        System.setProperty(STORE_URL_SETTING, backend.url() + "store/apps/details?id=");
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The route registered under that name, for a test to put back after replacing it. */
    public Route route(String name) {
        return routes.get(name);
    }

    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** The page served at that path, for a test to put back after replacing it. */
    public Page page(String path) {
        return pages.get(path);
    }

    /** Serves the bytes (an image, say) at that path. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /**
     * Merges a JSON object into the data: an array is added to the array of the same name, any
     * other value replaces it. "users" entries become users (with a fresh id when they have none).
     */
    public synchronized void load(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equals("users")) {
                for (JsonElement user : entry.getValue().getAsJsonArray()) addUser(user.getAsJsonObject());
            } else if (entry.getValue().isJsonArray() && data.has(entry.getKey()) && data.get(entry.getKey()).isJsonArray()) {
                data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            } else {
                data.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    /** The data section of that name, or an empty array. */
    public JsonArray section(String name) {
        return data.has(name) && data.get(name).isJsonArray() ? data.getAsJsonArray(name) : new JsonArray();
    }

    /** Entries of a data section that belong to the user, matched on its "email" member. */
    public List<JsonObject> sectionFor(String name, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : section(name)) {
            JsonObject entry = element.getAsJsonObject();
            if (str(entry, "email").equalsIgnoreCase(str(user, "email"))) list.add(entry);
        }
        return list;
    }

    public synchronized JsonObject addUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        if (!copy.has("userid")) copy.addProperty("userid", nextId());
        users.put(str(copy, "userid"), copy);
        return copy;
    }

    public synchronized JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (str(user, "email").equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    /** A fresh access key, not yet bound to a user. */
    public synchronized String newKey() {
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, null);
        return key;
    }

    /** A fresh key bound to the user with that email, as Access and Login would leave it. */
    public synchronized String signIn(String email) {
        String key = newKey();
        keys.put(key, str(userByEmail(email), "userid"));
        return key;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The stored records of a kind for a user, oldest first (a live list). */
    public synchronized List<JsonObject> records(JsonObject user, String kind) {
        return records.computeIfAbsent(str(user, "userid") + "/" + kind, k -> new ArrayList<>());
    }

    /** The record with that "id" among the user's records of a kind, or refused. */
    public JsonObject record(JsonObject user, String kind, String id) {
        for (JsonObject record : records(user, kind)) {
            if (str(record, "id").equals(id)) return record;
        }
        throw new Refused("No Record Found");
    }

    /** {"status":"true","message":message} */
    public static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.addProperty("message", message);
        return reply;
    }

    /** ok(message) with "listing": the page of rows (given newest first) that limit asks for. */
    public static JsonObject listing(List<JsonObject> newestFirst, int page) {
        JsonObject reply = ok(newestFirst.isEmpty() ? "No Data Found" : "Success");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(newestFirst.size(), page * PAGE_SIZE); i++) {
            rows.add(newestFirst.get(i));
        }
        reply.add("listing", rows);
        return reply;
    }

    /**
     * A graph reply for a period: "type" "1".."6" = two weeks, one month, three months, six
     * months, one year, or since the first day given (treatment start; null: the first value).
     * "daylist" labels each day of the period up to today and "durationlist" gives each day's
     * value ("" for none) with its position; both are empty when no day has a value.
     */
    public static JsonObject graph(String type, LocalDate since, Map<LocalDate, String> values) {
        LocalDate today = LocalDate.now();
        LocalDate start;
        switch (type) {
            case "1": start = today.minusDays(13); break;
            case "2": start = today.minusMonths(1).plusDays(1); break;
            case "3": start = today.minusMonths(3).plusDays(1); break;
            case "4": start = today.minusMonths(6).plusDays(1); break;
            case "5": start = today.minusYears(1).plusDays(1); break;
            case "6":
                start = since;
                for (LocalDate day : values.keySet()) {
                    if (since == null && (start == null || day.isBefore(start))) start = day;
                }
                if (start == null) start = today;
                break;
            default: throw new Refused("Invalid Type");
        }
        JsonObject reply = ok("Success");
        JsonArray days = new JsonArray();
        JsonArray points = new JsonArray();
        boolean any = false;
        int pos = 0;
        for (LocalDate day = start; !day.isAfter(today); day = day.plusDays(1), pos++) {
            JsonObject label = new JsonObject();
            label.addProperty("date", day.format(DateTimeFormatter.ofPattern("dd-MM")));
            days.add(label);
            JsonObject point = new JsonObject();
            String value = values.get(day);
            any |= value != null;
            point.addProperty("duration", value == null ? "" : value);
            point.addProperty("pos", pos);
            points.add(point);
        }
        reply.add("daylist", any ? days : new JsonArray());
        reply.add("durationlist", any ? points : new JsonArray());
        return reply;
    }

    /** Dates as the app shows them. */
    public static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The rows by their date member, the latest first (the later stored first on the same day). */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, String dateMember) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((JsonObject row) -> date(str(row, dateMember))).reversed());
        return sorted;
    }

    /** A date as the app sends it (yyyy-MM-dd) or shows it (dd-MM-yyyy), or refused. */
    public static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern(text.indexOf('-') == 4 ? "yyyy-MM-dd" : "dd-MM-yyyy"));
        } catch (RuntimeException e) {
            throw new Refused("Invalid Date");
        }
    }

    /** A member as a String, "" when missing or null. */
    public static String str(JsonObject object, String name) {
        if (object == null || !object.has(name) || object.get(name).isJsonNull()) return "";
        return object.get(name).getAsString();
    }

    private static void parameters(String raw, Map<String, String> into) throws IOException {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        requested.add(exchange.getRequestURI().toString());
        Map<String, String> query = new LinkedHashMap<>();
        parameters(exchange.getRequestURI().getRawQuery(), query);
        // a form body (the passwords) is read alongside the query
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), query);
        }
        Request request = new Request(query);
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String body;
        String type = "application/json";
        if (files.containsKey(path)) {
            exchange.sendResponseHeaders(200, files.get(path).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(files.get(path));
            }
            return;
        }
        try {
            if (path.startsWith("/jsonapi/") && routes.containsKey(path.substring(9))) {
                JsonObject reply;
                try {
                    synchronized (this) {
                        reply = routes.get(path.substring(9)).handle(request);
                    }
                } catch (Refused refused) {
                    reply = new JsonObject();
                    reply.addProperty("status", "false");
                    reply.addProperty("message", refused.getMessage());
                }
                body = gson.toJson(reply);
            } else if (pages.containsKey(path)) {
                body = pages.get(path).handle(request);
                type = "text/html";
            } else {
                code = 404;
                body = "{\"status\":\"false\",\"message\":\"Not Found\"}";
            }
        } catch (RuntimeException e) {
            code = 500;
            body = "{\"status\":\"false\",\"message\":\"" + e + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
