package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Darkwave server, which can't be had here: a small HTTP server with the JSON API that the app
 * calls, doing the real work on an in-memory store. Tests start it in-process on 127.0.0.1 with a free port; it also
 * runs alone: {@code java ... server.DarkwaveServer [port]}. Errors come as {"error": text}, in Polish when the
 * request's Accept-Language is "pl".
 */
public final class DarkwaveServer {
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Integer> captchas = new HashMap<>();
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
        return token;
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
        String avatar = "";

        User(long id, String username, String email, String passwordHash) {
            this.id = id;
            this.username = username;
            this.email = email;
            this.passwordHash = passwordHash;
        }
    }

    private User find(String username) {
        for (User user : users.values()) if (user.username.equalsIgnoreCase(username)) return user;
        throw new Refusal(404, "No such member.", "Nie ma takiego członka.");
    }

    private JSONObject profile(User user, User viewer) {
        return obj("id", user.id, "username", user.username, "tag", user.tag, "role", user.role,
                "level", 1 + user.totalXp / 1000, "totalXp", user.totalXp, "avatar", user.avatar,
                "email", user == viewer ? user.email : "");
    }

    // ---- the API --------------------------------------------------------------------------------------------------

    private JSONObject route(String method, String[] path, JSONObject body, String token) {
        String route = method + " /" + String.join("/", path);
        switch (route) {
            case "GET /api/captcha": return captcha();
            case "POST /api/register": return register(body);
            case "POST /api/login": return login(body);
            default: break;
        }
        User me = sessions.get(token);
        if (me == null) throw new Refusal(401, "Sign in first.", "Najpierw się zaloguj.");
        switch (route) {
            case "GET /api/me": return obj("profile", profile(me, me));
            case "POST /api/logout": sessions.remove(token); return new JSONObject();
            default: throw new Refusal(404, "Unknown request.", "Nieznane żądanie.");
        }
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
        String password = body.optString("password");
        if (!username.matches("[A-Za-z0-9_.-]{3,24}")) {
            throw new Refusal(400, "A username has 3 to 24 letters, digits, dots, dashes or underscores.",
                    "Nick ma od 3 do 24 liter, cyfr, kropek, myślników lub podkreśleń.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new Refusal(400, "Enter a valid e-mail.", "Podaj poprawny e-mail.");
        if (password.length() < 6) {
            throw new Refusal(400, "A password has at least 6 characters.", "Hasło ma co najmniej 6 znaków.");
        }
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(username) || user.email.equalsIgnoreCase(email)) {
                throw new Refusal(409, "That username or e-mail is taken.", "Ten nick lub e-mail jest zajęty.");
            }
        }
        long id = addUser(username, email, password);
        return obj("profile", profile(users.get(id), null));
    }

    private JSONObject login(JSONObject body) {
        checkCaptcha(body);
        String login = body.optString("login").trim();
        String hash = hash(body.optString("password"));
        for (User user : users.values()) {
            if ((user.username.equalsIgnoreCase(login) || user.email.equalsIgnoreCase(login))
                    && user.passwordHash.equals(hash)) {
                String token = signIn(user.username);
                return obj("token", token, "profile", profile(user, user));
            }
        }
        throw new Refusal(401, "Wrong login or password.", "Błędny login lub hasło.");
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
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isBlank() ? new JSONObject() : new JSONObject(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            JSONObject answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, body, token);
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = error(polish ? refusal.polish : refusal.getMessage());
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            reply = error(e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1] == null ? JSONObject.NULL : keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return Instant.now().toString();
    }

    static <T> List<T> list(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }

    static JSONArray array(List<JSONObject> items) {
        return new JSONArray(items);
    }
}
