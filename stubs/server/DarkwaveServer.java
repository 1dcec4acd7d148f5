package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Darkwave server, which can't be had here: a small HTTP server with the JSON API that the app
 * calls, doing the real work on an in-memory store (accounts, captcha, sessions, profiles, the forum, friends and
 * requests, conversations and messages, calls and their signals, the update). Tests start it in-process on 127.0.0.1
 * with a free port; it also runs alone: {@code java ... server.DarkwaveServer [port]}. Errors come as
 * {"error": text}, in Polish when the request's Accept-Language is "pl".
 */
public final class DarkwaveServer {
    private static final List<String> THEMES = List.of("nocturne", "inferno", "cold-signal", "violet-void", "ember-tape");
    private static final long ONLINE_MILLIS = 30_000;

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Integer> captchas = new HashMap<>();
    private final List<JSONObject> threads = new ArrayList<>();
    private final Set<String> friendships = new HashSet<>();
    private final Set<String> blocks = new HashSet<>();
    private final Map<Long, long[]> requests = new LinkedHashMap<>();
    private final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    private final Map<Long, Message> messages = new LinkedHashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    private final Map<Long, Call> calls = new LinkedHashMap<>();
    private final List<String> reports = new ArrayList<>();
    private JSONObject update;
    private byte[] updateFile;
    private String lastQuestion = "";
    private long nextId = 1;

    private DarkwaveServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static DarkwaveServer start(int port) throws IOException {
        return new DarkwaveServer(port);
    }

