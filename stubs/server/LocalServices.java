/*
 * Runs one loopback HTTP server whose single handler records each request outside /test/ and then
 * routes it by path to form checks, purchase checks, an in-memory newsletter member store or
 * generated audio. Purchases and receipts have to be registered first, through
 * addAndroidPurchase/addAppleReceipt or the /test/purchases/ endpoints, and any token or receipt
 * not registered is answered as invalid. All state sits in concurrent maps and synchronized lists,
 * so the server's handler threads and test code can use it at the same time.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's outside web services, which can't be reached from here: one local HTTP
 * server (127.0.0.1) that answers the requests as the app forms them and keeps what it receives
 * (received(), or GET /test/received). Point the app at it with -Dfivemin.services=http://127.0.0.1:PORT
 * (ServiceHosts keeps each path). Served:
 * POST /discount/concession, /discount/free (offer applications), /submitcancellation, /appfeedback;
 * POST /purchases/android, /purchases/ios (purchase checks against purchases told with
 * addAndroidPurchase/addAppleReceipt or POST /test/purchases/android|ios; others answer as invalid);
 * /3.0/lists/{list}/members/{hash}[/tags|/actions/delete-permanent] (newsletter members);
 * GET /yogaapp/Yoga/Music/{file} and /yogaapp/Yoga/Voice/{LOCALE}_YogaVoice.zip, built at request time
 * from a generated tone under the names the content databases (src/main/db) give.
 * Run from the project root: java -cp <gson jar> stubs/server/LocalServices.java [port, default 8642] [contentDir]
 * (or server.LocalServices from target/classes); in a test: LocalServices.start(0), then port()/baseUrl().
 */
public final class LocalServices {
    public record Received(String method, String path, Map<String, String> query, String body) {}

    private static final Pattern AUDIO = Pattern.compile("'([^']+\\.(?:m4a|mp3|wav|aac))'");
    private static final String END_AUDIO = "End.m4a";
    private static final Map<String, String[]> FORMS = Map.of(
            "/discount/concession", new String[]{"lang", "userId", "email", "appRequest"},
            "/discount/free", new String[]{"lang", "userId", "answer1", "answer2", "answer3", "applicationEmail", "accountEmail", "reApply"},
            "/submitcancellation", new String[]{"type", "appid", "platform", "lang", "reason", "subscription"},
            "/appfeedback", new String[]{"os", "message"});

    private final HttpServer http;
    private final Path content;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> androidPurchases = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> appleReceipts = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> members = new ConcurrentHashMap<>();

