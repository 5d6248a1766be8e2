// Stand-in (host side): a small working replacement of the app's REST server and push server, on 127.0.0.1 (the JDK's HttpServer); every answer is built from the data set (stubs/data/server.json, read model JSON) that the writes change in memory.
package com.tickaroo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Paths: the rubik ApiEndpoint paths (/api/v5/..., comments under /api/v6/...), the ones of
 * common/http/api/backend/TickarooBackend (user, tracking, follow, slideshow) and the push server's
 * /v2/subscriptions/{update,reset}. Refs come as flat query parameters (the ref's primitive
 * attributes, e.g. scope_team_id=t1) or as one parameter "ref" holding the ref's JSON.
 * The sync engine's stand-in (stubs/test/com/tickaroo/sync/ShadowApi) syncs through its own paths, in the
 * engine's JSON (Tik::Model::Game): GET /api/v5/sync/game.json?local_id=… (one game), GET /api/v5/sync/games.json
 * (the games the signed-in user may edit, a Tik::Model::Collection) and POST /api/v5/sync/game.json?local_id=…
 * (a game changed on the device; the answer is the game as the server now holds it).
 */
public final class TickarooServer implements HttpHandler {

    private static final String API = "Tik::ApiModel::";
    private static final String MODEL = "Tik::Model::";

    private final Map<String, Object> data;
    /** When the server last changed each game (seconds): at loading its data set, then at each sync. */
    private final Map<String, Integer> gamesUpdatedAt = new LinkedHashMap<>();
    private final int loadedAt = (int) (System.currentTimeMillis() / 1000);
    private final HttpServer server;
    private volatile int requests;

    private TickarooServer(Map<String, Object> data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Loads the data set and answers on 127.0.0.1 at the given port (0: any free port). */
    @SuppressWarnings("unchecked")
    public static TickarooServer start(File dataFile, int port) throws IOException {
        try (InputStream in = new FileInputStream(dataFile)) {
            return new TickarooServer((Map<String, Object>) Json.read(in), port);
        }
    }

    /** The base URL, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests were answered so far. */
    public int requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    /** java com.tickaroo.server.TickarooServer [data file] [port] */
    public static void main(String[] args) throws IOException {
        TickarooServer server = start(new File(args.length > 0 ? args[0] : "stubs/data/server.json"), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.url());
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Request {
        String method;
        String path;
        String bearer;
        final Map<String, String> params = new LinkedHashMap<>();
        Object body;

        String p(String key) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? null : value;
        }
    }

    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            reply = readScreen(request, exchange.getRequestURI().toString(), route(request));
        } catch (RuntimeException | IOException e) {
            reply = error(500, String.valueOf(e));
        }
        System.err.println("server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        byte[] bytes = reply.body == null ? new byte[0] : Json.write(reply.body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        requests++;
    }