    public static void main(String[] args) throws IOException {
        DarkwaveServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Darkwave stand-in server on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- what an operator does (and tests): accounts, progress, the forum, groups, the update, reports ------------

    /** An account, made as registering does it; returns its id. */
    public synchronized long addUser(String username, String email, String password) {
        User user = new User(nextId++, username, email, hash(password));
        user.tag = String.format("%04d", 1 + random.nextInt(9999));
        users.put(user.id, user);
        return user.id;
    }

    /** A session of the account, as signing in makes it; returns its token. */
    public synchronized String signIn(String username) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, find(username));
        find(username).lastSeen = System.currentTimeMillis();
        return token;
    }

    public synchronized void setProgress(String username, String role, int totalXp) {
        find(username).role = role;
        find(username).totalXp = totalXp;
    }

    public synchronized String tagOf(String username) {
        return find(username).tag;
    }

    public synchronized void addThread(String category, boolean pinned, String titleEn, String titlePl, String bodyEn, String bodyPl, String author) {
        threads.add(obj("id", nextId++, "category", category, "pinned", pinned, "titleEn", titleEn, "titlePl", titlePl,
                "bodyEn", bodyEn, "bodyPl", bodyPl, "author", author, "createdAt", now()));
    }

    /** Makes two members friends, as an accepted invitation does. */
    public synchronized void befriend(String a, String b) {
        accept(find(a), find(b));
    }

    /** A group conversation of the named members. */
    public synchronized long addGroup(String title, String... usernames) {
        Conversation group = new Conversation(nextId++, "group", title);
        for (String username : usernames) group.members.add(find(username).id);
        conversations.put(group.id, group);
        return group.id;
    }

    /** Publishes an update; a null sha256 is the file's own. */
    public synchronized void publishUpdate(int versionCode, String versionName, byte[] file, String sha256, String notesEn, String notesPl, boolean required) {
        updateFile = file;
        update = obj("versionCode", versionCode, "versionName", versionName, "apkUrl", "/api/update/file",
                "sha256", sha256 != null ? sha256 : hex(digest(file)), "notesEn", notesEn, "notesPl", notesPl, "required", required);
    }

    /** The stored reports, each "reporter -> reported: detail". */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    // ---- the store ------------------------------------------------------------------------------------------------

    static final class User {
        final long id;
        final String username;
        final String email;
        String passwordHash;
        String tag;
        String role = "member";
        int totalXp;
        long lastSeen;

        User(long id, String username, String email, String passwordHash) {
            this.id = id;
            this.username = username;
            this.email = email;
            this.passwordHash = passwordHash;
        }
    }

    static final class Conversation {
        final long id;
        final String kind;
        final String title;
        final List<Long> members = new ArrayList<>();
        final Set<Long> muted = new HashSet<>();
        final Set<Long> restricting = new HashSet<>();
        final Map<Long, Long> lastRead = new HashMap<>();
        final Map<Long, Long> clearedUpTo = new HashMap<>();
        String theme = "nocturne";

        Conversation(long id, String kind, String title) {
            this.id = id;
            this.kind = kind;
            this.title = title;
        }
    }

    static final class Message {
        final long id;
        final long conversationId;
        final long senderId;
        final String body;
        final String createdAt = now();
        final Map<Long, String> reactions = new LinkedHashMap<>();
        final Set<Long> deletedFor = new HashSet<>();
        final List<JSONObject> attachments = new ArrayList<>();

        Message(long id, long conversationId, long senderId, String body) {
            this.id = id;
            this.conversationId = conversationId;
            this.senderId = senderId;
            this.body = body;
        }
    }

    static final class Call {
        final long id;
        final Conversation conversation;
        final String mode;
        final long initiatorId;
        final String createdAt = now();
        final List<JSONObject> signals = new ArrayList<>();
        String status = "ringing";
        String answeredAt;
        String endedAt;

        Call(long id, Conversation conversation, String mode, long initiatorId) {
            this.id = id;
            this.conversation = conversation;
            this.mode = mode;
            this.initiatorId = initiatorId;
        }
    }

    private User find(String username) {
        for (User user : users.values()) if (user.username.equalsIgnoreCase(username)) return user;
        throw new Refusal(404, "No such member.", "Nie ma takiego członka.");
    }

    private User user(long id) {
        User user = users.get(id);
        if (user == null) throw new Refusal(404, "No such member.", "Nie ma takiego członka.");
        return user;
    }

    private static String pair(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private boolean blocked(long a, long b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    private String relationship(User user, User viewer) {
        if (user == viewer) return "self";
        if (friendships.contains(pair(user.id, viewer.id))) return "friends";
        for (long[] request : requests.values()) {
            if (request[0] == viewer.id && request[1] == user.id) return "outgoing";
            if (request[0] == user.id && request[1] == viewer.id) return "incoming";
        }
        return "";
    }

    private JSONObject profile(User user, User viewer) {
        boolean online = System.currentTimeMillis() - user.lastSeen < ONLINE_MILLIS;
        return obj("id", user.id, "username", user.username, "tag", user.tag, "role", user.role,
                "level", 1 + user.totalXp / 1000, "totalXp", user.totalXp, "avatar", "",
                "email", user == viewer ? user.email : "", "relationship", viewer == null ? "" : relationship(user, viewer),
                "online", online, "lastSeen", user.lastSeen == 0 ? "" : Instant.ofEpochMilli(user.lastSeen).toString());
    }

    // ---- the API --------------------------------------------------------------------------------------------------

    private Object route(String method, String[] path, Map<String, String> query, JSONObject body, String token) {
        String route = method + " /" + String.join("/", path);
        switch (route) {
            case "GET /api/captcha": return captcha();
            case "POST /api/register": return register(body);
            case "POST /api/login": return login(body);
            case "GET /api/update": return update == null ? new JSONObject() : update;
            case "GET /api/update/file": return updateFile;
            default: break;
        }
        if (path.length == 3 && route.startsWith("GET /api/attachments/")) return files.get(Long.parseLong(path[2]));
        User me = sessions.get(token);
        if (me == null) throw new Refusal(401, "Sign in first.", "Najpierw się zaloguj.");
        me.lastSeen = System.currentTimeMillis();
        switch (route) {
            case "GET /api/me": return obj("profile", profile(me, me));
            case "POST /api/logout": sessions.remove(token); return new JSONObject();
            case "POST /api/password": return password(me, body);
            case "GET /api/forum": return forum();
            case "GET /api/users": return search(me, query.getOrDefault("q", ""));
            case "GET /api/social": return social(me);
            case "POST /api/social": return social(me, body);
            case "GET /api/conversations": return conversations(me);
            case "GET /api/call": return obj("call", currentCall(me));
            case "POST /api/calls": return startCall(me, body);
            default: break;
        }
        if (path.length == 4 && path[1].equals("conversations")) {
            Conversation conversation = conversation(me, Long.parseLong(path[2]));
            if (route.endsWith("/messages")) return method.equals("GET") ? messages(me, conversation) : send(me, conversation, body);
            if (route.startsWith("POST") && path[3].equals("actions")) return action(me, conversation, body);
        }
        if (path.length == 4 && path[1].equals("calls") && method.equals("POST")) return call(me, Long.parseLong(path[2]), path[3], body);
        throw new Refusal(404, "Unknown request.", "Nieznane żądanie.");
    }

    private JSONObject captcha() {
        String question;
        int answer;
        do {
            int a = 1 + random.nextInt(9), b = 1 + random.nextInt(9);
            question = a + " + " + b + " = ?";
            answer = a + b;
        } while (question.equals(lastQuestion));
        lastQuestion = question;
        String id = UUID.randomUUID().toString();
        captchas.put(id, answer);
        return obj("id", id, "question", question);
    }

    /** A captcha answers once: right or wrong, it is used up. */
    private void checkCaptcha(JSONObject body) {
        Integer answer = captchas.remove(body.optString("captchaId"));
        if (answer == null || !answer.toString().equals(body.optString("captchaAnswer").trim())) {
            throw new Refusal(400, "Wrong captcha answer.", "Błędna odpowiedź captcha.");
        }
    }

    private JSONObject register(JSONObject body) {
        checkCaptcha(body);
        String username = body.optString("username").trim(), email = body.optString("email").trim();
        if (!username.matches("[A-Za-z0-9_.-]{3,24}")) {
            throw new Refusal(400, "A username has 3 to 24 letters, digits, dots, dashes or underscores.",
                    "Nick ma od 3 do 24 liter, cyfr, kropek, myślników lub podkreśleń.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new Refusal(400, "Enter a valid e-mail.", "Podaj poprawny e-mail.");
        checkPassword(body.optString("password"));
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(username) || user.email.equalsIgnoreCase(email)) {
                throw new Refusal(409, "That username or e-mail is taken.", "Ten nick lub e-mail jest zajęty.");
            }
        }
        long id = addUser(username, email, body.optString("password"));
        return obj("profile", profile(users.get(id), null));
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new Refusal(400, "A password has at least 6 characters.", "Hasło ma co najmniej 6 znaków.");
    }

    private JSONObject login(JSONObject body) {
        checkCaptcha(body);
        String login = body.optString("login").trim();
        String hash = hash(body.optString("password"));
        for (User user : users.values()) {
            if ((user.username.equalsIgnoreCase(login) || user.email.equalsIgnoreCase(login)) && user.passwordHash.equals(hash)) {
                return obj("token", signIn(user.username), "profile", profile(user, user));
            }
        }
        throw new Refusal(401, "Wrong login or password.", "Błędny login lub hasło.");
    }

    private JSONObject password(User me, JSONObject body) {
        if (!me.passwordHash.equals(hash(body.optString("oldPassword")))) {
            throw new Refusal(403, "The current password is wrong.", "Obecne hasło jest błędne.");
        }
        checkPassword(body.optString("newPassword"));
        me.passwordHash = hash(body.optString("newPassword"));
        return new JSONObject();
    }

    private JSONObject forum() {
        List<JSONObject> sorted = new ArrayList<>(threads);
        sorted.sort((a, b) -> a.optBoolean("pinned") != b.optBoolean("pinned") ? (a.optBoolean("pinned") ? -1 : 1)
                : Long.compare(b.optLong("id"), a.optLong("id")));
        return obj("threads", new JSONArray(sorted));
    }

    /** Members by a part of the username, or by "#tag". */
    private JSONObject search(User me, String q) {
        List<JSONObject> found = new ArrayList<>();
        String text = q.trim().toLowerCase();
        for (User user : users.values()) {
            boolean match = text.startsWith("#") ? user.tag.equals(text.substring(1)) : !text.isEmpty() && user.username.toLowerCase().contains(text);
            if (match && !blocked(user.id, me.id)) found.add(profile(user, me));
        }
        return obj("users", new JSONArray(found));
    }

    private JSONObject social(User me) {
        List<JSONObject> friends = new ArrayList<>(), incoming = new ArrayList<>();
        for (User user : users.values()) if (friendships.contains(pair(user.id, me.id)) && user != me) friends.add(profile(user, me));
        requests.forEach((id, request) -> {
            if (request[1] == me.id) incoming.add(obj("id", id, "user", profile(user(request[0]), me)));
        });
        return obj("friends", new JSONArray(friends), "requests", new JSONArray(incoming));
    }

    private JSONObject social(User me, JSONObject body) {
        User other = user(body.optLong("userId"));
        switch (body.optString("action")) {
            case "send-request":
                if (other == me || blocked(me.id, other.id)) throw new Refusal(403, "You cannot invite this member.", "Nie możesz zaprosić tego członka.");
                if (relationship(other, me).equals("incoming")) return accept(me, other);
                if (relationship(other, me).isEmpty()) requests.put(nextId++, new long[] {me.id, other.id});
                return new JSONObject();
            case "accept-request": {
                long[] request = requests.get(body.optLong("requestId"));
                if (request == null || request[1] != me.id) throw new Refusal(404, "No such invitation.", "Nie ma takiego zaproszenia.");
                return accept(me, user(request[0]));
            }
            case "reject-request": {
                long[] request = requests.get(body.optLong("requestId"));
                if (request == null || request[1] != me.id) throw new Refusal(404, "No such invitation.", "Nie ma takiego zaproszenia.");
                requests.remove(body.optLong("requestId"));
                return new JSONObject();
            }
            default: throw new Refusal(400, "Unknown action.", "Nieznana czynność.");
        }
    }

    /** Friends from now on, with a direct conversation. */
    private JSONObject accept(User me, User other) {
        requests.values().removeIf(r -> pair(r[0], r[1]).equals(pair(me.id, other.id)));
        friendships.add(pair(me.id, other.id));
        if (direct(me.id, other.id) == null) {
            Conversation direct = new Conversation(nextId++, "direct", "");
            direct.members.add(me.id);
            direct.members.add(other.id);
            conversations.put(direct.id, direct);
        }
        return new JSONObject();
    }

    private Conversation direct(long a, long b) {
        for (Conversation c : conversations.values()) {
            if (c.kind.equals("direct") && c.members.contains(a) && c.members.contains(b)) return c;
        }
        return null;
    }

    private Conversation conversation(User me, long id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null || !conversation.members.contains(me.id)) {
            throw new Refusal(404, "No such conversation.", "Nie ma takiej rozmowy.");
        }
        return conversation;
    }

    private List<Message> visible(User me, Conversation conversation) {
        List<Message> list = new ArrayList<>();
        long cleared = conversation.clearedUpTo.getOrDefault(me.id, 0L);
        for (Message m : messages.values()) {
            if (m.conversationId == conversation.id && m.id > cleared && !m.deletedFor.contains(me.id)) list.add(m);
        }
        return list;
    }

    private JSONObject conversations(User me) {
        List<JSONObject> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (!c.members.contains(me.id)) continue;
            List<Message> visible = visible(me, c);
            if (c.clearedUpTo.containsKey(me.id) && visible.isEmpty()) continue;
            User friend = null;
            for (long id : c.members) if (id != me.id && c.kind.equals("direct")) friend = user(id);
            int unread = 0;
            for (Message m : visible) {
                if (m.senderId != me.id && m.id > c.lastRead.getOrDefault(me.id, 0L)
                        && !(c.restricting.contains(me.id) && c.kind.equals("direct"))) unread++;
            }
            Message last = visible.isEmpty() ? null : visible.get(visible.size() - 1);
            list.add(obj("id", c.id, "kind", c.kind, "title", friend != null ? friend.username : c.title,
                    "lastMessage", last == null ? "" : last.body.isEmpty() && !last.attachments.isEmpty() ? "📎 " + last.attachments.get(0).optString("name") : last.body,
                    "unread", unread, "muted", c.muted.contains(me.id), "restricted", c.restricting.contains(me.id),
                    "theme", c.theme, "friend", friend == null ? null : profile(friend, me)));
        }
        return obj("conversations", new JSONArray(list));
    }

    private JSONObject messages(User me, Conversation conversation) {
        List<JSONObject> list = new ArrayList<>();
        for (Message m : visible(me, conversation)) {
            JSONObject reactions = new JSONObject();
            for (String emoji : m.reactions.values()) put(reactions, emoji, reactions.optInt(emoji) + 1);
            list.add(obj("id", m.id, "senderId", m.senderId, "sender", user(m.senderId).username, "body", m.body,
                    "createdAt", m.createdAt, "reactions", reactions, "attachments", new JSONArray(m.attachments)));
            conversation.lastRead.merge(me.id, m.id, Math::max);
        }
        return obj("messages", new JSONArray(list));
    }

    private JSONObject send(User me, Conversation conversation, JSONObject body) {
        if (conversation.kind.equals("direct")) {
            long other = conversation.members.get(0) == me.id ? conversation.members.get(1) : conversation.members.get(0);
            if (blocked(me.id, other) || !friendships.contains(pair(me.id, other))) {
                throw new Refusal(403, "You cannot message this member.", "Nie możesz pisać do tego członka.");
            }
        }
        JSONObject attachment = body.optJSONObject("attachment");
        if (body.optString("body").isBlank() && attachment == null) throw new Refusal(400, "The message is empty.", "Wiadomość jest pusta.");
        Message message = new Message(nextId++, conversation.id, me.id, body.optString("body").trim());
        if (attachment != null) {
            byte[] data = Base64.getDecoder().decode(attachment.optString("data"));
            long id = nextId++;
            files.put(id, data);
            message.attachments.add(obj("id", id, "kind", attachment.optString("kind", "file"), "name", attachment.optString("name"),
                    "mime", attachment.optString("mime"), "size", data.length, "url", "/api/attachments/" + id));
        }
        messages.put(message.id, message);
        conversation.clearedUpTo.remove(me.id);
        return obj("id", message.id);
    }

    private JSONObject action(User me, Conversation conversation, JSONObject body) {
        Message message = messages.get(body.optLong("messageId"));
        boolean ours = message != null && message.conversationId == conversation.id;
        switch (body.optString("action")) {
            case "react":
                if (!ours) break;
                if (body.optString("reaction").equals(message.reactions.get(me.id))) message.reactions.remove(me.id);
                else message.reactions.put(me.id, body.optString("reaction"));
                return new JSONObject();
            case "delete-message":
                if (!ours) break;
                message.deletedFor.add(me.id);
                return new JSONObject();
            case "recall-message":
                if (!ours || message.senderId != me.id) throw new Refusal(403, "Only your own message can be recalled.", "Cofnąć można tylko własną wiadomość.");
                messages.remove(message.id);
                return new JSONObject();
            case "toggle-mute":
                if (!conversation.muted.remove(me.id)) conversation.muted.add(me.id);
                return new JSONObject();
            case "set-theme":
                if (!THEMES.contains(body.optString("theme"))) throw new Refusal(400, "Unknown theme.", "Nieznany motyw.");
                conversation.theme = body.optString("theme");
                return new JSONObject();
            case "toggle-restrict":
                if (!conversation.kind.equals("direct")) throw new Refusal(400, "Only a direct conversation can be restricted.", "Ograniczyć można tylko rozmowę prywatną.");
                if (!conversation.restricting.remove(me.id)) conversation.restricting.add(me.id);
                return new JSONObject();
            case "delete-conversation":
                long last = 0;
                for (Message m : messages.values()) if (m.conversationId == conversation.id) last = Math.max(last, m.id);
                conversation.clearedUpTo.put(me.id, last);
                return new JSONObject();
            case "remove-friend":
            case "block": {
                User other = other(me, conversation);
                friendships.remove(pair(me.id, other.id));
                requests.values().removeIf(r -> pair(r[0], r[1]).equals(pair(me.id, other.id)));
                if (body.optString("action").equals("block")) blocks.add(me.id + ">" + other.id);
                return new JSONObject();
            }
            case "report": {
                String detail = body.optString("detail").trim();
                if (detail.isEmpty() || detail.length() > 1000) throw new Refusal(400, "Describe the problem.", "Opisz problem.");
                User other = conversation.kind.equals("direct") ? other(me, conversation) : null;
                reports.add(me.username + " -> " + (other == null ? conversation.title : other.username) + ": " + detail);
                return new JSONObject();
            }
            default: throw new Refusal(400, "Unknown action.", "Nieznana czynność.");
        }
        throw new Refusal(404, "No such message.", "Nie ma takiej wiadomości.");
    }

    private User other(User me, Conversation conversation) {
        if (!conversation.kind.equals("direct")) throw new Refusal(400, "Only in a direct conversation.", "Tylko w rozmowie prywatnej.");
        return user(conversation.members.get(0) == me.id ? conversation.members.get(1) : conversation.members.get(0));
    }

    // ---- calls ----------------------------------------------------------------------------------------------------

    private JSONObject callJson(Call call, User viewer) {
        List<JSONObject> participants = new ArrayList<>(), signals = new ArrayList<>();
        for (long id : call.conversation.members) {
            String status = id == call.initiatorId || call.status.equals("active") ? "joined" : call.status;
            participants.add(obj("userId", id, "username", user(id).username, "avatarUrl", "", "status", status));
        }
        for (JSONObject signal : call.signals) if (signal.optLong("fromUserId") != viewer.id) signals.add(signal);
        User friend = call.conversation.kind.equals("direct") ? other(viewer, call.conversation) : null;
        return obj("id", call.id, "conversationId", call.conversation.id,
                "conversationTitle", friend != null ? friend.username : call.conversation.title, "mode", call.mode,
                "status", call.status, "initiatorUserId", call.initiatorId, "viewerUserId", viewer.id, "createdAt", call.createdAt,
                "answeredAt", call.answeredAt, "endedAt", call.endedAt, "participants", new JSONArray(participants),
                "signals", new JSONArray(signals),
                "iceServers", new JSONArray(List.of(obj("urls", new JSONArray(List.of("stun:stun.community.example:3478")))) ));
    }

    /** The viewer's ringing or running call, if any. */
    private JSONObject currentCall(User me) {
        for (Call call : calls.values()) {
            if (call.conversation.members.contains(me.id) && (call.status.equals("ringing") || call.status.equals("active"))) return callJson(call, me);
        }
        return null;
    }

    private JSONObject startCall(User me, JSONObject body) {
        Conversation conversation = conversation(me, body.optLong("conversationId"));
        if (currentCall(me) != null) throw new Refusal(409, "A call is already running.", "Połączenie już trwa.");
        if (conversation.kind.equals("direct")) {
            User other = other(me, conversation);
            if (blocked(me.id, other.id) || !friendships.contains(pair(me.id, other.id))) {
                throw new Refusal(403, "You cannot call this member.", "Nie możesz dzwonić do tego członka.");
            }
        }
        Call call = new Call(nextId++, conversation, body.optString("mode", "audio").equals("video") ? "video" : "audio", me.id);
        calls.put(call.id, call);
        return obj("call", callJson(call, me));
    }

    private JSONObject call(User me, long id, String verb, JSONObject body) {
        Call call = calls.get(id);
        if (call == null || !call.conversation.members.contains(me.id)) throw new Refusal(404, "No such call.", "Nie ma takiego połączenia.");
        switch (verb) {
            case "answer":
                if (!call.status.equals("ringing") || call.initiatorId == me.id) throw new Refusal(409, "The call is not ringing.", "Połączenie nie dzwoni.");
                call.status = "active";
                call.answeredAt = now();
                break;
            case "decline":
                if (call.status.equals("ringing")) call.status = "declined";
                call.endedAt = now();
                break;
            case "end":
                call.status = "ended";
                call.endedAt = now();
                break;
            case "signals":
                call.signals.add(obj("id", nextId++, "fromUserId", me.id, "type", body.optString("type"), "payload", body.optJSONObject("payload")));
                return new JSONObject();
            default: throw new Refusal(404, "Unknown request.", "Nieznane żądanie.");
        }
        return obj("call", callJson(call, me));
    }

    // ---- HTTP -----------------------------------------------------------------------------------------------------

    /** A request the server refuses, with its status and its message in both languages. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String polish;

        Refusal(int status, String english, String polish) {
            super(english);
            this.status = status;
            this.polish = polish;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        boolean polish = "pl".equals(exchange.getRequestHeaders().getFirst("Accept-Language"));
        int status = 200;
        byte[] reply;
        String type = "application/json; charset=utf-8";
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isBlank() ? new JSONObject() : new JSONObject(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String part : raw.split("&")) {
                    String[] kv = part.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            Object answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, query, body, token);
            }
            if (answer == null) throw new Refusal(404, "Not found.", "Nie znaleziono.");
            if (answer instanceof byte[]) type = "application/octet-stream";
            reply = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = error(polish ? refusal.polish : refusal.getMessage());
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            reply = error(e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] error(String message) {
        return obj("error", String.valueOf(message)).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON object of the given keys and values (null as JSON null). */
    static JSONObject obj(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) put(json, (String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String hash(String password) {
        return hex(digest(password.getBytes(StandardCharsets.UTF_8)));
    }

    static String now() {
        return Instant.now().toString();
    }
}