    private LocalServices(int port, Path content) throws IOException {
        this.content = content;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Port 0 picks a free one (see port()); media names come from src/main/db. */
    public static LocalServices start(int port) throws IOException {
        return start(port, Path.of("src/main/db"));
    }

    public static LocalServices start(int port, Path contentDir) throws IOException {
        return new LocalServices(port, contentDir);
    }

    public static void main(String[] args) throws IOException {
        LocalServices server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642,
                Path.of(args.length > 1 ? args[1] : "src/main/db"));
        System.out.println("Local services on " + server.baseUrl() + " (-Dfivemin.services=" + server.baseUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** A Play purchase the checks will accept; type "inapp" or "subs" (expiryTime for subs). */
    public void addAndroidPurchase(String token, String productId, String type, long purchaseTime, long expiryTime, boolean autoRenewing) {
        JsonObject p = new JsonObject();
        p.addProperty("productId", productId);
        p.addProperty("type", type);
        p.addProperty("purchaseTime", purchaseTime);
        p.addProperty("expiryTime", expiryTime);
        p.addProperty("autoRenewing", autoRenewing);
        androidPurchases.put(token, p);
    }

    /** An entry of an App Store receipt; expiryTime 0 for a one-time product. */
    public void addAppleReceipt(String receipt, String productId, long purchaseTime, long expiryTime) {
        JsonObject item = new JsonObject();
        item.addProperty("product_id", productId);
        // The transaction id is just the purchase time, so two entries added with the same time
        // share one id. The App Store gives each transaction its own id.
        item.addProperty("transaction_id", String.valueOf(purchaseTime));
        item.addProperty("purchase_date_ms", String.valueOf(purchaseTime));
        if (expiryTime > 0) item.addProperty("expires_date_ms", String.valueOf(expiryTime));
        appleReceipts.computeIfAbsent(receipt, r -> Collections.synchronizedList(new ArrayList<>())).add(item);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/test/received")) {
                send(ex, 200, "application/json", new Gson().toJson(received()));
                return;
            }
            if (!path.startsWith("/test/")) received.add(new Received(method, path, query, body));
            if (FORMS.containsKey(path)) {
                boolean complete = method.equals("POST") && query.keySet().containsAll(List.of(FORMS.get(path)));
                send(ex, complete ? 200 : 400, "text/plain", complete ? "OK" : "Missing fields");
            } else if (path.equals("/purchases/android") && method.equals("POST")) {
                send(ex, 200, "application/json", verifyAndroid(JsonParser.parseString(body).getAsJsonObject()).toString());
            } else if (path.equals("/purchases/ios") && method.equals("POST")) {
                send(ex, 200, "application/json", verifyApple(JsonParser.parseString(body).getAsJsonObject()).toString());
            } else if (path.startsWith("/test/purchases/") && method.equals("POST")) {
                long purchaseTime = Long.parseLong(query.getOrDefault("purchaseTime", String.valueOf(System.currentTimeMillis())));
                long expiryTime = Long.parseLong(query.getOrDefault("expiryTime", "0"));
                if (path.endsWith("/android")) {
                    addAndroidPurchase(query.get("token"), query.get("productId"), query.getOrDefault("type", "subs"),
                            purchaseTime, expiryTime, Boolean.parseBoolean(query.getOrDefault("autoRenewing", "true")));
                } else {
                    addAppleReceipt(query.get("receipt"), query.get("productId"), purchaseTime, expiryTime);
                }
                send(ex, 200, "text/plain", "OK");
            } else if (path.startsWith("/3.0/lists/")) {
                newsletter(ex, method, path.substring("/3.0/lists/".length()), body);
            } else if (path.startsWith("/yogaapp/Yoga/Music/") && method.equals("GET")) {
                String name = path.substring("/yogaapp/Yoga/Music/".length());
                if (mediaNames(true).contains(name)) send(ex, 200, "audio/wav", tone(name));
                else send(ex, 404, "text/plain", "No such file");
            } else if (path.matches("/yogaapp/Yoga/Voice/[A-Z]+_YogaVoice\\.zip") && method.equals("GET")) {
                String locale = path.substring("/yogaapp/Yoga/Voice/".length(), path.indexOf('_')).toLowerCase();
                if (contentFiles(locale + "-").isEmpty()) send(ex, 404, "text/plain", "No such file");
                else send(ex, 200, "application/zip", voiceZip());
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "Bad request: " + e.getMessage());
        }
    }

    // Purchase checks, answered in the shapes of the Play Developer API and App Store receipts.

    private JsonObject verifyAndroid(JsonObject request) {
        JsonObject response = new JsonObject();
        for (String[] kind : new String[][]{{"products", "productId", "inapp"}, {"subscriptions", "subscriptionId", "subs"}}) {
            if (!request.has(kind[0])) continue;
            JsonArray answers = new JsonArray();
            for (JsonElement e : request.getAsJsonArray(kind[0])) {
                JsonObject item = e.getAsJsonObject();
                // A token is valid only if it was registered here and matches as an exact string.
                // The Play Developer API checks the token with the store itself.
                JsonObject known = item.has("token") ? androidPurchases.get(item.get("token").getAsString()) : null;
                JsonObject answer = new JsonObject();
                if (known == null || !item.has(kind[1]) || !known.get("productId").getAsString().equals(item.get(kind[1]).getAsString())
                        || !known.get("type").getAsString().equals(kind[2])) {
                    JsonObject exception = new JsonObject();
                    exception.addProperty("statusCode", 400);
                    exception.addProperty("statusMessage", "Invalid Value");
                    answer.add("exception", exception);
                } else {
                    JsonObject purchase = new JsonObject();
                    purchase.addProperty("acknowledgementState", 1);
                    if (kind[2].equals("inapp")) {
                        purchase.addProperty("kind", "androidpublisher#productPurchase");
                        purchase.addProperty("purchaseState", 0);
                        // Here the time is a JSON number. Google APIs encode int64 fields such as
                        // purchaseTimeMillis, startTimeMillis and expiryTimeMillis as JSON
                        // strings.
                        purchase.add("purchaseTimeMillis", known.get("purchaseTime"));
                    } else {
                        purchase.addProperty("kind", "androidpublisher#subscriptionPurchase");
                        purchase.add("startTimeMillis", known.get("purchaseTime"));
                        purchase.add("expiryTimeMillis", known.get("expiryTime"));
                        purchase.add("autoRenewing", known.get("autoRenewing"));
                        purchase.addProperty("paymentState", 1);
                    }
                    answer.add("purchase", purchase);
                }
                answers.add(answer);
            }
            response.add(kind[0], answers);
        }
        return response;
    }

