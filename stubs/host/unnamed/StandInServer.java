// Stand-in for the FoxPanel home server: a plain JDK HttpServer on 127.0.0.1 with a small in-memory state (not the real server).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Serves a JSON and text HTTP API on a random loopback port from an in-memory state: start creates
 * the server and returns its base URL, and stop shuts it down and may be called again. Each
 * request is logged with its body and its Authorization header remembered, then answered by
 * answer: a path set through fail returns that status first; GET /api/session works without a
 * token; every other route needs the bearer token given to the constructor. The CPU, RAM, disk and
 * process figures are read from /proc and the root filesystem of the machine it runs on, and the
 * state changes run under the instance lock.
 */
public final class StandInServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static final byte[] APK = new byte[64 * 1024];
    private static final long NONCE_TTL_SECONDS = 60;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        for (int i = 0; i < APK.length; i++) APK[i] = (byte) i;
    }

    private record Reply(int status, String type, byte[] body) {}

    private enum Auth { NONE, OK, BAD }

    private final byte[] token;
    private HttpServer server;
    private ScheduledThreadPoolExecutor pool;
    private final List<String> log = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private volatile String lastAuthorization;

    private boolean grokConfigured = true;
    private boolean rebootRequested;
    private long diagnoseRunMillis = 3000;
    private String diagnoseState = "idle";
    private Map<String, Object> diagnoseResult;
    private String trennenNonce;
    private long trennenNonceAt;
    private String rebootNonce;
    private final List<String> jellyfinSessions = new ArrayList<>(List.of("Wohnzimmer-TV (anna)", "Handy (ben)"));
    private final List<String> dispatcharrSessions = new ArrayList<>(List.of("Küchen-Tablet (Live-TV)"));
    private final Map<String, String> dienste = new LinkedHashMap<>();
    private final Map<String, String> container = new LinkedHashMap<>();
    private final List<Map<String, Object>> jfTasks = new ArrayList<>();
    private final List<String> playRuns = new ArrayList<>();
    private final List<Map<String, Object>> unmatched = new ArrayList<>();
    private final List<Map<String, Object>> routineRuns = new ArrayList<>();

    public StandInServer(String token) {
        this.token = Objects.requireNonNull(token, "token").getBytes(StandardCharsets.UTF_8);
        dienste.put("jellyfin", "gruen");
        dienste.put("dispatcharr", "gelb");
        dienste.put("samba", "gruen");
        container.put("jellyfin", "läuft");
        container.put("nextcloud", "gestoppt");
        container.put("dispatcharr", "läuft");
        jfTasks.add(obj("id", "scan", "name", "Bibliothek scannen", "running", false));
        jfTasks.add(obj("id", "thumbs", "name", "Vorschaubilder", "running", true));
        jfTasks.add(obj("id", "meta", "name", "Metadaten aktualisieren", "running", false));
        playRuns.add(now() + " ok 1080p 12 s");
        unmatched.add(obj("id", "u1", "titel", "Film (2019)", "pfad", "/media/filme/film2019.mkv", "grund", "kein Treffer"));
        unmatched.add(obj("id", "u2", "titel", "Serie S01E03", "pfad", "/media/serien/serie/s01e03.mkv", "grund", "mehrdeutig"));
        unmatched.add(obj("id", "u3", "titel", "Konzert Live", "pfad", "/media/musik/konzert.mp4", "grund", "kein Treffer"));
    }

    public synchronized String start() {
        if (server != null) throw new IllegalStateException("läuft bereits");
        try {
            if (diagnoseResult == null) diagnoseResult = diagnose();
            pool = new ScheduledThreadPoolExecutor(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.setExecutor(pool);
            server.createContext("/", this::handle);
            server.start();
            return "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public synchronized void fail(String path, int status) { failures.put(path, status); }

    public synchronized void clearFailures() { failures.clear(); }

    public synchronized void setDiagnoseRunMillis(long millis) { diagnoseRunMillis = millis; }

    public synchronized void setGrokConfigured(boolean configured) { grokConfigured = configured; }

    public synchronized boolean rebootRequested() { return rebootRequested; }

    public synchronized List<String> routineRuns() {
        return routineRuns.stream().map(r -> (String) r.get("name")).toList();
    }

    public List<String> requests() {
        synchronized (log) { return List.copyOf(log); }
    }

    public String lastAuthorization() { return lastAuthorization; }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String header = ex.getRequestHeaders().getFirst("Authorization");
            String accept = ex.getRequestHeaders().getFirst("Accept");
            lastAuthorization = header;
            synchronized (log) { log.add((method + " " + path + (query == null ? "" : "?" + query) + " " + body).strip()); }
            Reply reply;
            try {
                reply = answer(method, path, body, auth(header), accept != null && accept.contains("application/json"));
            } catch (Exception e) {
                reply = json(500, obj("error", "Interner Fehler: " + e));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length);
            try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        } finally {
            ex.close();
        }
    }

    private Auth auth(String header) {
        if (header == null || header.isBlank() || header.strip().equals("Bearer")) return Auth.NONE;
        if (!header.startsWith("Bearer ")) return Auth.BAD;
        byte[] given = header.substring(7).strip().getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(given, token) ? Auth.OK : Auth.BAD;
    }

    private Reply answer(String method, String path, String body, Auth auth, boolean wantsJson) throws Exception {
        Integer failure;
        synchronized (this) { failure = failures.get(path); }
        if (failure != null) return json(failure, obj("error", "Testfehler " + failure));
        String key = method + " " + path;
        if (key.equals("GET /api/session") && auth != Auth.BAD) {
            synchronized (this) {
                return json(200, auth == Auth.OK ? obj("auth", true, "via", "token", "vpn", vpn()) : obj("auth", false));
            }
        }
        if (auth != Auth.OK) return json(401, obj("error", "Token ungültig"));
        switch (key) {
            case "GET /api/cpu": return metric(cpu(), wantsJson);
            case "GET /api/ram": return metric(ram(), wantsJson);
            case "GET /api/disk": return metric(disk(), wantsJson);
            case "GET /api/top": return json(200, obj("prozesse", topProcesses(), "ram", pct(ram()), "disk", pct(disk())));
            case "GET /api/morgenbericht", "GET /api/wochenbericht": return report(path.substring(5));
            case "GET /api/update/foxpanel.apk": return new Reply(200, APK_TYPE, APK);
            default:
                synchronized (this) { return stateful(key, path.split("/"), parse(body)); }
        }
    }

    private Reply stateful(String key, String[] parts, JsonObject in) {
        switch (key) {
            case "GET /api/vpn": return json(200, vpn());
            case "GET /api/diagnose": return json(200, obj("result", diagnoseResult, "status", obj("state", diagnoseState)));
            case "POST /api/diagnose/run": return runDiagnose();
            case "GET /api/grok":
                return json(200, grokConfigured
                        ? obj("configured", true, "routines", List.of(obj("name", "morgenbericht"), obj("name", "wochenbericht")))
                        : obj("configured", false, "routines", List.of()));
            case "POST /api/grok/report": {
                String cmd = str(in, "cmd");
                if (cmd == null || cmd.isBlank()) return json(400, obj("error", "cmd fehlt"));
                routineRuns.add(obj("name", "grok:" + cmd, "zeit", now()));
                return msg("Bericht „" + cmd + "“ an Grok gesendet.");
            }
            case "POST /api/trennen": return trennen(in);
            case "POST /api/reboot": return reboot(in);
            case "GET /api/actions/jf": return json(200, obj("tasks", jfTasks));
            case "POST /api/actions/jf": return jfAction(str(in, "name"), str(in, "action"));
            case "GET /api/playtest/history":
                return json(200, obj("status", "bereit", "runs", newestFirst(playRuns)));
            case "POST /api/playtest/run":
                playRuns.add(now() + " ok 1080p " + ThreadLocalRandom.current().nextInt(8, 16) + " s");
                return msg("Wiedergabetest gestartet.");
            case "GET /api/dienste": return json(200, obj("dienste", states(dienste)));
            case "GET /api/container": return json(200, obj("container", states(container)));
            case "GET /api/backup":
                return json(200, obj("backups", List.of(
                        obj("name", "system", "state", "gruen", "zeit", "2026-12-15 03:00", "größe", "12 GB"),
                        obj("name", "fotos", "state", "rot", "zeit", "2026-12-14 03:00", "fehler", "Ziel nicht erreichbar"))));
            case "GET /api/ungematcht":
                return json(200, obj("status", unmatched.size() + " Einträge ohne Zuordnung", "items", unmatched));
            case "GET /api/aktiv": return json(200, obj("jellyfin", jellyfinSessions, "dispatcharr", dispatcharrSessions));
            case "GET /api/aufgaben":
                return json(200, obj("aufgaben", newestFirst(routineRuns), "diagnose", diagnoseState));
            case "GET /api/hilfe":
                return json(200, obj("hilfe", List.of(
                        obj("thema", "Token", "text", "Den Token des Servers in den Einstellungen eintragen."),
                        obj("thema", "Trennen", "text", "Trennt alle aktiven Jellyfin- und Dispatcharr-Sitzungen."),
                        obj("thema", "Neustart", "text", "Startet den Server nach Bestätigung mit NEUSTART neu."))));
            default:
        }
        if (key.startsWith("POST ") && parts.length == 5) {
            String name = parts[3], action = parts[4];
            switch (parts[2]) {
                case "dienste":
                    if (!action.equals("restart")) break;
                    if (!dienste.containsKey(name)) return json(404, obj("error", "Dienst nicht gefunden"));
                    dienste.put(name, "gruen");
                    return msg(name + " neu gestartet.");
                case "container": return containerAction(name, action);
                case "ungematcht": return unmatchedAction(name, action);
                default:
            }
        }
        return json(404, obj("error", "Unbekannter Pfad"));
    }

    private Map<String, Object> vpn() {
        return obj("enabled", true, "wg_running", true, "subnet", "10.8.0.0/24");
    }

    private Reply runDiagnose() {
        if (diagnoseState.equals("running")) return json(409, obj("error", "Läuft bereits"));
        diagnoseState = "running";
        pool.schedule(this::finishDiagnose, diagnoseRunMillis, TimeUnit.MILLISECONDS);
        return msg("Prüfung gestartet.");
    }

    private void finishDiagnose() {
        Map<String, Object> result = null;
        try {
            result = diagnose();
        } catch (Exception e) {
            result = obj("ts", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                    "counts", obj("ok", 0, "warn", 0, "fehler", 1),
                    "checks", List.of(obj("name", "Diagnose", "state", "rot", "msg", e.toString())));
        } finally {
            synchronized (this) {
                if (result != null) diagnoseResult = result;
                diagnoseState = "done";
            }
        }
    }

    private Map<String, Object> diagnose() throws IOException, InterruptedException {
        List<String> badServices;
        synchronized (this) {
            badServices = dienste.entrySet().stream().filter(e -> !e.getValue().equals("gruen")).map(Map.Entry::getKey).toList();
        }
        double disk = disk(), ram = ram(), cpu = cpu();
        List<Map<String, Object>> checks = List.of(
                check("Festplatte", disk, 80, 90, "Belegt: "),
                check("Arbeitsspeicher", ram, 75, 90, "Belegt: "),
                check("Prozessor", cpu, 70, 90, "Auslastung: "),
                obj("name", "Dienste", "state", badServices.isEmpty() ? "gruen" : "gelb",
                        "msg", badServices.isEmpty() ? "Alle Dienste laufen." : "Auffällig: " + String.join(", ", badServices)));
        Map<String, Object> counts = obj("ok", 0, "warn", 0, "fehler", 0);
        for (Map<String, Object> c : checks) {
            String k = switch ((String) c.get("state")) { case "gruen" -> "ok"; case "gelb" -> "warn"; default -> "fehler"; };
            counts.merge(k, 1, (a, b) -> (Integer) a + (Integer) b);
        }
        return obj("ts", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(), "counts", counts, "checks", checks);
    }

    private static Map<String, Object> check(String name, double value, double warnAt, double failAt, String label) {
        String state = value >= failAt ? "rot" : value >= warnAt ? "gelb" : "gruen";
        return obj("name", name, "state", state, "msg", label + pct(value),
                "log", "Warnung ab " + (int) warnAt + " %, Fehler ab " + (int) failAt + " %, gemessen " + pct(value));
    }

    private Reply trennen(JsonObject in) {
        if (!"true".equals(str(in, "confirm"))) {
            trennenNonce = nonce();
            trennenNonceAt = System.nanoTime();
            return json(200, obj("ttl", NONCE_TTL_SECONDS, "jellyfin", jellyfinSessions, "dispatcharr", dispatcharrSessions,
                    "errors", List.of(), "nonce", trennenNonce));
        }
        boolean fresh = System.nanoTime() - trennenNonceAt < TimeUnit.SECONDS.toNanos(NONCE_TTL_SECONDS);
        if (trennenNonce == null || !fresh || !trennenNonce.equals(str(in, "nonce"))) return json(409, obj("error", "Nonce ungültig"));
        trennenNonce = null;
        jellyfinSessions.clear();
        dispatcharrSessions.clear();
        return msg("getrennt");
    }

    private Reply reboot(JsonObject in) {
        if (!in.containsKey("confirm")) {
            rebootNonce = nonce();
            return json(200, obj("nonce", rebootNonce));
        }
        if (!"NEUSTART".equals(str(in, "confirm")) || rebootNonce == null || !rebootNonce.equals(str(in, "nonce"))) {
            return json(409, obj("error", "Bestätigung ungültig"));
        }
        rebootNonce = null;
        rebootRequested = true;
        return msg("Neustart ausgelöst");
    }

    private Reply jfAction(String name, String action) {
        if (!"start".equals(action) && !"stop".equals(action)) return json(400, obj("error", "Aktion ungültig"));
        for (Map<String, Object> task : jfTasks) {
            if (task.get("id").equals(name) || task.get("name").equals(name)) {
                task.put("running", action.equals("start"));
                return msg(task.get("name") + (action.equals("start") ? " gestartet." : " gestoppt."));
            }
        }
        return json(404, obj("error", "Aufgabe nicht gefunden"));
    }

    private Reply containerAction(String name, String action) {
        String done = switch (action) {
            case "start" -> " gestartet.";
            case "stop" -> " gestoppt.";
            case "restart" -> " neu gestartet.";
            default -> null;
        };
        if (done == null) return json(404, obj("error", "Unbekannter Pfad"));
        if (!container.containsKey(name)) return json(404, obj("error", "Container nicht gefunden"));
        container.put(name, action.equals("stop") ? "gestoppt" : "läuft");
        return msg(name + done);
    }

    private Reply unmatchedAction(String id, String action) {
        if (!action.equals("ignorieren") && !action.equals("erneut")) return json(404, obj("error", "Unbekannter Pfad"));
        Map<String, Object> item = unmatched.stream().filter(i -> i.get("id").equals(id)).findFirst().orElse(null);
        if (item == null) return json(404, obj("error", "Eintrag nicht gefunden"));
        if (action.equals("ignorieren")) {
            unmatched.remove(item);
            return msg("„" + item.get("titel") + "“ wird ignoriert.");
        }
        item.put("grund", "erneut angefragt");
        return msg("„" + item.get("titel") + "“ erneut angefragt.");
    }

    private Reply report(String name) throws IOException, InterruptedException {
        String title = name.equals("morgenbericht") ? "Morgenbericht" : "Wochenbericht";
        String text = "<b>" + title + "</b><br>CPU " + pct(cpu()) + ", RAM " + pct(ram()) + " &amp; Disk " + pct(disk());
        synchronized (this) {
            routineRuns.add(obj("name", name, "zeit", now()));
            if (name.equals("wochenbericht")) text += "<br>Wiedergabetests: " + playRuns.size();
        }
        return new Reply(200, TEXT, text.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply metric(double value, boolean wantsJson) {
        return wantsJson ? json(200, obj("wert", pct(value))) : new Reply(200, TEXT, pct(value).getBytes(StandardCharsets.UTF_8));
    }

    // Busy share of all CPUs between two reads of /proc/stat (idle = idle + iowait).
    static double cpu() throws IOException, InterruptedException {
        long[] a = cpuTimes();
        Thread.sleep(100);
        long[] b = cpuTimes();
        long total = b[0] - a[0], idle = b[1] - a[1];
        return total <= 0 ? 0 : 100.0 * (total - idle) / total;
    }

    private static long[] cpuTimes() throws IOException {
        String[] f = Files.readAllLines(Path.of("/proc/stat")).get(0).trim().split("\\s+");
        long total = 0;
        for (int i = 1; i < Math.min(f.length, 9); i++) total += Long.parseLong(f[i]);
        return new long[] {total, Long.parseLong(f[4]) + (f.length > 5 ? Long.parseLong(f[5]) : 0)};
    }

    static double ram() throws IOException {
        Map<String, Long> kb = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("/proc/meminfo"))) {
            String[] p = line.split(":\\s*", 2);
            if (p.length == 2) kb.put(p[0], Long.parseLong(p[1].replace("kB", "").trim()));
        }
        long total = kb.get("MemTotal"), available = kb.get("MemAvailable");
        return 100.0 * (total - available) / total;
    }

    static double disk() {
        File root = new File("/");
        long total = root.getTotalSpace();
        return total <= 0 ? 0 : 100.0 * (total - root.getUsableSpace()) / total;
    }

    private static List<Map<String, Object>> topProcesses() {
        record Proc(long pid, String name, long rss) {}
        List<Proc> procs = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles(f -> f.getName().matches("\\d+"));
        for (File d : dirs == null ? new File[0] : dirs) {
            try {
                String[] statm = Files.readString(d.toPath().resolve("statm")).trim().split(" ");
                procs.add(new Proc(Long.parseLong(d.getName()), Files.readString(d.toPath().resolve("comm")).trim(), Long.parseLong(statm[1]) * 4096));
            } catch (IOException | RuntimeException gone) {
                // the process ended while being read
            }
        }
        return procs.stream().sorted(Comparator.comparingLong(Proc::rss).reversed()).limit(5)
                .map(p -> obj("pid", p.pid(), "name", p.name(), "speicher", String.format(Locale.ROOT, "%.1f MB", p.rss() / 1048576.0)))
                .toList();
    }

    private static String pct(double value) { return String.format(Locale.ROOT, "%.1f %%", value); }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static String nonce() {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static List<Map<String, Object>> states(Map<String, String> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        m.forEach((name, state) -> out.add(obj("name", name, "state", state)));
        return out;
    }

    private static Reply msg(String text) { return json(200, obj("msg", text)); }

    private static Reply json(int status, Object value) {
        return new Reply(status, JSON, toJson(value).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return JsonElementKt.JsonPrimitive(s);
        if (v instanceof Number n) return JsonElementKt.JsonPrimitive(n);
        if (v instanceof Boolean b) return JsonElementKt.JsonPrimitive(b);
        if (v instanceof Map<?, ?> m) {
            Map<String, JsonElement> o = new LinkedHashMap<>();
            m.forEach((k, x) -> o.put(k.toString(), toJson(x)));
            return new JsonObject(o);
        }
        if (v instanceof Collection<?> c) return new JsonArray(c.stream().map(StandInServer::toJson).toList());
        throw new IllegalArgumentException("kein JSON-Wert: " + v.getClass());
    }

    private static JsonObject parse(String body) {
        try {
            if (Json.Default.parseToJsonElement(body) instanceof JsonObject o) return o;
        } catch (RuntimeException ignored) {
            // not JSON: treated as an empty object
        }
        return new JsonObject(Map.of());
    }

    private static String str(JsonObject o, String key) {
        return o.get(key) instanceof JsonPrimitive p && !(p instanceof JsonNull) ? p.getContent() : null;
    }
}
