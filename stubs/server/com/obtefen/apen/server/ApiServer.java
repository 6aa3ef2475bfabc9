/*
 * Stands in for the app's two servers, which can't be had here: its API (ApenService, under /api/) and its
 * chat host (ChatService, under /chat/). One JDK HttpServer on the loopback address keeps everything in
 * memory; uploads are served back under /files/. Request keys are taken in snake_case whatever case the app
 * sends (camelCase is converted). What no endpoint creates (banners, topics, review decisions) is seeded
 * through the public methods.
 */
package com.obtefen.apen.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ApiServer {
    private static final Gson GSON = new Gson();
    private static final String ID = "([^/]+)";
    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private long seq, lastSec, lastMs;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), posts = new LinkedHashMap<>(),
            comments = new LinkedHashMap<>(), chats = new LinkedHashMap<>(), apps = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), fbUsers = new HashMap<>();
    private final Map<String, Map<String, Integer>> upvotes = new HashMap<>();
    private final Map<String, Map<String, Long>> favorites = new HashMap<>();
    private final Map<String, Set<String>> commentUpvotes = new HashMap<>(), blocks = new HashMap<>(), bans = new HashMap<>();
    private final List<JsonObject> votes = new ArrayList<>(), notis = new ArrayList<>(), banners = new ArrayList<>(),
            topics = new ArrayList<>(), messages = new ArrayList<>(), logs = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> failing = new ArrayList<>(), holding = new ArrayList<>();
    private final List<HttpExchange> held = new ArrayList<>();

    interface Handler { JsonElement run(Req r); }

    record Req(String me, Matcher m, Map<String, String> q, JsonObject b, Map<String, Object[]> parts) {
        String id() { return m.group(1); }
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        apiRoutes();
        chatRoutes();
        http.start();
    }

    public static ApiServer start() throws IOException { return start(0); }

    /** The next request to this method and path (e.g. "POST api/upload") answers 503, as a server fault or lost network would. */
    public synchronized void failNext(String methodAndPath) { failing.add(methodAndPath); }

    /** Requests to this method and path get no answer until release(), as a slow reply would; others go on. */
    public synchronized void hold(String methodAndPath) { holding.add(methodAndPath); }

    /** Stops holding and answers the requests that waited, as the server stands now. */
    public synchronized void release() throws IOException {
        holding.clear();
        for (HttpExchange ex : held) handle(ex);
        held.clear();
    }

    public static ApiServer start(int port) throws IOException { return new ApiServer(port); }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dapen.api.url=" + s.apiUrl() + " -Dapen.chat.url=" + s.chatUrl());
    }

    public String apiUrl() { return base() + "api/"; }

    public String chatUrl() { return base() + "chat/"; }

    public void stop() { http.stop(0); }

    // ---- seeding and reading for tests: things no endpoint creates ----

    /** Times are in seconds; a banner is listed while start_at <= now <= end_at, by order. */
    public synchronized int addBanner(String category, String picture, String link, int order, long startAt, long endAt) {
        int id = banners.size() + 1;
        banners.add(obj("id", id, "category", category, "picture", picture, "link", link, "order", order,
                "start_at", startAt, "end_at", endAt, "created_at", sec()));
        return id;
    }

    /** type is top, specialty, clinic or standard, as Category.type. */
    public synchronized void addTopic(String topic, String title, String subheading, String type, boolean restricted) {
        topics.add(obj("topic", topic, "title", title, "subheading", subheading, "type", type, "restricted", restricted));
    }

    /** The review decision on a sign-up ("passed", "rejected", "inreview"); a decision notifies the user. */
    public synchronized void setReviewStatus(String userId, String status) {
        user(userId).addProperty("review_status", status);
        if (!status.equals("inreview")) notify(userId, null, status.equals("passed") ? 6 : 7, null, "", null, false);
    }

    public synchronized void setApplicationStatus(String applicationId, String status) {
        JsonObject a = apps.get(applicationId);
        if (a == null) throw new IllegalArgumentException(applicationId);
        a.addProperty("review_status", status);
        a.addProperty("updated_at", sec());
    }

    public synchronized String pushToken(String userId) { return str(user(userId), "push_token"); }

    public synchronized List<JsonObject> analyticsLogs() { return new ArrayList<>(logs); }

    // ---- API ----

    private void apiRoutes() {
        on("api", "POST", "login", r -> me(fbUsers.get(str(r.b, "fb_token"))));
        on("api", "POST", "signup", r -> {
            String fb = str(r.b, "fb_token");
            if (fb == null || fbUsers.containsKey(fb)) throw new Fail(fb == null ? 400 : 409, "fb_token missing or taken");
            String id = id("u"), token = UUID.randomUUID().toString();
            users.put(id, obj("user_id", id, "username", "", "picture", "", "gender", or(str(r.b, "gender"), ""),
                    "alma_mater", "", "facility", "", "department", "", "position", "", "bio", "", "link", "",
                    "token", token, "specialties", new JsonArray(), "specialty_badge", "", "review_status", "inreview",
                    "notif_badge", 0, "fb_token", fb, "real_id", str(r.b, "real_id"), "license_url", str(r.b, "license_url")));
            fbUsers.put(fb, id);
            tokens.put(token, id);
            return me(id);
        });
        on("api", "GET", "me", r -> me(r.me));
        on("api", "PATCH", "me", r -> {
            JsonObject u = user(r.me), up = r.b.has("updater") && r.b.get("updater").isJsonObject() ? r.b.getAsJsonObject("updater") : new JsonObject();
            for (String k : List.of("push_token", "alma_mater", "facility", "position", "department", "real_id", "gender",
                    "license_url", "username", "bio", "link", "picture", "notif_badge"))
                if (up.has(k) && !up.get(k).isJsonNull()) u.add(k, k.equals("picture") ? new JsonPrimitive(url(up.get(k).getAsString())) : up.get(k));
            if ("rejected".equals(str(u, "review_status")) && (up.has("real_id") || up.has("license_url")))
                u.addProperty("review_status", "inreview");
            return null;
        });
        on("api", "GET", "users/" + ID, r -> userJson(r.id(), false));
        on("api", "POST", "users/" + ID + "/block", r -> { user(r.id()); mark(blocks, r.me, r.id(), bool(r.b, "block")); return null; });
        on("api", "GET", "me/blocks", r -> arr(blocks.getOrDefault(r.me, Set.of()).stream().map(this::author)));

        on("api", "POST", "posts", r -> {
            String pid = id("p");
            JsonArray options = new JsonArray();
            for (JsonElement o : list(r.b, "poll_options")) options.add(obj("id", pid + "-" + (options.size() + 1), "option", o.getAsString()));
            posts.put(pid, obj("post_id", pid, "author_id", r.me, "text", or(str(r.b, "text"), ""), "category", or(str(r.b, "category"), ""),
                    "medias", urls(list(r.b, "medias")), "is_anonymous", bool(r.b, "is_anonymous", "anonymous"), "created_at", sec(),
                    "contains_poll", options.size() > 0, "poll_duration", num(r.b, "poll_duration"), "options", options,
                    "departments_tag", list(r.b, "departments_tag")));
            return obj("post_id", pid);
        });
        on("api", "GET", "posts\\.new", r -> feed(r, p -> true, null));
        // Hot ranks by activity (upvotes, comments, favourites), newest first among equals.
        on("api", "GET", "posts\\.hot", r -> feed(r, p -> true, null, Comparator.comparingLong((JsonObject a) ->
                -(num(a, "upvote") + num(a, "comments_count") + num(a, "favorite_count")))));
        on("api", "GET", "posts\\.category", r -> feed(r, p -> eq(p, "category", r.q.get("category")), null));
        on("api", "GET", "posts\\.specialty", r -> feed(r, p -> eq(p, "category", r.q.get("specialty")), null));
        on("api", "GET", "posts\\.department", r -> feed(r, p -> tagged(p, r.q.get("department")), null));
        on("api", "GET", "posts\\.filter", r -> feed(r, p -> tagged(p, r.q.get("tag")) || eq(p, "category", r.q.get("tag")), null));
        on("api", "GET", "posts\\.search", r -> {
            List<String> cs = Arrays.stream(or(r.q.get("categories"), "").split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
            String kw = or(r.q.get("keyword"), "").toLowerCase();
            return feed(r, p -> (cs.isEmpty() || cs.contains(str(p, "category"))) && str(p, "text").toLowerCase().contains(kw), null);
        });
        on("api", "GET", "me/posts", r -> feed(r, p -> eq(p, "author_id", r.me), null));
        on("api", "GET", "me/favorites", r -> feed(r, p -> favs(p).containsKey(r.me), null));
        on("api", "GET", "users/" + ID + "/posts", r -> feed(r, p -> eq(p, "author_id", r.id()) && !bool(p, "is_anonymous"), null));
        on("api", "GET", "users/" + ID + "/favorites", r -> feed(r, p -> favs(p).containsKey(r.id()), r.id()));
        on("api", "GET", "posts/" + ID, r -> article(post(r.id()), r.me, null));
        on("api", "PATCH", "posts/" + ID + "/delete", r -> { own(post(r.id()), r.me).addProperty("deleted", true); return null; });
        on("api", "POST", "posts/" + ID + "/upvote", r -> {
            JsonObject p = post(r.id());
            int c = Math.max(0, Math.min(10, (int) num(r.b, "count")));
            Map<String, Integer> m = upvotes.computeIfAbsent(r.id(), k -> new LinkedHashMap<>());
            Integer old = c > 0 ? m.put(r.me, c) : m.remove(r.me);
            if (c > (old == null ? 0 : old)) notify(str(p, "author_id"), r.me, 4, p, str(p, "text"), null, false);
            return null;
        });
        on("api", "POST", "posts/" + ID + "/favorite", r -> {
            Map<String, Long> m = favorites.computeIfAbsent(str(post(r.id()), "post_id"), k -> new LinkedHashMap<>());
            if (bool(r.b, "is_favorite", "favorite")) m.putIfAbsent(r.me, sec()); else m.remove(r.me);
            return null;
        });
        on("api", "POST", "posts/" + ID + "/votes", r -> {
            JsonObject p = post(r.id());
            if (remaining(p) <= 0 || votes.stream().anyMatch(v -> eq(v, "post_id", r.id()) && eq(v, "user_id", r.me)))
                throw new Fail(400, "poll closed or already voted");
            Set<String> ids = new HashSet<>();
            list(p, "options").forEach(o -> ids.add(str(o.getAsJsonObject(), "id")));
            JsonArray out = new JsonArray();
            long t = sec();
            for (JsonElement o : list(r.b, "votes")) {
                if (!ids.contains(o.getAsString())) throw new Fail(400, "no such option");
                out.add(obj("post_id", r.id(), "option_id", o.getAsString(), "user_id", r.me, "created_at", t, "updated_at", t));
            }
            out.forEach(v -> votes.add(v.getAsJsonObject()));
            return out;
        });

        on("api", "POST", "comments", r -> {
            JsonObject p = post(str(r.b, "post_id")), c = obj("comment_id", id("c"), "post_id", str(p, "post_id"), "author_id", r.me,
                    "text", or(str(r.b, "text"), ""), "medias", urls(list(r.b, "medias")),
                    "is_anonymous", bool(r.b, "is_anonymous", "anonymous"), "created_at", sec());
            comments.put(str(c, "comment_id"), c);
            notify(str(p, "author_id"), r.me, 2, p, str(c, "text"), c.get("medias"), bool(c, "is_anonymous"));
            JsonObject out = comment(c, r.me);
            out.addProperty("type", "comment");
            return out;
        });
        on("api", "GET", "posts/" + ID + "/comments", r -> {
            post(r.id());
            return page(comments.values().stream().filter(c -> eq(c, "post_id", r.id()) && !c.has("deleted")).map(c -> comment(c, r.me)), "created_at", r);
        });
        on("api", "POST", "comments/" + ID + "/upvote", r -> {
            JsonObject c = cmt(r.id());
            boolean add = num(r.b, "count") > 0;
            if (mark(commentUpvotes, r.id(), r.me, add) && add)
                notify(str(c, "author_id"), r.me, 9, posts.get(str(c, "post_id")), str(c, "text"), null, false);
            return null;
        });
        on("api", "PATCH", "comments/" + ID + "/delete", r -> { own(cmt(r.id()), r.me).addProperty("deleted", true); return null; });

        on("api", "POST", "upload", r -> {
            Object[] file = r.parts.get("file");
            if (file == null) throw new Fail(400, "no file part");
            Object[] named = r.parts.get("fileName");
            String name = (named != null ? new String((byte[]) named[1], StandardCharsets.UTF_8) : or((String) file[0], id("f"))).replaceAll(".*/", "");
            files.put(name, (byte[]) file[1]);
            return obj("url", url(name), "thumbnail", url(name));
        });
        on("api", "GET", "me/notifs", r -> page(notis.stream().filter(n -> eq(n, "to", r.me)).map(n -> {
            JsonObject o = n.deepCopy();
            o.remove("to");
            return o;
        }), "created_at", r));
        on("api", "GET", "banners/(homepage|coupon)", r -> {
            long now = System.currentTimeMillis() / 1000;
            return arr(banners.stream().filter(b -> eq(b, "category", r.id()) && num(b, "start_at") <= now && now <= num(b, "end_at"))
                    .sorted(Comparator.comparingLong(b -> num(b, "order"))));
        });
        // A restricted topic is open to the asking user once they hold a passed application of its kind.
        on("api", "GET", "post\\.topics_weber", r -> arr(topics.stream().map(t -> {
            JsonObject o = t.deepCopy();
            if (apps.values().stream().anyMatch(a -> eq(a, "kind", str(t, "type")) && eq(a, "user_id", r.me) && eq(a, "review_status", "passed")))
                o.addProperty("restricted", false);
            return o;
        })));
        on("api", "GET", "posts\\.category_latest_times", r -> {
            Map<String, Long> latest = new TreeMap<>();
            live().forEach(p -> latest.merge(str(p, "category"), num(p, "created_at") * 1000, Math::max));
            return arr(latest.entrySet().stream().map(e -> obj("category", e.getKey(), "timestamp", e.getValue())));
        });
        on("api", "POST", "analytics/logs", r -> { JsonObject l = r.b.deepCopy(); l.addProperty("user_id", r.me); logs.add(l); return null; });
        for (String kind : List.of("specialty", "clinic")) {
            String path = "me/" + kind + "_applications";
            on("api", "GET", path, r -> arr(apps.values().stream().filter(a -> eq(a, "kind", kind) && eq(a, "user_id", r.me)).map(ApiServer::app)));
            on("api", "POST", path, r -> {
                long t = sec();
                JsonObject a = obj("id", id("a"), "kind", kind, "user_id", r.me, "certificate", or(str(r.b, "certificate"), ""),
                        "review_status", "inreview", "created_at", t, "updated_at", t);
                apps.put(str(a, "id"), a);
                return app(a);
            });
            on("api", "PATCH", path + "/" + ID, r -> {
                JsonObject a = apps.get(r.id());
                if (a == null || !eq(a, "kind", kind) || !eq(a, "user_id", r.me)) throw new Fail(404, "no such application");
                a.addProperty("certificate", or(str(r.b, "certificate"), str(a, "certificate")));
                a.addProperty("review_status", "inreview");
                a.addProperty("updated_at", sec());
                return app(a);
            });
        }
        on("api", "GET", "me/rankings/superlike_score", r -> arr(fans(r.me).entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(e -> obj("user", author(e.getKey()), "score", e.getValue()))));
    }

    // ---- chat ----

    private void chatRoutes() {
        on("chat", "GET", "chats", r -> page(chats.values().stream().filter(c -> members(c).contains(r.me)).map(this::room), "updated_at", r));
        on("chat", "POST", "chats", r -> {
            TreeSet<String> ids = new TreeSet<>(List.of(r.me));
            list(r.b, "members").forEach(m -> ids.add(str(user(m.getAsString()), "user_id")));
            JsonArray key = GSON.toJsonTree(ids).getAsJsonArray();
            JsonObject c = chats.values().stream().filter(x -> x.get("member_ids").equals(key)).findFirst().orElse(null);
            if (c == null) {
                long t = ms();
                String id = id("chat");
                chats.put(id, c = obj("chat_id", id, "title", or(str(r.b, "chat_title"), ""), "created_at", t, "updated_at", t, "member_ids", key));
            }
            return room(c);
        });
        on("chat", "GET", "chats/" + ID, r -> room(chat(r.id(), r.me)));
        on("chat", "GET", "chats/" + ID + "/messages", r -> {
            chat(r.id(), r.me);
            long since = r.q.containsKey("since") ? Long.parseLong(r.q.get("since")) : Long.MIN_VALUE;
            JsonArray newest = page(messages.stream().filter(m -> eq(m, "chat_id", r.id()) && num(m, "created_at") > since), "created_at", r), out = new JsonArray();
            for (int i = newest.size() - 1; i >= 0; i--) out.add(newest.get(i));
            return out;
        });
        on("chat", "POST", "chats/" + ID + "/messages", r -> {
            JsonObject c = chat(r.id(), r.me);
            if (members(c).stream().anyMatch(m -> bans.getOrDefault(m, Set.of()).contains(r.me))) throw new Fail(403, "blocked by a member");
            long t = ms();
            JsonObject m = obj("message_id", id("m"), "chat_id", r.id(), "member_id", r.me, "text", str(r.b, "text"),
                    "media", r.b.has("media") && r.b.get("media").isJsonArray() ? r.b.get("media") : new JsonArray(), "created_at", t, "updated_at", t);
            messages.add(m);
            c.addProperty("updated_at", t);
            return m;
        });
        on("chat", "PUT", "blocked_users/" + ID, r -> { user(r.id()); mark(bans, r.me, r.id(), true); return null; });
        on("chat", "DELETE", "blocked_users/" + ID, r -> { mark(bans, r.me, r.id(), false); return null; });
        on("chat", "GET", "blocked_users", r -> arr(bans.getOrDefault(r.me, Set.of()).stream().map(this::member)));
    }

    // ---- rendering ----

    private JsonObject me(String id) {
        if (id == null) throw new Fail(404, "no account for this fb_token");
        JsonObject u = userJson(id, true);
        return obj("data", u, "in_review", !eq(u, "review_status", "passed"));
    }

    private JsonObject userJson(String id, boolean self) {
        JsonObject u = user(id).deepCopy();
        for (String k : List.of("fb_token", "real_id", "license_url", "push_token")) u.remove(k);
        if (!self) { u.remove("token"); u.remove("notif_badge"); }
        Map<String, Integer> fans = fans(id);
        u.addProperty("superlikes", fans.values().stream().mapToInt(Integer::intValue).sum());
        u.addProperty("healing_score", fans.size());
        return u;
    }

    private JsonObject pick(String uid, String idKey, String... keys) {
        JsonObject u = uid == null ? null : users.get(uid), o = obj(idKey, or(uid, ""));
        for (String k : keys) o.add(k, u == null || !u.has(k) ? new JsonPrimitive("") : u.get(k));
        return o;
    }

    private JsonObject author(String uid) { return pick(uid, "user_id", "username", "picture", "gender", "department", "specialty_badge"); }

    private JsonObject member(String uid) {
        return pick(uid, "member_id", "username", "picture", "gender", "alma_mater", "facility", "department", "position", "link");
    }

    private JsonObject article(JsonObject p, String me, String favOf) {
        String pid = str(p, "post_id");
        Map<String, Integer> up = upvotes.getOrDefault(pid, Map.of());
        JsonObject a = p.deepCopy();
        for (String k : List.of("author_id", "options", "poll_duration", "deleted")) a.remove(k);
        JsonArray poll = new JsonArray();
        for (JsonElement e : list(p, "options")) {
            String oid = str(e.getAsJsonObject(), "id");
            poll.add(obj("id", oid, "option", str(e.getAsJsonObject(), "option"),
                    "count", votes.stream().filter(v -> eq(v, "option_id", oid)).count(),
                    "voted", votes.stream().anyMatch(v -> eq(v, "option_id", oid) && eq(v, "user_id", me))));
        }
        a.add("author", author(str(p, "author_id")));
        a.addProperty("favorited_at", favs(p).getOrDefault(favOf == null ? me : favOf, 0L));
        a.addProperty("superlikes", up.size());
        a.addProperty("upvote", up.values().stream().mapToInt(Integer::intValue).sum());
        a.addProperty("is_upvoted", up.getOrDefault(me, 0));
        a.addProperty("comments_count", comments.values().stream().filter(c -> eq(c, "post_id", pid) && !c.has("deleted")).count());
        a.addProperty("favorite_count", favs(p).size());
        a.addProperty("is_favited", favs(p).containsKey(me));
        a.add("poll", poll);
        a.addProperty("poll_remaining_time", remaining(p));
        return a;
    }

    private JsonObject comment(JsonObject c, String me) {
        Set<String> ups = commentUpvotes.getOrDefault(str(c, "comment_id"), Set.of());
        JsonObject o = c.deepCopy();
        o.remove("deleted");
        o.add("author", author(str(c, "author_id")));
        o.addProperty("upvote", ups.size());
        o.addProperty("is_upvoted", ups.contains(me));
        o.addProperty("is_author", eq(c, "author_id", str(posts.get(str(c, "post_id")), "author_id")));
        o.addProperty("is_self", eq(c, "author_id", me));
        return o;
    }

    private static JsonObject app(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("kind");
        return o;
    }

    private JsonObject room(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("member_ids");
        o.add("members", arr(members(c).stream().map(this::member)));
        messages.stream().filter(m -> eq(m, "chat_id", str(c, "chat_id"))).reduce((a, b) -> b).ifPresent(m -> o.add("latest_message", m));
        return o;
    }

    // ---- state ----

    private JsonArray feed(Req r, Predicate<JsonObject> keep, String favOf) { return feed(r, keep, favOf, (a, b) -> 0); }

    private JsonArray feed(Req r, Predicate<JsonObject> keep, String favOf, Comparator<JsonObject> rank) {
        Set<String> blocked = blocks.getOrDefault(r.me, Set.of());
        return page(live().filter(p -> !blocked.contains(str(p, "author_id")) && keep.test(p)).map(p -> article(p, r.me, favOf)),
                favOf == null ? "created_at" : "favorited_at", r, rank);
    }

    private Stream<JsonObject> live() { return posts.values().stream().filter(p -> !p.has("deleted")); }

    private JsonObject post(String id) {
        JsonObject p = id == null ? null : posts.get(id);
        if (p == null || p.has("deleted")) throw new Fail(404, "no such post");
        return p;
    }

    private JsonObject cmt(String id) {
        JsonObject c = comments.get(id);
        if (c == null || c.has("deleted")) throw new Fail(404, "no such comment");
        return c;
    }

    private JsonObject user(String id) {
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(404, "no such user");
        return u;
    }

    private JsonObject chat(String id, String me) {
        JsonObject c = chats.get(id);
        if (c == null) throw new Fail(404, "no such chat");
        if (!members(c).contains(me)) throw new Fail(403, "not a member");
        return c;
    }

    private static List<String> members(JsonObject c) {
        List<String> l = new ArrayList<>();
        c.getAsJsonArray("member_ids").forEach(e -> l.add(e.getAsString()));
        return l;
    }

    private static JsonObject own(JsonObject o, String me) {
        if (!eq(o, "author_id", me)) throw new Fail(403, "not yours");
        return o;
    }

    private Map<String, Long> favs(JsonObject p) { return favorites.getOrDefault(str(p, "post_id"), Map.of()); }

    private static boolean tagged(JsonObject p, String tag) { return list(p, "departments_tag").contains(new JsonPrimitive(or(tag, ""))); }

    private static long remaining(JsonObject p) {
        return list(p, "options").size() == 0 ? 0 : Math.max(0, num(p, "created_at") + num(p, "poll_duration") - System.currentTimeMillis() / 1000);
    }

    /** Upvote counts given to the posts of uid, per giver. */
    private Map<String, Integer> fans(String uid) {
        Map<String, Integer> m = new HashMap<>();
        live().filter(p -> eq(p, "author_id", uid)).forEach(p -> upvotes.getOrDefault(str(p, "post_id"), Map.of()).forEach((k, v) -> m.merge(k, v, Integer::sum)));
        return m;
    }

    private void notify(String to, String from, int type, JsonObject p, String msg, JsonElement medias, boolean anon) {
        if (to.equals(from)) return;
        String cat = p == null ? "" : str(p, "category");
        notis.add(obj("to", to, "user", author(anon ? null : from), "is_anonymous", anon, "created_at", sec(), "msg", or(msg, ""),
                "category", cat, "param_id", p == null ? "" : str(p, "post_id"), "type", type, "medias", medias == null ? new JsonArray() : medias,
                "is_specialty", topics.stream().anyMatch(t -> eq(t, "topic", cat) && List.of("specialty", "clinic").contains(str(t, "type")))));
        JsonObject u = user(to);
        u.addProperty("notif_badge", num(u, "notif_badge") + 1);
    }

    private static boolean mark(Map<String, Set<String>> m, String k, String v, boolean on) {
        return on ? m.computeIfAbsent(k, x -> new LinkedHashSet<>()).add(v) : m.getOrDefault(k, new HashSet<>()).remove(v);
    }

    private String url(String name) { return files.containsKey(name) ? base() + "files/" + name : name; }

    private JsonArray urls(JsonArray names) {
        JsonArray a = new JsonArray();
        names.forEach(n -> a.add(url(n.getAsString())));
        return a;
    }

    private long sec() { return lastSec = Math.max(System.currentTimeMillis() / 1000, lastSec + 1); }

    private long ms() { return lastMs = Math.max(System.currentTimeMillis(), lastMs + 1); }

    private String id(String prefix) { return prefix + (++seq); }

    // ---- HTTP ----

    private String base() { return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/"; }

    private void on(String api, String method, String path, Handler handler) { routes.add(new Object[]{api, method, Pattern.compile(path), handler}); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (holding.contains(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(1))) { held.add(ex); return; }
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (failing.remove(ex.getRequestMethod() + " " + path)) throw new Fail(503, "unavailable");
            if (path.startsWith("files/")) {
                out = files.get(path.substring(6));
                type = "application/octet-stream";
                if (out == null) throw new Fail(404, "no such file");
            } else {
                String api = path.split("/", 2)[0], rest = path.substring(Math.min(path.length(), api.length() + 1));
                Object[] route = null;
                Matcher m = null;
                for (Object[] r : routes)
                    if (r[0].equals(api) && r[1].equals(ex.getRequestMethod()) && (m = ((Pattern) r[2]).matcher(rest)).matches()) { route = r; break; }
                if (route == null) throw new Fail(404, "no route for " + ex.getRequestMethod() + " " + path);
                String me = null;
                // Sign-up uploads its licence photo before the account (and its token) exists.
                if (!(api.equals("api") && (rest.equals("login") || rest.equals("signup") || rest.equals("upload")))) {
                    String auth = or(ex.getRequestHeaders().getFirst("Authorization"), "");
                    me = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
                    if (me == null) throw new Fail(401, "missing or unknown token");
                }
                byte[] body = ex.getRequestBody().readAllBytes();
                String ctype = or(ex.getRequestHeaders().getFirst("Content-Type"), "");
                Map<String, Object[]> parts = ctype.startsWith("multipart/") ? parts(body, ctype) : Map.of();
                JsonElement json = parts.isEmpty() && body.length > 0 ? snake(JsonParser.parseString(new String(body, StandardCharsets.UTF_8))) : null;
                JsonElement res = ((Handler) route[3]).run(new Req(me, m, query(ex.getRequestURI().getRawQuery()), json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), parts));
                out = GSON.toJson(res == null ? new JsonObject() : res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = e instanceof Fail f ? f.code : e instanceof RuntimeException ? 400 : 500;
            out = GSON.toJson(obj("code", code, "message", String.valueOf(e.getMessage()), "error", String.valueOf(e.getMessage()),
                    "request_id", UUID.randomUUID().toString())).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Multipart form parts by name: {file name or null, bytes}. */
    private static Map<String, Object[]> parts(byte[] body, String ctype) {
        String boundary = "--" + ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), s = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Object[]> out = new HashMap<>();
        for (String part : s.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (n.find()) out.put(n.group(1), new Object[]{f.find() ? f.group(1) : null,
                    part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1)});
        }
        return out;
    }

    /** Request keys in snake_case: camelCase keys (as Gson writes Kotlin properties) are converted. */
    private static JsonElement snake(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(snake(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), snake(en.getValue())));
        return o;
    }

    private static JsonArray page(Stream<JsonObject> items, String key, Req r) { return page(items, key, r, (a, b) -> 0); }

    /** By rank, then newest first by key: items strictly below the before cursor, at most count of them. */
    private static JsonArray page(Stream<JsonObject> items, String key, Req r, Comparator<JsonObject> rank) {
        long before = r.q.containsKey("before") ? Long.parseLong(r.q.get("before")) : Long.MAX_VALUE;
        long count = r.q.containsKey("count") ? Long.parseLong(r.q.get("count")) : Long.MAX_VALUE;
        return arr(items.filter(o -> num(o, key) < before).sorted(rank.thenComparing(Comparator.comparingLong((JsonObject o) -> num(o, key)).reversed())).limit(count));
    }

    private static JsonArray arr(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement j ? j : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean eq(JsonObject o, String k, String v) { return v != null && v.equals(str(o, k)); }

    private static long num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean bool(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsBoolean();
        return false;
    }

    private static JsonArray list(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static <T> T or(T v, T orElse) { return v != null ? v : orElse; }
}