    @SuppressWarnings("unchecked")
    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        decode(exchange.getRequestURI().getRawQuery(), request.params);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String body = bytes.toString("UTF-8");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, request.params);
        } else if (!body.trim().isEmpty()) {
            request.body = Json.read(body);
        }
        // A ref handed over whole, as JSON, gives its primitive attributes as parameters.
        String ref = request.params.get("ref");
        if (ref != null && ref.startsWith("{")) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) Json.read(ref)).entrySet()) {
                if (!(entry.getValue() instanceof Map) && !(entry.getValue() instanceof List) && entry.getValue() != null) {
                    request.params.putIfAbsent(entry.getKey(), String.valueOf(entry.getValue()));
                }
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
            into.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Request request) {
        return request.body instanceof Map ? (Map<String, Object>) request.body : null;
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        return new Reply(status, o("Error", "message", message));
    }

    private static Reply notFound(Request request) {
        return error(404, "Not found: " + request.path);
    }

    /**
     * A read screen that starts over lists its rows in the order given (sort keys descending, as the app orders them)
     * and, for the team app's screens, can be pulled to refresh: its input reloads the same URL.
     */
    @SuppressWarnings("unchecked")
    private static Reply readScreen(Request r, String uri, Reply reply) {
        Map<String, Object> screen = reply.status == 200 && "GET".equals(r.method) && reply.body instanceof Map ? (Map<String, Object>) reply.body : null;
        if (screen == null || !Boolean.TRUE.equals(screen.get("reset")) || !(screen.get("items") instanceof List)) {
            return reply;
        }
        List<Object> rows = new ArrayList<>();
        for (Object item : (List<Object>) screen.get("items")) {
            Map<String, Object> row = copy((Map<String, Object>) item);
            row.putIfAbsent("_sort", String.format("%016x", ((List<?>) screen.get("items")).size() - rows.size()));
            rows.add(row);
        }
        screen.put("items", rows);
        if (r.path.startsWith("/api/v5/public/")) {
            screen.put("inputs", Collections.singletonList(o("PullToRefreshInput", "_id", "pull_to_refresh",
                    "actions", Collections.singletonList(o("RefreshAction", "_id", "refresh", "url", uri)))));
        }
        return reply;
    }

    private Reply route(Request r) throws IOException {
        // A token this server did not hand out (or that is gone) makes the app log out.
        if (r.bearer != null && user(r) == null) {
            return error(401, "Die Anmeldung ist abgelaufen");
        }
        String path = r.path.endsWith("/") && r.path.length() > 1 ? r.path.substring(0, r.path.length() - 1) : r.path;
        switch (r.method + " " + path) {
            // read screens of the team app (AmateurFactory's providers)
            case "GET /api/v5/public/home/screen": return teamHome(r);
            case "GET /api/v5/public/squad/screen": return squad(r);
            case "GET /api/v5/public/player/screen": return player(r);
            case "GET /api/v5/public/about_us/screen":
            case "GET /api/v5/team/profile_screen.json": return aboutUs(r);
            case "GET /api/v5/public/location/screen":
            case "GET /api/v5/location/profile_screen.json": return location(r);
            case "GET /api/v5/public/gameday/screen": return gameday(r);
            case "GET /api/v5/public/schedule/screen": return schedule(r);
            case "GET /api/v5/public/table/screen": return table(r);
            case "GET /api/v5/public/article/screen": return article(r);
            case "GET /api/v5/public/ticker_summary/screen": return tickerSummary(r);
            case "GET /api/v5/public/ticker_lineup/screen": return lineup(r);
            case "GET /api/v5/public/about/screen": return about(r);
            case "GET /api/v5/ticker/show_screen.json": return ticker(r, true);
            case "GET /api/v5/ticker/meta_info_screen.json": return ticker(r, false);
            case "GET /api/v5/event/show_screen.json": return event(r);
            case "GET /api/v6/comments/index_screen.json": return comments(r.p("refid"), r.p("reftype"));
            case "POST /api/v6/comments/post.json": return postComment(r);
            case "POST /api/v6/comments/update_status.json": return commentStatus(r);
            case "POST /api/v6/sharing/create_event_sharing.json": return shareEvent(r);
            case "GET /api/v5/media/slideshow_screen.json": return slideshow(r);
            case "GET /api/v5/global/profile_followers_screen.json": return followers(r);
            case "GET /api/v5/global/search_screen.json": return search(r);
            case "GET /api/v5/global/team_suggest.json": return suggest(list("teams"), "name", r.p("q"));
            case "GET /api/v5/global/player_suggest.json": return suggest(list("players"), "name", r.p("q"));
            case "GET /api/v5/global/tournament_suggest.json": return suggest(list("tournaments"), "name", r.p("q"));
            case "GET /api/v5/global/location_suggest.json": return suggest(list("locations"), "title", r.p("q"));
            case "GET /api/v5/write/person/country_suggestions": return ok(data.get("countries"));
            case "GET /api/v5/location/geocode.json": return geocode(r);
            case "GET /api/v5/location/geoip.json": return error(404, "No place is known for this address");
            case "GET /api/v5/write/location/search.json": return locationSearch(r);
            // user, tracking, follow (TickarooBackend)
            case "POST /api/v5/user/login.json": return login(r);
            case "POST /api/v5/user/register.json": return register(r);
            case "POST /api/v5/user/facebook_login.json": return error(400, "Facebook login is not available");
            case "POST /api/v5/tracking/track.json": return track(r);
            case "POST /api/v5/global/follow.json": return follow(r);
            // writes (the write model's JSON)
            case "GET /api/v5/write/person/show": return personShow(r);
            case "POST /api/v5/write/person/update": return personUpdate(r);
            case "POST /api/v5/write/person/delete": return personDelete(r);
            case "GET /api/v5/write/team/show": return teamShow(r);
            case "POST /api/v5/write/team/update": return teamUpdate(r);
            case "GET /api/v5/write/ticker_summary/show": return summaryShow(r);
            case "POST /api/v5/write/ticker_summary/update": return summaryUpdate(r);
            case "POST /api/v5/write/ticker_summary/delete": return summaryDelete(r);
            // the sync engine's games (its JSON)
            case "GET /api/v5/sync/game.json": return game(r.p("local_id")) == null ? notFound(r) : ok(engineGame(game(r.p("local_id")), user(r)));
            case "GET /api/v5/sync/games.json": return syncGames(r);
            case "POST /api/v5/sync/game.json": return syncGame(r);
            // push server (pusharoo2 PushBackend)
            case "POST /v2/subscriptions/update": return pushUpdate(r, false);
            case "POST /v2/subscriptions/reset": return pushUpdate(r, true);
            default: return notFound(r);
        }
    }

    // ---------------------------------------------------------------- model helpers

    /** A read model object of the given type; null values are left out. */
    private static Map<String, Object> o(String type, Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_type", type.startsWith("Tik::") ? type : API + type);
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) (List<?>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private Map<String, Object> find(String listName, String id) {
        for (Map<String, Object> item : list(listName)) {
            if (id != null && id.equals(item.get("_id"))) {
                return item;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object map, String key) {
        Object value = map instanceof Map ? ((Map<String, Object>) map).get(key) : null;
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static int num(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : value == null || value.toString().isEmpty() ? 0 : Integer.parseInt(value.toString());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> map) {
        return (Map<String, Object>) copyValue(map);
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> copy.put(k, copyValue(v)));
            return copy;
        } else if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            ((List<Object>) value).forEach(v -> copy.add(copyValue(v)));
            return copy;
        }
        return value;
    }

    private static Map<String, Object> screen(String type, String id, String title, List<?> items, Object... more) {
        Map<String, Object> screen = o(type, "_id", id, "title", title, "reset", true, "items", items);
        screen.putAll(o(type, more));
        return screen;
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    private static String day(int seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format.format(new Date(seconds * 1000L));
    }

    private Map<String, Object> team(Request r) {
        return find("teams", r.p("scope_team_id") != null ? r.p("scope_team_id") : r.p("team_id"));
    }

    private static String teamName(Map<String, Object> team) {
        return str(team, "name") + (team.get("name_addition") != null ? " " + str(team, "name_addition") : "");
    }

    // ---------------------------------------------------------------- games

    private static String side(Map<String, Object> game, int side) {
        return str(map(map(game, "opponent" + side), "ref"), "team_id");
    }

    private static boolean plays(Map<String, Object> game, String teamId) {
        return teamId.equals(side(game, 1)) || teamId.equals(side(game, 2));
    }

    private static boolean finished(Map<String, Object> game) {
        return "post".equals(str(map(game, "state"), "activestate"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> score(Map<String, Object> game) {
        Object scores = game.get("main_scores");
        return scores instanceof List && !((List<?>) scores).isEmpty() ? (Map<String, Object>) ((List<?>) scores).get(0) : null;
    }

    private static String title(Map<String, Object> game) {
        return str(map(game, "opponent1"), "title") + " - " + str(map(game, "opponent2"), "title");
    }

    /** Games of a team (or of all teams when null) in a tournament (or all when null), by start. */
    private List<Map<String, Object>> games(String teamId, String tournamentId) {
        List<Map<String, Object>> games = new ArrayList<>();
        for (Map<String, Object> game : list("games")) {
            if ((teamId == null || plays(game, teamId)) && (tournamentId == null || tournamentId.equals(game.get("group")))) {
                games.add(game);
            }
        }
        games.sort(Comparator.comparingInt(g -> num(g, "starts_at")));
        return games;
    }

    private Map<String, Object> game(String id) {
        for (Map<String, Object> game : list("games")) {
            if (id != null && (id.equals(game.get("_id")) || id.equals(game.get("local_id")))) {
                return game;
            }
        }
        return null;
    }

    private String tournamentOf(String teamId) {
        for (Map<String, Object> game : games(teamId, null)) {
            if (game.get("group") != null) {
                return str(game, "group");
            }
        }
        return null;
    }

    private Map<String, Object> locationOf(Map<String, Object> game) {
        Object affiliations = game.get("affiliations");
        if (affiliations instanceof List) {
            for (Object affiliation : (List<?>) affiliations) {
                Map<String, Object> ref = map(affiliation, "ref");
                if (ref != null && str(ref, "location_id") != null) {
                    return find("locations", str(ref, "location_id"));
                }
            }
        }
        return null;
    }

    /** The team's home ground: the place of its first home game. */
    private Map<String, Object> homeGround(String teamId) {
        for (Map<String, Object> game : games(teamId, null)) {
            if (teamId.equals(side(game, 1)) && locationOf(game) != null) {
                return locationOf(game);
            }
        }
        return null;
    }

    private static Map<String, Object> tickerRef(String gameId) {
        return o("TickerRef", "ticker_id", gameId, "show_scoreboard", true);
    }

    private Map<String, Object> scoreboard(Map<String, Object> game) {
        Map<String, Object> scoreboard = copy(game);
        scoreboard.put("ref", tickerRef(str(game, "_id")));
        scoreboard.putIfAbsent("main_scores", new ArrayList<>()); // none before the game
        return scoreboard;
    }

    /** A game's row; for the scope team's own games it leads to the game's summary. */
    private Map<String, Object> scoreRow(Map<String, Object> game, String scopeTeamId) {
        String id = str(game, "_id");
        Object ref = scopeTeamId != null && plays(game, scopeTeamId)
                ? o("TeamTickerSummaryRef", "scope_team_id", scopeTeamId, "ticker_summary_id", id) : tickerRef(id);
        return o("MultiScoreRow", "_id", "score_" + id, "local_id", id, "ref", ref, "score", scoreboard(game));
    }

    private static Map<String, Object> headline(String id, String title) {
        return o("SectionHeadlineRow", "_id", id, "title", title);
    }

    private static Map<String, Object> link(String id, String title, Object ref) {
        return o("LinkRow", "_id", id, "title", title, "ref", ref);
    }

    private static Map<String, Object> meta(String id, String key, String value) {
        return o("MetaInfoRow", "_id", id, "key", key, "value", value);
    }

    // ---------------------------------------------------------------- team screens

    private Reply teamHome(Request r) {
        Map<String, Object> team = team(r);
        if (team == null) {
            return notFound(r);
        }
        String teamId = str(team, "_id");
        List<Object> items = new ArrayList<>();
        Map<String, Object> next = null;
        Map<String, Object> last = null;
        for (Map<String, Object> game : games(teamId, null)) {
            if (finished(game)) {
                last = game;
            } else if (next == null) {
                next = game;
            }
        }
        if (next != null) {
            items.add(headline("next_game", "Nächstes Spiel"));
            items.add(scoreRow(next, teamId));
        }
        if (last != null) {
            items.add(headline("last_game", "Letztes Ergebnis"));
            items.add(scoreRow(last, teamId));
        }
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> article : list("articles")) {
            if (teamId.equals(str(map(article, "ref"), "scope_team_id"))) {
                articles.add(article);
            }
        }
        articles.sort(Comparator.comparingInt((Map<String, Object> a) -> num(a, "published_at")).reversed());
        if (!articles.isEmpty()) {
            items.add(headline("news", "Neuigkeiten"));
            items.addAll(articles);
        }
        String tournamentId = tournamentOf(teamId);
        if (tournamentId != null) {
            items.add(link("link_table", "Tabelle", o("TeamTournamentTableRef", "scope_team_id", teamId, "tournament_id", tournamentId)));
            items.add(link("link_schedule", "Spielplan", o("TeamTournamentScheduleRef", "scope_team_id", teamId, "tournament_id", tournamentId)));
        }
        items.add(followRow("team", teamId));
        return ok(screen("Screen", "home_" + teamId, teamName(team), items));
    }

    private boolean following(String reftype, String refid) {
        for (Map<String, Object> follow : list("follows")) {
            if (refid.equals(follow.get("refid")) && reftype.equals(follow.get("reftype"))) {
                return true;
            }
        }
        return false;
    }

    /** A row whose post action follows or unfollows; the post's answer brings the row back changed. */
    private Map<String, Object> followRow(String reftype, String refid) {
        boolean following = following(reftype, refid);
        Map<String, Object> post = o("PostAction", "_id", "follow_" + refid, "url", "/api/v5/global/follow.json",
                "data", o("FollowPostData", "reftype", reftype, "refid", refid, "follow", !following));
        return link("follow_" + refid, following ? "Nicht mehr folgen" : "Folgen", o("ActionRef", "action", post));
    }

    private Reply squad(Request r) {
        Map<String, Object> team = team(r);
        if (team == null) {
            return notFound(r);
        }
        String teamId = str(team, "_id");
        List<Map<String, Object>> players = new ArrayList<>();
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Map<String, Object> player : list("players")) {
            if (teamId.equals(player.get("team_id"))) {
                ("Trainer".equals(player.get("position")) ? staff : players).add(player);
            }
        }
        players.sort(Comparator.comparingInt(p -> num(p, "number")));
        List<Object> items = new ArrayList<>();
        if (team.get("image") != null) { // the team photo above the squad
            items.add(o("ImageRow", "_id", "team_image_" + teamId, "image", image(team)));
        }
        items.add(o("HeadlineRow", "_id", "players", "title", "Spieler"));
        for (Map<String, Object> player : players) {
            items.add(playerRow(player, teamId));
        }
        if (!staff.isEmpty()) {
            items.add(o("HeadlineRow", "_id", "staff", "title", "Trainer und Betreuer"));
            for (Map<String, Object> person : staff) {
                items.add(playerRow(person, teamId));
            }
        }
        return ok(screen("Screen", "squad_" + teamId, "Kader", items, "can_edit", user(r) != null));
    }

    private static Map<String, Object> playerRow(Map<String, Object> player, String teamId) {
        return o("PlayerRow", "_id", "player_" + player.get("_id"), "title", player.get("name"),
                "subtitle", player.get("position") != null ? player.get("position") : player.get("country"),
                "shirt_number", player.get("number"), "image", image(player),
                "ref", o("TeamPlayerRef", "player_id", player.get("_id"), "scope_team_id", teamId));
    }

    /** An uploaded photo's key is answered as its object's URL in the media store (setting tickaroo.media_url). */
    private static Map<String, Object> image(Map<String, Object> item) {
        String image = str(item, "image");
        String store = System.getProperty("tickaroo.media_url");
        return image == null ? null : o("Image", "image_url", store == null || image.contains(":") ? image : store + image);
    }

    private Reply player(Request r) {
        Map<String, Object> player = find("players", r.p("player_id"));
        if (player == null) {
            return notFound(r);
        }
        List<Object> items = new ArrayList<>();
        String[][] facts = {{"number", "Rückennummer"}, {"position", "Position"}, {"country", "Nation"}, {"country2", "2. Nation"},
                {"height", "Größe (cm)"}, {"weight", "Gewicht (kg)"}, {"nickname", "Spitzname"}};
        for (String[] fact : facts) {
            Object value = player.get(fact[0]);
            if (value != null && !"0".equals(value.toString()) && !value.toString().isEmpty()) {
                items.add(meta(fact[0], fact[1], value.toString()));
            }
        }
        Map<String, Object> team = find("teams", str(player, "team_id"));
        if (team != null) {
            items.add(link("team", teamName(team), o("TeamAboutUsRef", "scope_team_id", team.get("_id"))));
        }
        Map<String, Object> header = o("PlayerProfileHeader", "_id", player.get("_id"), "title", player.get("name"),
                "subtitle", team == null ? null : teamName(team), "shirt_number", player.get("number"), "image", image(player));
        return ok(screen("ProfileScreen", "player_" + player.get("_id"), str(player, "name"), items, "can_edit", user(r) != null, "profile_header", header));
    }

    private Reply aboutUs(Request r) {
        Map<String, Object> team = team(r);
        if (team == null) {
            return notFound(r);
        }
        String teamId = str(team, "_id");
        List<Object> items = new ArrayList<>();
        items.add(meta("sportstype", "Sportart", str(team, "sportstype")));
        Set<String> leagues = new LinkedHashSet<>();
        for (Map<String, Object> game : games(teamId, null)) {
            Map<String, Object> tournament = find("tournaments", str(game, "group"));
            if (tournament != null) {
                leagues.add(str(tournament, "name"));
            }
        }
        if (!leagues.isEmpty()) {
            items.add(meta("league", "Liga", String.join(", ", leagues)));
        }
        int players = 0;
        for (Map<String, Object> player : list("players")) {
            players += teamId.equals(player.get("team_id")) ? 1 : 0;
        }
        items.add(meta("squad", "Kader", players + " Personen"));
        Map<String, Object> ground = homeGround(teamId);
        if (ground != null) {
            items.add(link("location", str(ground, "title"), o("TeamLocationRef", "location_id", ground.get("_id"), "scope_team_id", teamId)));
        }
        items.add(followRow("team", teamId));
        Map<String, Object> header = o("TeamProfileHeader", "_id", teamId, "title", teamName(team), "subtitle", str(team, "sportstype"), "image", image(team));
        return ok(screen("ProfileScreen", "about_us_" + teamId, teamName(team), items, "can_edit", user(r) != null, "profile_header", header));
    }

    private Reply location(Request r) {
        Map<String, Object> location = find("locations", r.p("location_id"));
        if (location == null) {
            return notFound(r);
        }
        List<Object> items = new ArrayList<>();
        items.add(o("LocationMetaRow", "_id", "location", "title", location.get("title"), "subtitle", address(location),
                "lat", location.get("lat"), "lng", location.get("lng")));
        boolean first = true;
        for (Map<String, Object> game : games(null, null)) {
            if (location.equals(locationOf(game)) && !finished(game)) {
                if (first) {
                    items.add(headline("games", "Nächste Spiele hier"));
                    first = false;
                }
                items.add(scoreRow(game, r.p("scope_team_id")));
            }
        }
        Map<String, Object> header = o("LocationProfileHeader", "_id", location.get("_id"), "title", location.get("title"),
                "subtitle", address(location), "lat", location.get("lat"), "lng", location.get("lng"));
        return ok(screen("ProfileScreen", "location_" + location.get("_id"), str(location, "title"), items, "profile_header", header));
    }

    private Reply gameday(Request r) {
        String tournamentId = r.p("tournament_id");
        String teamId = r.p("scope_team_id");
        List<Map<String, Object>> games = games(null, tournamentId);
        if (games.isEmpty()) {
            return notFound(r);
        }
        Set<String> days = new LinkedHashSet<>();
        for (Map<String, Object> game : games) {
            days.add(day(num(game, "starts_at")));
        }
        // Without a date: the first gameday of the team still to come, else the last one.
        String date = r.p("date");
        if (date == null) {
            for (Map<String, Object> game : games) {
                date = day(num(game, "starts_at"));
                if (!finished(game) && (teamId == null || plays(game, teamId))) {
                    break;
                }
            }
        }
        List<Object> navigation = new ArrayList<>();
        for (String d : days) {
            navigation.add(o("NavigationItem", "_id", d, "title", d, "is_active", d.equals(date),
                    "ref", o("TeamTournamentGamedayRef", "tournament_id", tournamentId, "date", d, "scope_team_id", teamId)));
        }
        List<Object> items = new ArrayList<>();
        items.add(o("NavigationRow", "_id", "gamedays", "navigation", o("FlatNavigation", "items", navigation)));
        items.add(headline("day_" + date, date));
        for (Map<String, Object> game : games) {
            if (day(num(game, "starts_at")).equals(date)) {
                items.add(scoreRow(game, teamId));
            }
        }
        return ok(screen("Screen", "gameday_" + tournamentId + "_" + date, "Spieltag", items));
    }

    private Reply schedule(Request r) {
        String teamId = r.p("scope_team_id");
        List<Object> items = new ArrayList<>();
        String lastDay = null;
        for (Map<String, Object> game : games(teamId, r.p("tournament_id"))) {
            String day = day(num(game, "starts_at"));
            if (!day.equals(lastDay)) {
                items.add(headline("day_" + day, day));
                lastDay = day;
            }
            items.add(scoreRow(game, teamId));
        }
        if (items.isEmpty()) {
            items.add(o("TextRow", "_id", "empty", "text", "Keine Spiele"));
        }
        return ok(screen("Screen", "schedule_" + teamId, "Spielplan", items, "can_edit", user(r) != null));
    }

    /** The standings computed from the finished games: 3 points a win, 1 a draw. */
    private Reply table(Request r) {
        String tournamentId = r.p("tournament_id");
        Map<String, Object> tournament = find("tournaments", tournamentId);
        if (tournament == null) {
            return notFound(r);
        }
        Map<String, int[]> stats = new LinkedHashMap<>(); // games, goals for, goals against, points
        for (Map<String, Object> game : games(null, tournamentId)) {
            // A team that is not in the data set counts under its name.
            String[] sides = {side(game, 1) != null ? side(game, 1) : str(map(game, "opponent1"), "title"),
                    side(game, 2) != null ? side(game, 2) : str(map(game, "opponent2"), "title")};
            for (String side : sides) {
                stats.putIfAbsent(side, new int[4]);
            }
            Map<String, Object> score = score(game);
            if (!finished(game) || score == null) {
                continue;
            }
            int[] goals = {num(score, "score1"), num(score, "score2")};
            for (int i = 0; i < 2; i++) {
                int[] s = stats.get(sides[i]);
                s[0]++;
                s[1] += goals[i];
                s[2] += goals[1 - i];
                s[3] += goals[i] > goals[1 - i] ? 3 : goals[i] == goals[1 - i] ? 1 : 0;
            }
        }
        List<String> order = new ArrayList<>(stats.keySet());
        order.sort(Comparator.comparingInt((String t) -> -stats.get(t)[3]).thenComparingInt(t -> -(stats.get(t)[1] - stats.get(t)[2]))
                .thenComparingInt(t -> -stats.get(t)[1]));
        List<Object> rows = new ArrayList<>();
        rows.add(o("Tables::HeaderRow", "_id", "header", "items", columns(null, "#", "Mannschaft", "Sp.", "Tore", "Pkt.")));
        int rank = 0;
        for (String teamId : order) {
            int[] s = stats.get(teamId);
            Map<String, Object> team = find("teams", teamId);
            rows.add(o("Tables::Row", "_id", teamId,
                    "ref", team == null ? null : o("TeamAboutUsRef", "scope_team_id", teamId),
                    "items", columns(teamId.equals(r.p("scope_team_id")) ? "hs" : null, String.valueOf(++rank), team == null ? teamId : str(team, "name"), String.valueOf(s[0]), s[1] + ":" + s[2], String.valueOf(s[3]))));
        }
        List<Object> items = Collections.singletonList(o("TableRow", "_id", "table_" + tournamentId, "items", rows));
        return ok(screen("Screen", "table_" + tournamentId, str(tournament, "name"), items));
    }

    /** A table row's columns; the team's own row highlights them (appearance "hs"). */
    private static List<Object> columns(String appearance, String... values) {
        List<Object> columns = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            columns.add(o("Tables::Column", "_id", "col" + i, "value", values[i], "appearance", appearance == null ? null : Arrays.asList(appearance)));
        }
        return columns;
    }

    private Reply article(Request r) {
        Map<String, Object> article = find("articles", r.p("article_id"));
        if (article == null) {
            return notFound(r);
        }
        List<Object> items = new ArrayList<>();
        Map<String, Object> row = copy(article);
        row.remove("ref"); // on its own screen the article leads nowhere else
        items.add(row);
        return ok(screen("Screen", "article_" + article.get("_id"), str(article, "title"), items));
    }

    private Reply tickerSummary(Request r) {
        Map<String, Object> game = game(r.p("ticker_summary_id"));
        if (game == null) {
            return notFound(r);
        }
        String id = str(game, "_id");
        List<Object> items = new ArrayList<>();
        items.add(scoreRow(game, null));
        items.add(meta("date", "Anstoß", day(num(game, "starts_at"))));
        Map<String, Object> location = locationOf(game);
        if (location != null) {
            items.add(link("location", str(location, "title"), o("TeamLocationRef", "location_id", location.get("_id"), "scope_team_id", r.p("scope_team_id"))));
        }
        Map<String, Object> tournament = find("tournaments", str(game, "group"));
        if (tournament != null) {
            items.add(meta("league", "Wettbewerb", str(tournament, "name")));
        }
        items.add(link("ticker", "Liveticker", tickerRef(id)));
        for (int side = 1; side <= 2; side++) {
            if (side(game, side) != null) {
                items.add(link("lineup" + side, "Aufstellung " + str(map(game, "opponent" + side), "title"),
                        o("TeamTickerLineupRef", "scope_team_id", r.p("scope_team_id"), "ticker_id", id, "team_id", side(game, side))));
            }
        }
        // shown under the game's scoreboard (TickerFragment)
        return ok(screen("TickerShowScreen", "summary_" + id, title(game), items, "scoreboard", scoreboard(game), "can_edit", user(r) != null,
                "edit_ref", o("TeamTickerSummaryEditRef", "scope_team_id", r.p("scope_team_id"), "ticker_summary_id", id)));
    }

    private Reply lineup(Request r) {
        String teamId = r.p("team_id");
        Map<String, Object> team = find("teams", teamId);
        if (team == null || game(r.p("ticker_id")) == null) {
            return notFound(r);
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> player : list("players")) {
            if (teamId.equals(player.get("team_id")) && player.get("number") != null) {
                items.add(playerRow(player, teamId));
            }
        }
        if (items.isEmpty()) {
            items.add(o("TextRow", "_id", "empty", "text", "Keine Aufstellung"));
        }
        return ok(screen("Screen", "lineup_" + r.p("ticker_id") + "_" + teamId, str(team, "name"), items));
    }

    /** The app's about screen: one push toggle per channel, then login or account info. */
    private Reply about(Request r) {
        List<Object> items = new ArrayList<>();
        items.add(headline("push", "Benachrichtigungen"));
        for (Map<String, Object> channel : list("channels")) {
            Map<String, Object> action = o("SubscribeToNotificationsAction", "_id", "push_" + channel.get("_id"), "title", channel.get("title"),
                    "channels", Collections.singletonList(copy(channel)));
            items.add(o("ToggleRow", "_id", "push_" + channel.get("_id"), "title", channel.get("title"), "on", false,
                    "ref", o("ActionRef", "action", action)));
        }
        Map<String, Object> user = user(r);
        items.add(headline("user", user == null ? "Konto" : "Angemeldet als " + user.get("username")));
        items.add(o("LinkRow", "_id", "account", "title", user == null ? "Anmelden" : "Abmelden",
                "ref", o("ActionRef", "action", user == null ? o("LoginAction", "_id", "login", "title", "Anmelden") : o("LogoutAction", "_id", "logout", "title", "Abmelden"))));
        items.add(headline("teams", "Mannschaften"));
        for (Map<String, Object> team : list("teams")) {
            items.add(link("team_" + team.get("_id"), teamName(team), o("TeamAboutUsRef", "scope_team_id", team.get("_id"))));
        }
        return ok(screen("Screen", "about", "Über die App", items));
    }

    // ---------------------------------------------------------------- ticker, comments, media

    private List<Map<String, Object>> events(String gameId) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> event : list("events")) {
            if (gameId.equals(str(map(map(event, "ticker"), "ref"), "ticker_id"))) {
                events.add(event);
            }
        }
        Collections.reverse(events); // newest first
        return events;
    }

    private int commentCount(String refid) {
        int count = 0;
        for (Map<String, Object> comment : list("comments")) {
            count += refid.equals(str(map(comment, "ref"), "refid")) ? 1 : 0;
        }
        return count;
    }

    /**
     * The ticker with its scoreboard and events, newest first, "limit" at a time from "more" on.
     * The meta info variant is an update of the same screen, with the comments action.
     */
    @SuppressWarnings("unchecked")
    private Reply ticker(Request r, boolean reset) {
        Map<String, Object> game = game(r.p("id") != null ? r.p("id") : r.p("local_id") != null ? r.p("local_id") : r.p("ticker_id"));
        if (game == null) {
            return notFound(r);
        }
        String id = str(game, "_id");
        // the write screen's meta info (by local id) leaves its rows, the device's own events, as they are
        List<Map<String, Object>> events = reset || r.p("local_id") == null ? events(id) : new ArrayList<>();
        int from = r.p("more") == null ? 0 : Math.max(0, indexOf(events, r.p("more")) + 1);
        int limit = r.p("limit") == null || Integer.parseInt(r.p("limit")) <= 0 ? 5 : Integer.parseInt(r.p("limit"));
        List<Object> items = new ArrayList<>();
        for (int i = Math.min(from, events.size()); i < Math.min(from + limit, events.size()); i++) {
            // sort keys by age, the newest highest, so that pages and updates fall into place
            Map<String, Object> event = copy(events.get(i));
            event.put("_sort", String.format("%016x", 2 * (events.size() - i)));
            for (Object media : event.get("media") instanceof List ? (List<Object>) event.get("media") : Collections.emptyList()) {
                // a tapped photo opens the game's slideshow there
                ((Map<String, Object>) media).put("ref", o("MediaSlideshowRef", "refid", id, "reftype", "ticker", "media_id", ((Map<String, Object>) media).get("_id")));
            }
            items.add(event);
        }
        List<Object> actions = new ArrayList<>();
        if (!reset) {
            // the meta info screen comes again after its interval (ms)
            actions.add(o("MetaInfoAction", "_id", "meta_info", "url", "/api/v5/ticker/meta_info_screen.json?id=" + id, "interval", 30000));
        }
        if (from + limit < events.size()) {
            String url = "/api/v5/ticker/show_screen.json?id=" + id + "&limit=" + limit + "&more=" + events.get(from + limit - 1).get("_id");
            if (reset) { // the meta info leaves the rows of loaded pages as they are
                items.add(o("LoadMoreRow", "_id", "load_more", "title", "Ältere Einträge", "_sort", String.format("%016x", 2 * (events.size() - from - limit) + 1)));
            }
            actions.add(o("MoreAction", "_id", "more", "url", url));
        } else if (reset && from > 0) {
            items.add(o("LoadMoreRow", "_id", "load_more", "_delete", true));
        }
        actions.add(o("CommentsAction", "_id", "comments", "title", "Kommentare", "count", commentCount(id),
                "ref", o("CommentsRef", "refid", id, "reftype", "ticker")));
        return ok(screen("TickerShowScreen", id, title(game), items, "reset", reset && r.p("more") == null,
                "scoreboard", scoreboard(game), "sportstype", game.get("sportstype"), "actions", actions,
                "can_edit", user(r) != null, "edit_ref", o("TickerWriteRef", "local_id", id)));
    }

    private static int indexOf(List<Map<String, Object>> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).get("_id"))) {
                return i;
            }
        }
        return -1;
    }

    private Reply event(Request r) {
        Map<String, Object> event = find("events", r.p("local_id"));
        if (event == null) {
            return notFound(r);
        }
        List<Object> items = new ArrayList<>();
        items.add(copy(event));
        return ok(screen("Screen", "event_" + event.get("_id"), str(event, "headline"), items));
    }

    private Reply comments(String refid, String reftype) {
        if (refid == null) {
            return error(400, "refid missing");
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> comment : list("comments")) {
            if (refid.equals(str(map(comment, "ref"), "refid"))) {
                items.add(0, copy(comment)); // newest first
            }
        }
        Map<String, Object> input = o("KeyboardInput", "placeholder", "Kommentar schreiben", "submit_enabled", true, "status", "default",
                "actions", Collections.singletonList(o("PostAction", "_id", "post_comment", "url", "/api/v6/comments/post.json?refid=" + refid + "&reftype=" + (reftype == null ? "ticker" : reftype))));
        return ok(screen("CommentsScreen", "comments_" + refid, "Kommentare", items, "inputs", Collections.singletonList(input)));
    }

    /** A comment from the write model's Comment (JSON body) or from a form field "text"; the answer is the comment list. */
    private Reply postComment(Request r) {
        Map<String, Object> body = body(r);
        String text = body != null ? str(body, "text") : r.p("text");
        String refid = body != null && body.get("refid") != null ? str(body, "refid") : r.p("refid");
        String reftype = body != null && body.get("reftype") != null ? str(body, "reftype") : r.p("reftype");
        if (text == null || text.trim().isEmpty() || refid == null) {
            return new Reply(422, o("ValidationError", "errors", Collections.singletonList(o("ValidationErrorItem", "attribute", "text", "error", "Der Kommentar ist leer"))));
        }
        Map<String, Object> editor = map(body, "editor");
        Map<String, Object> me = user(r);
        Map<String, Object> owner = o("Owner", "name", me != null ? me.get("username") : editor != null && editor.get("name") != null ? editor.get("name") : "Gast");
        if (me != null) {
            owner.put("ref", o("UserRef", "user_id", me.get("_id")));
        }
        list("comments").add(o("CommentRow", "_id", newId("c"), "text", text.trim(), "ts", (int) (System.currentTimeMillis() / 1000),
                "owner", owner,
                "ref", o("CommentsRef", "refid", refid, "reftype", reftype == null ? "ticker" : reftype)));
        return comments(refid, reftype);
    }

    /** A comment's status from the write model's Comment: blocked (90) or deleted (100) take it off the list. */
    private Reply commentStatus(Request r) {
        Map<String, Object> comment = find("comments", str(body(r), "_id"));
        if (comment == null) {
            return notFound(r);
        }
        int status = num(body(r), "local_status");
        Map<String, Object> row = o("CommentRow", "_id", comment.get("_id"));
        if (status == 90 || status == 100) {
            list("comments").remove(comment);
            row.put("_delete", true);
        }
        return ok(o("CommentsScreen", "reset", false, "items", Collections.singletonList(row)));
    }

    /** What to share for an event: its game, its text and where it is shown. */
    private Reply shareEvent(Request r) {
        Map<String, Object> event = find("events", r.p("event_local_id"));
        if (event == null) {
            return notFound(r);
        }
        Map<String, Object> game = game(str(map(map(event, "ticker"), "ref"), "ticker_id"));
        String text = (event.get("headline") != null ? event.get("headline") + ": " : "") + str(event, "title");
        return ok(o("ShareData", "title", game == null ? null : title(game), "text", text,
                "url", url() + "/api/v5/event/show_screen.json?local_id=" + event.get("_id")));
    }

    /** The images of a game's events. */
    private Reply slideshow(Request r) {
        String refid = r.p("refid");
        if (refid == null || game(refid) == null) {
            return notFound(r);
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> event : events(refid)) {
            Object media = event.get("media");
            if (media instanceof List) {
                for (Object item : (List<?>) media) {
                    Object preview = item instanceof Map ? ((Map<?, ?>) item).get("preview") : null; // a RowMediaItem's preview url
                    if (preview != null) { // the row carries the media's id: the slideshow starts at the tapped one
                        items.add(o("ImageRow", "_id", ((Map<?, ?>) item).get("_id"), "image", o("Image", "image_url", preview)));
                    }
                }
            }
        }
        return ok(screen("SlideshowScreen", "slideshow_" + refid, title(game(refid)), items, "ref", o("MediaSlideshowRef", "refid", refid, "reftype", r.p("reftype"))));
    }

    private Reply followers(Request r) {
        String refid = r.p("refid");
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> follow : list("follows")) {
            if (refid != null && refid.equals(follow.get("refid"))) {
                count++;
            }
        }
        items.add(meta("followers", "Follower", String.valueOf(count)));
        return ok(screen("Screen", "followers_" + refid, "Follower", items));
    }

    private Reply search(Request r) {
        String q = r.p("q") == null ? "" : r.p("q").toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> team : list("teams")) {
            if (teamName(team).toLowerCase(Locale.ROOT).contains(q)) {
                items.add(o("TeamRow", "_id", "team_" + team.get("_id"), "title", teamName(team), "subtitle", team.get("sportstype"),
                        "ref", o("TeamHomeRef", "scope_team_id", team.get("_id"))));
            }
        }
        for (Map<String, Object> player : list("players")) {
            if (str(player, "name").toLowerCase(Locale.ROOT).contains(q)) {
                items.add(playerRow(player, str(player, "team_id")));
            }
        }
        return ok(screen("SearchScreen", "search", "Suche", items));
    }

    private Reply suggest(List<Map<String, Object>> from, String titleKey, String q) {
        String query = q == null ? "" : q.toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : from) {
            String title = str(item, titleKey);
            if (title != null && title.toLowerCase(Locale.ROOT).contains(query)) {
                items.add(o("SuggestionItem", "_id", item.get("_id"), "title", title, "subtitle", item.get("address") != null ? address(item) : null));
            }
        }
        return ok(o("SuggestionList", "items", items));
    }

    private static String address(Map<String, Object> location) {
        String place = (location.get("zip") != null ? location.get("zip") + " " : "") + (location.get("city") != null ? location.get("city") : "");
        return location.get("address") == null ? place : location.get("address") + (place.isEmpty() ? "" : ", " + place);
    }

    /**
     * The known place that fits: the nearest one to lat/lng when they are given, else the first
     * whose address, zip and city contain the given ones.
     */
    private Reply geocode(Request r) {
        Map<String, Object> best = null;
        if (r.p("lat") != null && r.p("lng") != null) {
            double lat = Double.parseDouble(r.p("lat"));
            double lng = Double.parseDouble(r.p("lng"));
            double bestDistance = 0.05; // about 5 km
            for (Map<String, Object> location : list("locations")) {
                double distance = Math.hypot(Double.parseDouble(str(location, "lat")) - lat, Double.parseDouble(str(location, "lng")) - lng);
                if (distance < bestDistance) {
                    best = location;
                    bestDistance = distance;
                }
            }
        } else {
            for (Map<String, Object> location : list("locations")) {
                boolean fits = best == null && (r.p("address") != null || r.p("zip") != null || r.p("city") != null);
                for (String key : new String[]{"address", "zip", "city"}) {
                    fits &= r.p(key) == null || (str(location, key) != null && str(location, key).toLowerCase(Locale.ROOT).contains(r.p(key).toLowerCase(Locale.ROOT)));
                }
                best = fits ? location : best;
            }
        }
        return best == null ? error(404, "No place is known for this address") : ok(copy(best));
    }

    /** Places whose name or address contain the query, as the write model's Collection of Location. */
    private Reply locationSearch(Request r) {
        String q = r.p("q") == null ? "" : r.p("q").toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> location : list("locations")) {
            if ((str(location, "title") + " " + address(location)).toLowerCase(Locale.ROOT).contains(q)) {
                items.add(o(MODEL + "Location", "_id", location.get("_id"), "name", location.get("title"), "address", location.get("address"),
                        "zip", location.get("zip"), "city", location.get("city"), "country", location.get("country"),
                        "latitude", location.get("lat"), "longitude", location.get("lng")));
            }
        }
        return ok(o(MODEL + "Collection", "items", items, "offset", 0, "total", items.size()));
    }

    // ---------------------------------------------------------------- user, tracking, follow

    private Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : list("users")) {
            if (email != null && (email.equalsIgnoreCase(str(user, "email")) || email.equals(user.get("username")))) {
                return user;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> passwords() {
        return (Map<String, Object>) data.computeIfAbsent("passwords", k -> new LinkedHashMap<>());
    }

    /** The user whose token the request carries, if any. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> user(Request r) {
        Map<String, Object> tokens = (Map<String, Object>) data.computeIfAbsent("tokens", k -> new LinkedHashMap<>());
        return r.bearer == null ? null : find("users", str(tokens, r.bearer));
    }

    /** The signed-in user: the stored user with a fresh token, which this server remembers. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> registeredUser(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        ((Map<String, Object>) data.computeIfAbsent("tokens", k -> new LinkedHashMap<>())).put(token, user.get("_id"));
        Map<String, Object> auth = o("UserAuthInfo", "access_token", token, "token_type", "bearer",
                "expires_in", 7200, "refresh_token", UUID.randomUUID().toString());
        return o("RegisteredUser", "_id", user.get("_id"), "username", user.get("username"), "auth", auth,
                "image", o("Image", "image_url", user.get("image")));
    }

    private Reply login(Request r) {
        Map<String, Object> user = userByEmail(r.p("email"));
        if (user == null || r.p("password") == null || !r.p("password").equals(passwords().get(str(user, "_id")))) {
            return error(400, "E-Mail-Adresse oder Passwort ist falsch");
        }
        return ok(registeredUser(user));
    }

    private Reply register(Request r) {
        List<Object> errors = new ArrayList<>();
        String email = r.p("email");
        String username = r.p("username");
        if (email == null || !email.contains("@")) {
            errors.add(o("ValidationErrorItem", "attribute", "email", "error", "Die E-Mail-Adresse ist ungültig"));
        } else if (userByEmail(email) != null) {
            errors.add(o("ValidationErrorItem", "attribute", "email", "error", "Die E-Mail-Adresse ist schon vergeben"));
        }
        if (username == null || userByEmail(username) != null) {
            errors.add(o("ValidationErrorItem", "attribute", "username", "error", "Der Benutzername ist leer oder schon vergeben"));
        }
        if (r.p("password") == null || r.p("password").length() < 6) {
            errors.add(o("ValidationErrorItem", "attribute", "password", "error", "Das Passwort braucht mindestens 6 Zeichen"));
        }
        if (!errors.isEmpty()) {
            return new Reply(422, o("ValidationError", "errors", errors));
        }
        Map<String, Object> user = o("User", "_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24), "username", username, "email", email);
        list("users").add(user);
        passwords().put(str(user, "_id"), r.p("password"));
        return ok(registeredUser(user));
    }

    @SuppressWarnings("unchecked")
    private Reply track(Request r) {
        if (!(r.body instanceof Map)) {
            return error(400, "event missing");
        }
        list("tracking").add((Map<String, Object>) r.body);
        return ok(o("Success"));
    }

    /** Follow or unfollow: from FollowPostData in the body or from query parameters; answers with the changed row. */
    private Reply follow(Request r) {
        Map<String, Object> body = body(r);
        String refid = body != null && body.get("refid") != null ? str(body, "refid") : r.p("refid");
        String reftype = body != null && body.get("reftype") != null ? str(body, "reftype") : r.p("reftype");
        if (refid == null || reftype == null) {
            return error(400, "refid and reftype are needed");
        }
        String flag = body != null && body.get("follow") != null ? str(body, "follow") : r.p("follow");
        boolean follow = flag == null ? !following(reftype, refid) : Boolean.parseBoolean(flag);
        list("follows").removeIf(f -> refid.equals(f.get("refid")) && reftype.equals(f.get("reftype")));
        if (follow) {
            list("follows").add(o("FollowPostData", "reftype", reftype, "refid", refid, "follow", true));
        }
        return ok(o("Screen", "reset", false, "items", Collections.singletonList(followRow(reftype, refid))));
    }

    // ---------------------------------------------------------------- writes (write model JSON)

    private static final String[] PERSON_KEYS = {"name", "short_name", "nickname", "number", "position", "country", "country2", "height", "weight",
            "birthdate", "license", "image", "photo_url"};

    private Reply personShow(Request r) {
        String id = r.p("player_id");
        Map<String, Object> team = team(r);
        Map<String, Object> person = o(MODEL + "Player", "_id", id, "team_id", team == null ? null : team.get("_id"),
                "sportstype", team == null ? null : team.get("sportstype"));
        if ("coach.new".equals(id)) {
            person.put("position", "Trainer");
        } else if (!"player.new".equals(id)) {
            Map<String, Object> player = find("players", id);
            if (player == null) {
                return notFound(r);
            }
            for (String key : PERSON_KEYS) {
                if (player.get(key) != null) {
                    person.put(key, player.get(key));
                }
            }
            person.put("team_id", player.get("team_id"));
        }
        person.remove("_id");
        person.put("_id", id);
        return ok(person);
    }

    /** Saves a person from the write model's Player, or a new photo from a Media body. */
    private Reply personUpdate(Request r) {
        String id = r.p("player_id");
        Map<String, Object> player = find("players", id);
        Map<String, Object> body = body(r);
        if (body == null) {
            return error(400, "body missing");
        }
        if (str(body, "_type") != null && str(body, "_type").endsWith("Media")) {
            if (player == null) {
                return notFound(r);
            }
            player.put("image", body.get("asset"));
            return personShow(r);
        }
        if (player == null) {
            if (id != null && !id.endsWith(".new")) {
                return notFound(r);
            }
            Map<String, Object> team = team(r);
            if (team == null) {
                return notFound(r);
            }
            player = o("Player", "_id", newId("p"), "team_id", team.get("_id"));
            list("players").add(player);
            r.params.put("player_id", str(player, "_id"));
        }
        if (body.get("name") == null || str(body, "name").trim().isEmpty()) {
            return new Reply(422, o("ValidationError", "errors", Collections.singletonList(o("ValidationErrorItem", "attribute", "name", "error", "Der Name fehlt"))));
        }
        for (String key : PERSON_KEYS) {
            if (body.containsKey(key)) {
                Object value = body.get(key);
                if (value == null || "".equals(value) || (value instanceof Number && ((Number) value).intValue() == 0)) {
                    player.remove(key);
                } else {
                    player.put(key, value);
                }
            }
        }
        return personShow(r);
    }

    private Reply personDelete(Request r) {
        Map<String, Object> player = find("players", r.p("player_id"));
        if (player == null) {
            return notFound(r);
        }
        list("players").remove(player);
        return ok(o(MODEL + "Player", "_id", player.get("_id"), "name", player.get("name")));
    }

    private Reply teamShow(Request r) {
        Map<String, Object> team = team(r);
        if (team == null) {
            return notFound(r);
        }
        return ok(o(MODEL + "Team", "_id", team.get("_id"), "name", team.get("name"), "name_addition", team.get("name_addition"),
                "sportstype", team.get("sportstype"), "image", team.get("image")));
    }

    /** A team's name from the write model's Team, or a new team photo from a Media body. */
    private Reply teamUpdate(Request r) {
        Map<String, Object> team = team(r);
        Map<String, Object> body = body(r);
        if (team == null || body == null) {
            return team == null ? notFound(r) : error(400, "body missing");
        }
        if (str(body, "_type") != null && str(body, "_type").endsWith("Media")) {
            team.put("image", body.get("asset"));
        } else {
            for (String key : new String[]{"name", "name_addition"}) {
                if (body.get(key) != null) {
                    team.put(key, body.get(key));
                }
            }
        }
        return teamShow(r);
    }

    private static Map<String, Object> writeTeam(Map<String, Object> opponent) {
        return o(MODEL + "Team", "_id", str(map(opponent, "ref"), "team_id"), "name", str(opponent, "title"));
    }

    /** A game as the write model's Game with its TeamGameMetaInfo (home and away team, start, place, tournament). */
    private Reply summaryShow(Request r) {
        String id = r.p("ticker_summary_id");
        Map<String, Object> meta;
        Map<String, Object> game = null;
        if (id == null) {
            Map<String, Object> team = team(r);
            if (team == null) {
                return notFound(r);
            }
            meta = o(MODEL + "GameMetaInfo::TeamGameMetaInfo", "home_team", o(MODEL + "Team", "_id", team.get("_id"), "name", team.get("name")),
                    "away_team", o(MODEL + "Team", "name", ""), "location", o(MODEL + "Location", "name", ""),
                    "starts_at", (int) (System.currentTimeMillis() / 1000));
        } else {
            game = game(id);
            if (game == null) {
                return notFound(r);
            }
            meta = metaInfo(game);
        }
        return ok(o(MODEL + "Game", "_id", id, "local_id", id, "sportstype", game == null ? str(team(r), "sportstype") : game.get("sportstype"), "meta_info", meta));
    }

    private Map<String, Object> metaInfo(Map<String, Object> game) {
        Map<String, Object> location = locationOf(game);
        Map<String, Object> tournament = find("tournaments", str(game, "group"));
        return o(MODEL + "GameMetaInfo::TeamGameMetaInfo", "home_team", writeTeam(map(game, "opponent1")), "away_team", writeTeam(map(game, "opponent2")),
                "starts_at", game.get("starts_at"),
                "location", o(MODEL + "Location", "_id", location == null ? null : location.get("_id"), "name", location == null ? "" : location.get("title")),
                "tournament", tournament == null ? null : o(MODEL + "Tournament", "_id", tournament.get("_id"), "name", tournament.get("name")));
    }

    /** Saves the teams, start and place of a game from the write model's Game; a Game without id is a new game. */
    private Reply summaryUpdate(Request r) {
        Map<String, Object> body = body(r);
        Map<String, Object> meta = map(body, "meta_info");
        if (meta == null) {
            return error(400, "meta_info missing");
        }
        Map<String, Object> game = game(r.p("ticker_summary_id"));
        if (game == null) {
            if (r.p("ticker_summary_id") != null) {
                return notFound(r);
            }
            String id = newId("g");
            game = o("MultiScoreboard", "_id", id, "sportstype", str(team(r), "sportstype"), "group", tournamentOf(str(team(r), "_id")),
                    "state", o("TimeState", "activestate", "pre"));
            list("games").add(game);
            r.params.put("ticker_summary_id", id);
        }
        for (int side = 1; side <= 2; side++) {
            Map<String, Object> team = map(meta, side == 1 ? "home_team" : "away_team");
            if (team != null) {
                Map<String, Object> known = find("teams", str(team, "_id"));
                game.put("opponent" + side, o("Opponent", "title", known != null && str(team, "name") == null ? known.get("name") : str(team, "name"),
                        "ref", str(team, "_id") == null ? null : o("TeamRef", "team_id", str(team, "_id"))));
            }
        }
        if (meta.get("starts_at") != null) {
            game.put("starts_at", num(meta, "starts_at"));
            Map<String, Object> state = map(game, "state");
            if (state != null && "pre".equals(state.get("activestate"))) {
                state.put("ts", num(meta, "starts_at"));
            }
        }
        Map<String, Object> place = map(meta, "location");
        if (place != null && str(place, "name") != null && !str(place, "name").isEmpty()) {
            Map<String, Object> location = null;
            for (Map<String, Object> known : list("locations")) {
                location = str(place, "name").equals(known.get("title")) ? known : location;
            }
            if (location == null) {
                location = o("Location", "_id", newId("l"), "title", str(place, "name"), "address", place.get("address"), "zip", place.get("zip"),
                        "city", place.get("city"), "country", place.get("country"), "lat", place.get("latitude"), "lng", place.get("longitude"));
                list("locations").add(location);
            }
            game.put("affiliations", Collections.singletonList(o("Affiliation", "title", location.get("title"),
                    "ref", o("LocationRef", "location_id", location.get("_id")))));
        }
        return summaryShow(r);
    }

    private Reply summaryDelete(Request r) {
        Map<String, Object> game = game(r.p("ticker_summary_id"));
        if (game == null) {
            return notFound(r);
        }
        list("games").remove(game);
        list("events").removeIf(e -> str(game, "_id").equals(str(map(map(e, "ticker"), "ref"), "ticker_id")));
        return ok(o(MODEL + "Game", "_id", game.get("_id"), "local_id", game.get("_id")));
    }

    // ---------------------------------------------------------------- the sync engine's games

    /** The engine's gamestate after the game (its PostGameState); 0 is before it, the ones between are running. */
    private static final int POST_GAMESTATE = 31;

    private static Map<String, Object> timeState(int gamestate, int minute) {
        return o(MODEL + "GameStateInfo::TimeBasedGameStateInfo", "gamestate", gamestate, "recurrence", gamestate == 1 ? 1 : 0, "minute", minute);
    }

    /** A game in the engine's JSON: teams, start, place and tournament, state, score and its events (from its rows, oldest first), written by the user. */
    private Map<String, Object> engineGame(Map<String, Object> game, Map<String, Object> user) {
        String id = str(game, "_id");
        String active = str(map(game, "state"), "activestate");
        Map<String, Object> score = score(game);
        List<Map<String, Object>> rows = events(id);
        List<Object> events = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> row = rows.get(i);
            String minute = str(row, "meta_text") == null ? "" : str(row, "meta_text").replaceAll("\\D", "");
            events.add(o(MODEL + "Event", "local_id", row.get("_id"), "headline", row.get("headline"), "created_at", num(game, "starts_at") + events.size(),
                    "state_info", minute.isEmpty() ? null : timeState(1, Integer.parseInt(minute) - 1),
                    "event_info", o(MODEL + "EventInfo::BasicEventInfo", "title", row.get("title"))));
        }
        return o(MODEL + "Game", "local_id", id, "updated_at", gamesUpdatedAt.getOrDefault(id, loadedAt), "sportstype", game.get("sportstype"), "meta_info", metaInfo(game),
                "state_info", timeState("pre".equals(active) ? 0 : "post".equals(active) ? POST_GAMESTATE : 1, 0), "state_info_set", !"pre".equals(active),
                "score_info", score == null ? null : o(MODEL + "ScoreInfo::TeamGameScoreInfo", "home_score", num(score, "score1"), "away_score", num(score, "score2")),
                "events", events, "editors", user == null ? new ArrayList<>() : Collections.singletonList(o(MODEL + "Editor", "_id", user.get("_id"), "name", user.get("username"))),
                "permissions", user == null ? null : Collections.singletonList(o(MODEL + "Permission", "permission", "w", "reftype", "User", "refid", user.get("_id"))));
    }

    /** The games a signed-in user may edit (every game, as its screens' can_edit say). */
    private Reply syncGames(Request r) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> game : user(r) == null ? Collections.<Map<String, Object>>emptyList() : list("games")) {
            items.add(engineGame(game, user(r)));
        }
        return ok(o(MODEL + "Collection", "items", items, "offset", 0, "total", items.size()));
    }

    /**
     * A game the engine sends (a new local id is a new game): its teams, start and place as summaryUpdate saves them, its
     * score and state, and each of its events as the row that its ticker serves, under the event's local id (an event
     * that is not published, or deleted, is taken off).
     */
    @SuppressWarnings("unchecked")
    private Reply syncGame(Request r) {
        Map<String, Object> body = body(r);
        String id = r.p("local_id");
        if (body == null || id == null) {
            return error(400, "game missing");
        }
        if (game(id) == null) {
            list("games").add(o("MultiScoreboard", "_id", id, "sportstype", body.get("sportstype")));
        }
        Map<String, Object> game = game(id);
        r.params.put("ticker_summary_id", str(game, "_id"));
        summaryUpdate(r);
        Map<String, Object> state = map(body, "state_info");
        int gamestate = num(state, "gamestate");
        game.put("state", gamestate == 0 ? o("TimeState", "activestate", "pre", "ts", game.get("starts_at")) : gamestate >= POST_GAMESTATE
                ? o("EmptyState", "activestate", "post") : o("LiveState", "activestate", "running", "text", minute(state), "ts", num(state, "check_time")));
        Map<String, Object> score = map(body, "score_info");
        if (score != null) {
            game.put("main_scores", Collections.singletonList(o("Score", "score1", str(score, "home_score"), "score2", str(score, "away_score"))));
        }
        for (Object item : body.get("events") instanceof List ? (List<Object>) body.get("events") : Collections.emptyList()) {
            Map<String, Object> event = (Map<String, Object>) item;
            Map<String, Object> row = find("events", str(event, "local_id"));
            if (num(event, "local_status") != 0) {
                list("events").remove(row);
                continue;
            }
            Map<String, Object> info = map(event, "event_info");
            int type = Math.abs(num(info, "event_type"));
            // without a text, a score names its team
            String team = type >= 100 && type < 200 ? str(map(game, Boolean.TRUE.equals(info.get("is_home_team")) ? "opponent1" : "opponent2"), "title") : null;
            Map<String, Object> changed = o("EventRow", "_id", event.get("local_id"),
                    "headline", event.get("headline") != null ? event.get("headline") : str(map(data, "event_types"), String.valueOf(type)),
                    "title", str(info, "title") != null ? str(info, "title") : team, "meta_text", minute(map(event, "state_info")),
                    "ticker", o("RowTicker", "ref", o("TickerRef", "ticker_id", game.get("_id"))));
            if (row == null) {
                list("events").add(changed);
            } else {
                row.keySet().removeAll(Arrays.asList("headline", "title", "meta_text"));
                row.putAll(changed);
            }
        }
        gamesUpdatedAt.put(id, (int) (System.currentTimeMillis() / 1000));
        return ok(engineGame(game, user(r)));
    }

    /** The minute of a running state ("1'" in its first minute), else null. */
    private static String minute(Map<String, Object> state) {
        int gamestate = num(state, "gamestate");
        return gamestate > 0 && gamestate < POST_GAMESTATE ? (num(state, "minute") + 1) + "'" : null;
    }

    // ---------------------------------------------------------------- push server

    /**
     * Subscriptions per device token: the update moves the channels of the device's former token
     * ("wastoken") to its token, then adds ("s") or drops ("c") each channel; the reset drops all.
     */
    @SuppressWarnings("unchecked")
    private Reply pushUpdate(Request r, boolean reset) {
        if (r.p("auth_token") == null) {
            return error(401, "auth_token missing");
        }
        Map<String, Object> device = map(r.body, "device");
        String token = str(device, "token");
        if (token == null) {
            return error(400, "device token missing");
        }
        Map<String, Object> push = (Map<String, Object>) data.computeIfAbsent("push", k -> new LinkedHashMap<>());
        List<Object> channels = (List<Object>) push.computeIfAbsent(token, k -> new ArrayList<>());
        String wasToken = str(device, "wastoken");
        if (wasToken != null && !wasToken.equals(token) && push.containsKey(wasToken)) {
            for (Object channel : (List<Object>) push.remove(wasToken)) {
                if (!channels.contains(channel)) {
                    channels.add(channel);
                }
            }
        }
        if (reset) {
            channels.clear();
        }
        Object subscriptions = ((Map<String, Object>) r.body).get("subscriptions");
        if (subscriptions instanceof List) {
            for (Object item : (List<Object>) subscriptions) {
                String channel = str((Map<String, Object>) item, "channel");
                channels.remove(channel);
                if ("s".equals(str((Map<String, Object>) item, "status"))) {
                    channels.add(channel);
                }
            }
        }
        System.err.println("server: push " + token + " -> " + channels);
        return ok(Collections.singletonMap("channels", channels));
    }
}
