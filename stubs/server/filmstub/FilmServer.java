/*
 * Stand-in for the app's server (FilmApi: the 29 calls under <base>/business/api/app/..., answered in the
 * {code, msg, data} envelope) and for the third-party film sites whose pages the app fetches and posts back gzipped
 * (report/search, report/html, report/playing). Written from the app's callers; every answer is computed from the
 * catalogue (stubs/server/catalogue.json) and from in-memory state per token. Listens on 127.0.0.1 only; test and
 * hand runs only. Start alone: see README ("Stand-ins").
 */
package filmstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FilmServer {
    /** System property the app's ApiClient reads for its base URL (value: {@link #apiBase()}). */
    public static final String BASE_PROPERTY = "film.api.base";
    /** System property naming the catalogue file; default stubs/server/catalogue.json under the working directory. */
    public static final String CATALOGUE_PROPERTY = "film.stub.catalogue";

    private static final String API = "/api/business/api/app/";
    private static final String[] INFO = {"actors", "area", "description", "director", "language", "score", "type", "updateTime", "year"};
    private static final String[] CHANNELS = {"movie", "tv", "varietyShow"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern RESULT = Pattern.compile("<li class=\"result\" data-link=\"([^\"]*)\">(.*?)</li>", Pattern.DOTALL);
    private static final Pattern FILM = Pattern.compile("<div class=\"film\" data-link=\"([^\"]*)\">");
    private static final Pattern IMG = Pattern.compile("<img[^>]* src=\"([^\"]*)\"");
    private static final Pattern TITLE = Pattern.compile("<h[13]>(.*?)</h[13]>", Pattern.DOTALL);
    private static final Pattern SPAN = Pattern.compile("<span data-k=\"(\\w+)\">(.*?)</span>", Pattern.DOTALL);
    private static final Pattern LINE = Pattern.compile("<div class=\"line\" data-name=\"([^\"]*)\">(.*?)</div>", Pattern.DOTALL);
    private static final Pattern EPISODE = Pattern.compile("<a class=\"ep\" data-ep=\"(\\d+)\" href=\"([^\"]*)\">(.*?)</a>", Pattern.DOTALL);
    private static final Pattern PLAYER = Pattern.compile("player_data\\s*=\\s*\\{\"url\":\"([^\"]+)\"");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String root;
    private final JsonObject cat;
    /** The riskFlag auth/info answers (0 unless a test sets it). */
    public volatile int riskFlag;
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private int nextUser = 10001;
    private int nextId = 1;

    /** What one user (reached through any token auth/init gave its device) has done. */
    private static final class User {
        final String id;
        long bonusUntil;
        long freeUntil;
        int rewards;
        LocalDate rewardDay = LocalDate.now();
        final List<Map<String, Object>> favorites = new ArrayList<>();
        final List<Map<String, Object>> history = new ArrayList<>();
        final Map<String, List<JsonObject>> kept = new HashMap<>();

        User(String id) {
            this.id = id;
        }
    }

    /** A refused call: answered as {code, msg, data:null}. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private FilmServer(int port, Path catalogue) throws IOException {
        cat = JsonParser.parseString(Files.readString(catalogue)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "film-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api/", this::answerApi);
        http.createContext("/site/", ex -> answerFile(ex, "text/html; charset=utf-8"));
        http.createContext("/img/", ex -> answerFile(ex, "image/png"));
        http.createContext("/media/", ex -> answerFile(ex, "audio/wav"));
        http.createContext("/download/", ex -> answerFile(ex, "application/vnd.android.package-archive"));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port (see {@link #port()}). */
    public static FilmServer start(int port, Path catalogue) throws IOException {
        return new FilmServer(port, catalogue);
    }

    public static Path defaultCatalogue() {
        return Paths.get(System.getProperty(CATALOGUE_PROPERTY, "stubs/server/catalogue.json"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, e.g. http://127.0.0.1:8080/api/ */
    public String apiBase() {
        return root + "api/";
    }

    /** Forgets every user, token and record, as a freshly started stand-in. */
    public synchronized void reset() {
        byToken.clear();
        byDevice.clear();
        nextUser = 10001;
        nextId = 1;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** How many items of a kind (advert, feedback, complaint, video-request) all users have sent. */
    public synchronized int kept(String kind) {
        return byDevice.values().stream().mapToInt(u -> u.kept.getOrDefault(kind, List.of()).size()).sum();
    }

    /** The named fields of each item of a kind all users have sent, joined by ':' (e.g. "reward:show"), in arrival order. */
    public synchronized List<String> keptFields(String kind, String... fields) {
        List<String> out = new ArrayList<>();
        for (User u : byDevice.values()) {
            for (JsonObject b : u.kept.getOrDefault(kind, List.of())) {
                List<String> parts = new ArrayList<>();
                for (String f : fields) parts.add(b.has(f) && !b.get(f).isJsonNull() ? b.get(f).getAsString() : "");
                out.add(String.join(":", parts));
            }
        }
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FilmServer server = start(port, args.length > 1 ? Paths.get(args[1]) : defaultCatalogue());
        System.out.println("film stand-in on " + server.apiBase() + "  (run the app with -D" + BASE_PROPERTY + "=" + server.apiBase() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void answerApi(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        Object data = null;
        int code = 200;
        String msg = "success";
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(API)) throw new Fail(404, "no such call: " + path);
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                data = call(path.substring(API.length()), ex, body);
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            code = 500;
            msg = "stand-in error: " + e;
        }
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void answerFile(HttpExchange ex, String type) throws IOException {
        byte[] out;
        try {
            synchronized (this) {
                out = file(ex.getRequestURI().getPath().substring(1).split("/"), query(ex));
            }
        } catch (RuntimeException e) {
            send(ex, 404, "text/html; charset=utf-8", ("<html><body><h1>404</h1><p>" + esc(String.valueOf(e.getMessage()))
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    // ---------------------------------------------------------------- the 29 calls (17 and 19 are the site pages)

    private Object call(String name, HttpExchange ex, byte[] raw) {
        String method = ex.getRequestMethod();
        boolean get = name.equals("auth/info") || name.equals("film/getViewing") || name.equals("free/info")
                || name.startsWith("tags/") || name.equals("mine/favorite") || name.equals("mine/play-history");
        if (!method.equals(get ? "GET" : "POST")) throw new Fail(405, name + " takes " + (get ? "GET" : "POST"));
        if (name.equals("auth/init")) return init(json(raw));
        User u = user(ex);
        switch (name) {
            case "auth/info": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickname", "影迷" + u.id.substring(u.id.length() - 3));
                m.put("userId", u.id);
                m.put("userName", "user" + u.id);
                m.put("riskFlag", riskFlag);
                return m;
            }
            case "auth/advert": {
                app(need(json(raw), "appCode"));
                return cat.get("advert");
            }
            case "auth/before": {
                JsonObject b = json(raw);
                String sub = need(b, "subChannelCode");
                if (!has(cat.getAsJsonObject("app").getAsJsonArray("subChannels"), sub)) throw new Fail(404, "unknown subChannelCode " + sub);
                JsonObject fm = cat.getAsJsonObject("frontMatter");
                List<String> images = new ArrayList<>();
                for (int i = 1; i <= fm.get("images").getAsInt(); i++) images.add(root + "img/front/" + sub + "-" + i + ".png");
                return map("count", fm.get("count").getAsInt(), "listImg", images, "days", fm.get("days").getAsInt(), "rounds", fm.get("rounds").getAsInt());
            }
            case "auth/version": {
                JsonObject b = json(raw);
                JsonObject app = app(need(b, "appCode"));
                need(b, "channelCode");
                need(b, "subChannelCode");
                JsonObject v = app.getAsJsonObject("latest");
                String vn = v.get("versionName").getAsString();
                String apkUrl = root + "download/xyfilm-" + vn + ".apk";
                return map("hotUpdateUrl", apkUrl, "releaseUrl", apkUrl,
                        "versionCode", v.get("versionCode").getAsInt(), "versionDesc", v.get("versionDesc").getAsString(),
                        "versionName", vn, "forceFlag", v.get("forceFlag").getAsInt(), "versionSize", (long) apk(vn).length);
            }
            case "film/getViewing":
                return Math.max(0, u.bonusUntil - System.currentTimeMillis()) / 1000;
            case "film/awardViewing": {
                JsonObject b = json(raw);
                need(b, "adBehavior");
                long minutes = num(b, "time");
                if (minutes <= 0) throw new Fail(400, "time must be a positive number of minutes");
                u.bonusUntil = Math.max(System.currentTimeMillis(), u.bonusUntil) + minutes * 60_000;
                return Math.max(0, u.bonusUntil - System.currentTimeMillis()) / 1000;
            }
            case "free/info":
                return privilege(u);
            case "free/report": {
                JsonObject b = json(raw);
                need(b, "adCode");
                if (!"reward".equals(str(b, "adBehavior"))) throw new Fail(400, "only reward views count, not " + str(b, "adBehavior"));
                privilege(u);
                int total = cat.getAsJsonObject("privilege").get("totalCount").getAsInt();
                if (u.rewards < total && ++u.rewards == total) {
                    u.freeUntil = System.currentTimeMillis() + cat.getAsJsonObject("privilege").get("freeMinutes").getAsLong() * 60_000;
                }
                return privilege(u);
            }
            case "tags/tabs":
                return tabs();
            case "tags/classify": {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String key : CHANNELS) m.put(key, classify(key));
                return m;
            }
            case "tags/source": {
                List<Object> out = new ArrayList<>();
                for (JsonElement e : cat.getAsJsonArray("sites")) {
                    JsonObject s = e.getAsJsonObject();
                    out.add(map("id", s.get("id").getAsInt(), "searchUrl", root + "site/" + s.get("id").getAsInt() + "/search?wd=#{title}",
                            "title", s.get("title").getAsString(), "checked", out.isEmpty()));
                }
                return out;
            }
            case "film/banners": {
                String tab = need(json(raw), "tab");
                List<Object> out = new ArrayList<>();
                for (JsonObject f : tabFilms(tab)) {
                    if (f.has("banner") && f.get("banner").getAsBoolean()) {
                        out.add(map("id", Integer.parseInt(s(f, "id")), "imageUrl", root + "img/banner/" + s(f, "id") + ".png", "jumpLink", "",
                                "title", s(f, "name"), "type", s(f, "channel"), "videoSort", out.size() + 1, "videoUrl", ""));
                    }
                }
                for (JsonElement e : cat.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (s(b, "tab").equals(tab)) {
                        out.add(map("id", b.get("id").getAsInt(), "imageUrl", root + "img/banner/" + b.get("id").getAsInt() + ".png",
                                "jumpLink", s(b, "jumpLink"), "title", s(b, "title"), "type", "task", "videoSort", out.size() + 1, "videoUrl", ""));
                    }
                }
                return out;
            }
            case "film/films":
                return homeFilms(u, need(json(raw), "tab"));
            case "film/referrals": {
                JsonObject b = json(raw);
                List<JsonObject> films = tabFilms(str(b, "tab")).stream()
                        .filter(f -> str(b, "mediaClass").isEmpty() || has(f.getAsJsonArray("groups"), str(b, "mediaClass")))
                        .filter(f -> str(b, "region").isEmpty() || s(f, "region").equals(str(b, "region")))
                        .filter(f -> str(b, "year").isEmpty() || s(f, "year").equals(str(b, "year")))
                        .sorted(Comparator.comparing((JsonObject f) -> s(f, "year")).reversed())
                        .collect(Collectors.toList());
                return page(films.stream().map(this::categoryFilm).collect(Collectors.toList()), (int) num(b, "page"), (int) num(b, "size"));
            }
            case "film/players": {
                JsonObject b = json(raw);
                List<JsonObject> films = allFilms().stream()
                        .filter(f -> str(b, "mediaClass").isEmpty() || has(f.getAsJsonArray("groups"), str(b, "mediaClass")))
                        .sorted(Comparator.comparing((JsonObject f) -> Double.parseDouble(s(f, "score"))).reversed())
                        .collect(Collectors.toList());
                return page(films.stream().map(this::categoryFilm).collect(Collectors.toList()), (int) num(b, "page"), (int) num(b, "size"));
            }
            case "report/search": {
                Map<String, byte[]> p = multipart(ex, raw);
                site(part(p, "sourceId"));
                part(p, "searchUrl");
                String html = gunzip(p.get("html"));
                if (!html.contains("<ul class=\"results\">")) throw new Fail(422, "not a search result page");
                List<Object> out = new ArrayList<>();
                Matcher m = RESULT.matcher(html);
                while (m.find()) {
                    String item = m.group(2);
                    out.add(map("detailLink", unesc(m.group(1)), "filmInfo", info(item), "imgUrl", first(IMG, item), "name", first(TITLE, item)));
                }
                return out;
            }
            case "report/html": {
                Map<String, byte[]> p = multipart(ex, raw);
                String sourceId = part(p, "sourceId");
                site(sourceId);
                part(p, "sourceUrl");
                String html = gunzip(p.get("html"));
                Matcher film = FILM.matcher(html);
                if (!film.find()) throw new Fail(422, "no film in the page");
                String title = first(TITLE, html);
                List<Object> sources = new ArrayList<>();
                Matcher line = LINE.matcher(html);
                while (line.find()) {
                    List<Object> episodes = new ArrayList<>();
                    Matcher ep = EPISODE.matcher(line.group(2));
                    while (ep.find()) {
                        episodes.add(map("number", unesc(ep.group(3)), "episode", Integer.parseInt(ep.group(1)), "url", unesc(ep.group(2)), "checked", false));
                    }
                    sources.add(map("source", unesc(line.group(1)), "episodes", episodes));
                }
                boolean collected = u.favorites.stream().anyMatch(f -> f.get("sourceId").toString().equals(sourceId) && f.get("targetTitle").equals(title));
                return map("detailLink", unesc(film.group(1)), "imgUrl", first(IMG, html), "name", title, "collect", collected,
                        "filmInfo", info(html), "sources", sources);
            }
            case "report/playing": {
                Map<String, byte[]> p = multipart(ex, raw);
                site(part(p, "sourceId"));
                part(p, "url");
                Matcher m = PLAYER.matcher(gunzip(p.get("html")));
                if (!m.find()) throw new Fail(422, "no playing url in the page");
                return map("playingUrl", m.group(1));
            }
            case "mine/report-history": {
                JsonObject b = json(raw);
                owner(u, b);
                int sourceId = site(need(b, "sourceId"));
                String title = need(b, "videoTitle");
                String url = need(b, "videoUrl");
                long position = num(b, "playPosition"), duration = num(b, "playDuration");
                if (position < 0 || duration < 0) throw new Fail(400, "playPosition and playDuration must not be negative");
                Map<String, Object> h = u.history.stream().filter(x -> x.get("sourceId").equals(String.valueOf(sourceId)) && x.get("videoTitle").equals(title))
                        .findFirst().orElse(null);
                if (h == null) {
                    JsonObject f = filmNamed(title);
                    h = map("id", String.valueOf(nextId++), "videoId", f == null ? "" : s(f, "id"), "videoTitle", title,
                            "aggregate", f == null ? "" : s(f, "id"), "actors", f == null ? "" : s(f, "actors"), "sourceId", String.valueOf(sourceId));
                }
                u.history.remove(h);
                u.history.add(0, h);
                h.put("imgUrl", str(b, "imgUrl"));
                h.put("videoUrl", url);
                h.put("playPosition", position);
                h.put("playDuration", duration);
                h.put("playTime", now());
                h.put("finished", duration > 0 && position * 100 >= duration * 95 ? 1 : 0);
                return h.get("id");
            }
            case "mine/collection": {
                JsonObject b = json(raw);
                owner(u, b);
                int sourceId = site(need(b, "sourceId"));
                String title = need(b, "targetTitle");
                long flag = num(b, "flag");
                if (flag != 0 && flag != 1) throw new Fail(400, "flag must be 1 (collect) or 0 (remove)");
                u.favorites.removeIf(f -> f.get("sourceId").equals(sourceId) && f.get("targetTitle").equals(title));
                if (flag == 1) {
                    JsonObject f = filmNamed(title);
                    u.favorites.add(0, map("actors", f == null ? "" : s(f, "actors"), "aggregate", f == null ? "" : s(f, "id"),
                            "createTime", now(), "favoriteType", 1, "id", String.valueOf(nextId++), "imgUrl", str(b, "imgUrl"),
                            "targetId", f == null ? "" : s(f, "id"), "targetTitle", title, "targetUrl", need(b, "targetUrl"), "sourceId", sourceId));
                }
                return String.valueOf(flag);
            }
            case "mine/favorite":
            case "mine/play-history": {
                Map<String, String> q = query(ex);
                JsonObject b = GSON.toJsonTree(q).getAsJsonObject();
                owner(u, b);
                return page(name.equals("mine/favorite") ? u.favorites : u.history, (int) num(b, "page"), (int) num(b, "size"));
            }
            case "mine/feedback":
            case "mine/complaint": {
                JsonObject b = json(raw);
                owner(u, b);
                if (str(b, "content").isBlank()) throw new Fail(400, "content is empty");
                return keep(u, name.substring(5), b);
            }
            case "mine/video-request": {
                JsonObject b = json(raw);
                owner(u, b);
                need(b, "movieName");
                String type = need(b, "mediaTypeId");
                if (tabs().stream().noneMatch(t -> t.get("id").equals(type))) throw new Fail(400, "unknown mediaTypeId " + type);
                return keep(u, "video-request", b);
            }
            case "report/advert": {
                JsonObject b = json(raw);
                need(b, "adBehavior");
                return keep(u, "advert", b);
            }
            default:
                throw new Fail(404, "no such call: " + name);
        }
    }

    private Object init(JsonObject b) {
        String device = need(b, "deviceCode");
        app(need(b, "appCode"));
        User u = byDevice.computeIfAbsent(device, d -> new User(String.valueOf(nextUser++)));
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return map("token", token, "time", String.valueOf(System.currentTimeMillis()), "userId", u.id);
    }

    private User user(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Authorization", List.of())) {
            User u = h.startsWith("Bearer ") ? byToken.get(h.substring(7).trim()) : null;
            if (u != null) return u;
        }
        throw new Fail(401, "unknown token: call auth/init first");
    }

    private static void owner(User u, JsonObject b) {
        if (!u.id.equals(str(b, "userId"))) throw new Fail(403, "userId " + str(b, "userId") + " does not belong to this token");
    }

    /** Keeps what a user sent; answers "1", which the app takes as accepted. */
    private String keep(User u, String kind, JsonObject b) {
        u.kept.computeIfAbsent(kind, k -> new ArrayList<>()).add(b);
        return "1";
    }

    private Map<String, Object> privilege(User u) {
        if (!u.rewardDay.equals(LocalDate.now())) {
            u.rewardDay = LocalDate.now();
            u.rewards = 0;
        }
        long left = Math.max(0, u.freeUntil - System.currentTimeMillis());
        return map("currentCount", u.rewards, "freeTime", (int) ((left + 59_999) / 60_000),
                "totalCount", cat.getAsJsonObject("privilege").get("totalCount").getAsInt(), "userId", Integer.parseInt(u.id));
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject app(String appCode) {
        JsonObject app = cat.getAsJsonObject("app");
        if (!s(app, "appCode").equals(appCode)) throw new Fail(404, "unknown appCode " + appCode);
        return app;
    }

    private List<JsonObject> allFilms() {
        List<JsonObject> out = new ArrayList<>();
        cat.getAsJsonArray("films").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject filmNamed(String name) {
        return allFilms().stream().filter(f -> s(f, "name").equals(name)).findFirst().orElse(null);
    }

    private List<Map<String, Object>> tabs() {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject home = cat.getAsJsonObject("homeTab");
        out.add(map("id", s(home, "id"), "sort", 0, "title", s(home, "title")));
        for (String key : CHANNELS) {
            JsonObject c = cat.getAsJsonObject("channels").getAsJsonObject(key);
            out.add(map("id", s(c, "id"), "sort", out.size(), "title", s(c, "name")));
        }
        return out;
    }

    /** The films a tab shows: all for the home tab (or no tab), else those of the channel with that id. */
    private List<JsonObject> tabFilms(String tab) {
        if (tab.isEmpty() || tab.equals(s(cat.getAsJsonObject("homeTab"), "id"))) return allFilms();
        for (String key : CHANNELS) {
            if (s(cat.getAsJsonObject("channels").getAsJsonObject(key), "id").equals(tab)) {
                return allFilms().stream().filter(f -> s(f, "channel").equals(key)).collect(Collectors.toList());
            }
        }
        throw new Fail(404, "unknown tab " + tab);
    }

    private Map<String, Object> classify(String key) {
        JsonObject c = cat.getAsJsonObject("channels").getAsJsonObject(key);
        List<JsonObject> films = allFilms().stream().filter(f -> s(f, "channel").equals(key)).collect(Collectors.toList());
        List<Object> groups = new ArrayList<>(), regions = new ArrayList<>(), years = new ArrayList<>();
        c.getAsJsonArray("groups").forEach(g -> groups.add(map("id", s(g.getAsJsonObject(), "id"), "name", s(g.getAsJsonObject(), "name"), "checked", false)));
        for (JsonElement e : cat.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (films.stream().anyMatch(f -> s(f, "region").equals(s(r, "id")))) regions.add(map("id", s(r, "id"), "name", s(r, "name"), "checked", false));
        }
        films.stream().map(f -> s(f, "year")).distinct().sorted(Comparator.reverseOrder())
                .forEach(y -> years.add(map("id", y, "name", y, "checked", false)));
        return map("id", s(c, "id"), "name", s(c, "name"), "groups", groups, "regions", regions, "years", years);
    }

    private Map<String, Object> homeFilms(User u, String tab) {
        List<JsonObject> films = tabFilms(tab);
        List<JsonObject> hot = films.stream().sorted(Comparator.comparing((JsonObject f) -> Double.parseDouble(s(f, "score"))).reversed())
                .limit(3).collect(Collectors.toList());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("hot", plate("hot", "热门推荐", hot));
        for (String key : CHANNELS) {
            JsonObject c = cat.getAsJsonObject("channels").getAsJsonObject(key);
            out.put(key, plate(s(c, "id"), s(c, "name"), films.stream().filter(f -> s(f, "channel").equals(key))
                    .sorted(Comparator.comparing((JsonObject f) -> s(f, "year")).reversed()).limit(6).collect(Collectors.toList())));
        }
        // Guesses: what the tab holds that this user has neither watched nor collected, beyond the hot plate.
        out.put("guess", plate("guess", "猜你喜欢", films.stream().filter(f -> !hot.contains(f))
                .filter(f -> u.history.stream().noneMatch(h -> h.get("videoTitle").equals(s(f, "name"))))
                .filter(f -> u.favorites.stream().noneMatch(h -> h.get("targetTitle").equals(s(f, "name"))))
                .collect(Collectors.toList())));
        return out;
    }

    private Map<String, Object> plate(String tag, String name, List<JsonObject> films) {
        List<Object> list = films.stream().map(f -> (Object) map("id", s(f, "id"), "imageUrl", poster(f), "name", s(f, "name"))).collect(Collectors.toList());
        return map("videoTag", list.isEmpty() ? "" : tag, "videoTagName", list.isEmpty() ? "" : name, "filmList", list);
    }

    private Map<String, Object> categoryFilm(JsonObject f) {
        return map("id", s(f, "id"), "imageUrl", poster(f), "name", s(f, "name"), "clsTags", s(f, "year") + " / " + region(f) + " / " + s(f, "tags"));
    }

    private String poster(JsonObject f) {
        return root + "img/poster/" + s(f, "id") + ".png";
    }

    private String region(JsonObject f) {
        for (JsonElement e : cat.getAsJsonArray("regions")) {
            if (s(e.getAsJsonObject(), "id").equals(s(f, "region"))) return s(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private int site(String id) {
        for (JsonElement e : cat.getAsJsonArray("sites")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(id)) return Integer.parseInt(id);
        }
        throw new Fail(404, "unknown source " + id);
    }

    /** The lines a site carries for a film. */
    private List<JsonObject> lines(JsonObject film, int site) {
        List<JsonObject> out = new ArrayList<>();
        film.getAsJsonArray("lines").forEach(e -> {
            if (e.getAsJsonObject().get("site").getAsInt() == site) out.add(e.getAsJsonObject());
        });
        return out;
    }

    // ---------------------------------------------------------------- site pages, images, media, download

    private byte[] file(String[] p, Map<String, String> q) {
        switch (p[0]) {
            case "site": {
                int site = site(p[1]);
                if (p[2].equals("search")) return searchPage(site, q.getOrDefault("wd", "")).getBytes(StandardCharsets.UTF_8);
                JsonObject film = allFilms().stream().filter(f -> s(f, "id").equals(p[3])).findFirst().orElseThrow(() -> new Fail(404, "no film " + p[3]));
                if (lines(film, site).isEmpty()) throw new Fail(404, "this site has no film " + p[3]);
                if (p[2].equals("film")) return filmPage(site, film, null).getBytes(StandardCharsets.UTF_8);
                int line = Integer.parseInt(p[4]), ep = Integer.parseInt(p[5]);
                if (line >= lines(film, site).size() || ep < 1 || ep > lines(film, site).get(line).get("episodes").getAsInt()) {
                    throw new Fail(404, "no such episode");
                }
                return filmPage(site, film, root + "media/" + site + "/" + s(film, "id") + "/" + line + "/" + ep + ".wav").getBytes(StandardCharsets.UTF_8);
            }
            case "img": {
                String id = p[2].replace(".png", "");
                int w = p[1].equals("banner") ? 320 : p[1].equals("front") ? 180 : 120, h = p[1].equals("banner") ? 180 : p[1].equals("front") ? 320 : 160;
                int hash = id.hashCode();
                return png(w, h, (0x60 + (hash & 0x7f)) << 16 | (0x60 + (hash >> 8 & 0x7f)) << 8 | (0x60 + (hash >> 16 & 0x7f)));
            }
            case "media":
                site(p[1]);
                allFilms().stream().filter(f -> s(f, "id").equals(p[2])).findFirst().orElseThrow(() -> new Fail(404, "no film " + p[2]));
                return wav(220 + 20 * Integer.parseInt(p[4].replace(".wav", "")));
            case "download":
                return apk(p[1].replace("xyfilm-", "").replace(".apk", ""));
            default:
                throw new Fail(404, "nothing here");
        }
    }

    private String searchPage(int site, String keyword) {
        StringBuilder sb = page("搜索 " + keyword).append("<ul class=\"results\">\n");
        for (JsonObject f : allFilms()) {
            boolean match = !keyword.isBlank() && (s(f, "name").contains(keyword) || s(f, "actors").contains(keyword) || s(f, "director").contains(keyword));
            if (!match || lines(f, site).isEmpty()) continue;
            sb.append("  <li class=\"result\" data-link=\"").append(root).append("site/").append(site).append("/film/").append(s(f, "id")).append("\">\n")
                    .append("    <img src=\"").append(poster(f)).append("\">\n    <h3>").append(esc(s(f, "name"))).append("</h3>\n");
            infoSpans(sb, f);
            sb.append("  </li>\n");
        }
        return sb.append("</ul>\n</body>\n</html>\n").toString();
    }

    private String filmPage(int site, JsonObject f, String media) {
        StringBuilder sb = page(s(f, "name")).append("<div class=\"film\" data-link=\"").append(root).append("site/").append(site)
                .append("/film/").append(s(f, "id")).append("\">\n  <img class=\"poster\" src=\"").append(poster(f)).append("\">\n  <h1>")
                .append(esc(s(f, "name"))).append("</h1>\n");
        infoSpans(sb, f);
        List<JsonObject> lines = lines(f, site);
        for (int i = 0; i < lines.size(); i++) {
            int n = lines.get(i).get("episodes").getAsInt();
            sb.append("  <div class=\"line\" data-name=\"").append(esc(s(lines.get(i), "name"))).append("\">\n");
            for (int ep = 1; ep <= n; ep++) {
                String label = n == 1 ? "正片" : s(f, "channel").equals("varietyShow") ? "第" + ep + "期" : "第" + ep + "集";
                sb.append("    <a class=\"ep\" data-ep=\"").append(ep).append("\" href=\"").append(root).append("site/").append(site).append("/play/")
                        .append(s(f, "id")).append("/").append(i).append("/").append(ep).append("\">").append(label).append("</a>\n");
            }
            sb.append("  </div>\n");
        }
        sb.append("</div>\n");
        if (media != null) sb.append("<script>\n  var player_data={\"url\":\"").append(media).append("\"};\n</script>\n");
        return sb.append("</body>\n</html>\n").toString();
    }

    private StringBuilder page(String title) {
        return new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>").append(esc(title))
                .append("</title>\n</head>\n<body>\n<!-- film site stand-in -->\n");
    }

    private void infoSpans(StringBuilder sb, JsonObject f) {
        Map<String, String> v = new LinkedHashMap<>();
        v.put("actors", s(f, "actors"));
        v.put("area", region(f));
        v.put("description", s(f, "description"));
        v.put("director", s(f, "director"));
        v.put("language", s(f, "language"));
        v.put("score", s(f, "score"));
        v.put("type", s(f, "tags"));
        v.put("updateTime", s(f, "updateTime"));
        v.put("year", s(f, "year"));
        v.forEach((k, val) -> sb.append("    <span data-k=\"").append(k).append("\">").append(esc(val)).append("</span>\n"));
    }

    private static Map<String, Object> info(String html) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : INFO) out.put(k, "");
        Matcher m = SPAN.matcher(html);
        while (m.find()) if (out.containsKey(m.group(1))) out.put(m.group(1), unesc(m.group(2)).trim());
        return out;
    }

    private static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(int32(data.length));
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** Two seconds of a tone, 8 kHz 8-bit mono PCM. */
    private static byte[] wav(int hz) {
        int rate = 8000, n = rate * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(36 + n, 4));
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(16, 4));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(rate, 4));
        out.writeBytes(le(rate, 4));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(8, 2));
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(n, 4));
        for (int i = 0; i < n; i++) out.write(128 + (int) (40 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }

    private static byte[] le(int v, int bytes) {
        byte[] b = new byte[bytes];
        for (int i = 0; i < bytes; i++) b[i] = (byte) (v >> (8 * i));
        return b;
    }

    /** The update package auth/version names: a zip holding the version it stands for. */
    private byte[] apk(String versionName) {
        JsonObject latest = cat.getAsJsonObject("app").getAsJsonObject("latest");
        if (!s(latest, "versionName").equals(versionName)) throw new Fail(404, "no package " + versionName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry entry = new ZipEntry("version.txt");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(("versionCode=" + latest.get("versionCode").getAsInt() + "\nversionName=" + versionName + "\n").getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- request parsing

    private static JsonObject json(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Fail(400, "the body must be a JSON object");
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** multipart/form-data as OkHttp's MultipartBody writes it: part name to raw bytes. */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] raw) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) throw new Fail(400, "the body must be multipart/form-data");
        byte[] delimiter = ("\r\n--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[raw.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(raw, 0, body, 2, raw.length);
        Map<String, byte[]> out = new HashMap<>();
        int from = indexOf(body, delimiter, 0);
        while (from >= 0) {
            int start = from + delimiter.length;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            String part = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                int dataStart = start + split + 4;
                byte[] data = new byte[next - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                out.put(name.group(1), data);
            }
            from = next;
        }
        return out;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String part(Map<String, byte[]> parts, String name) {
        byte[] v = parts.get(name);
        if (v == null || v.length == 0) throw new Fail(400, name + " is required");
        return new String(v, StandardCharsets.UTF_8);
    }

    private static String gunzip(byte[] gz) {
        if (gz == null || gz.length == 0) throw new Fail(400, "html is required");
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Fail(400, "html is not gzip: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String s(JsonObject o, String k) {
        return str(o, k);
    }

    private static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v.isBlank()) throw new Fail(400, k + " is required");
        return v;
    }

    private static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(need(o, k));
        } catch (NumberFormatException e) {
            throw new Fail(400, k + " must be a number");
        }
    }

    private static boolean has(Iterable<JsonElement> array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        if (page < 1 || size < 1 || size > 100) throw new Fail(400, "page must be 1 or more and size 1 to 100");
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return map("page", page, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size, "records", new ArrayList<>(all.subList(from, to)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String first(Pattern p, String in) {
        Matcher m = p.matcher(in);
        return m.find() ? unesc(m.group(1)).trim() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unesc(String s) {
        return s.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
    }
}