    private JsonObject verifyApple(JsonObject request) {
        JsonObject response = new JsonObject();
        // A receipt is accepted only if this exact string was registered through addAppleReceipt.
        // Apple authenticates the receipt data itself.
        List<JsonObject> items = request.has("receipt-data") ? appleReceipts.get(request.get("receipt-data").getAsString()) : null;
        if (items == null) {
            // 21002: receipt data missing or malformed; 21003: a receipt that can't be authenticated.
            response.addProperty("status", request.has("receipt-data") ? 21003 : 21002);
            return response;
        }
        JsonArray inApp = new JsonArray();
        JsonArray latest = new JsonArray();
        synchronized (items) {
            for (JsonObject item : items) {
                inApp.add(item);
                if (item.has("expires_date_ms")) latest.add(item);
            }
        }
        JsonObject receipt = new JsonObject();
        receipt.add("in_app", inApp);
        response.addProperty("status", 0);
        response.add("receipt", receipt);
        response.add("latest_receipt_info", latest);
        return response;
    }

    // Newsletter list members, keyed by list id and the MD5 of the lower-cased address.

    private void newsletter(HttpExchange ex, String method, String rest, String body) throws IOException {
        String[] parts = rest.split("/");
        if (parts.length < 3 || !parts[1].equals("members")) {
            send(ex, 404, "application/json", "{\"status\":404,\"title\":\"Resource Not Found\"}");
            return;
        }
        String key = parts[0] + "/" + parts[2];
        String action = rest.substring(Math.min(rest.length(), key.length() + "members/".length() + 1));
        JsonObject member = members.get(key);
        if (action.isEmpty() && method.equals("PUT")) {
            JsonObject data = JsonParser.parseString(body).getAsJsonObject();
            if (member == null) {
                if (!data.has("email_address")) {
                    send(ex, 400, "application/json", "{\"status\":400,\"title\":\"Invalid Resource\"}");
                    return;
                }
                member = new JsonObject();
                member.addProperty("id", parts[2]);
                member.add("email_address", data.get("email_address"));
                member.add("status", data.has("status_if_new") ? data.get("status_if_new") : data.get("status"));
                member.add("tags", new JsonArray());
                members.put(key, member);
            } else if (data.has("status")) {
                member.add("status", data.get("status"));
            }
            if (data.has("language")) member.add("language", data.get("language"));
            send(ex, 200, "application/json", member.toString());
        } else if (member == null) {
            send(ex, 404, "application/json", "{\"status\":404,\"title\":\"Resource Not Found\"}");
        } else if (action.isEmpty() && method.equals("GET")) {
            send(ex, 200, "application/json", member.toString());
        } else if (action.equals("tags") && method.equals("POST")) {
            JsonArray tags = member.getAsJsonArray("tags");
            for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("tags")) {
                JsonObject tag = e.getAsJsonObject();
                JsonObject named = new JsonObject();
                named.add("name", tag.get("name"));
                tags.remove(named);
                if (!"inactive".equals(tag.get("status").getAsString())) tags.add(named);
            }
            send(ex, 204, null, "");
        } else if (action.equals("actions/delete-permanent") && method.equals("POST")) {
            members.remove(key);
            send(ex, 204, null, "");
        } else {
            send(ex, 405, "application/json", "{\"status\":405,\"title\":\"Method Not Allowed\"}");
        }
    }

    // Media.

    /** Music (true) or voice (false) file names of the master content database. */
    private Set<String> mediaNames(boolean music) throws IOException {
        StringBuilder master = new StringBuilder();
        for (Path p : contentFiles("master-")) master.append(Files.readString(p));
        Matcher exercises = Pattern.compile("(?is)INSERT INTO Exercises VALUES(.*?);").matcher(master);
        String voice = exercises.find() ? exercises.group(1) : "";
        Set<String> names = new TreeSet<>();
        for (Matcher m = AUDIO.matcher(music ? master.toString().replace(voice, "") : voice); m.find(); ) names.add(m.group(1));
        return names;
    }

    private List<Path> contentFiles(String prefix) throws IOException {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(content, prefix + "*.sql")) {
            dir.forEach(files::add);
        }
        return files;
    }

    /**
     * Every entry, End.m4a included, holds the same kind of WAV tone, whatever extension its name
     * has. No real recording is ever served.
     */
    private byte[] voiceZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            Set<String> names = mediaNames(false);
            names.add(END_AUDIO);
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(tone(name));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Half a second of a sine tone (8 kHz, 16-bit mono WAV), its pitch taken from the name. */
    static byte[] tone(String name) {
        int rate = 8000, samples = rate / 2;
        double frequency = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * frequency * i / rate)));
        return wav.array();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        if (code != 204) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
