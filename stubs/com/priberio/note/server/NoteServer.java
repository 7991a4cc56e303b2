/*
 * Stand-in for the note server the app talks to through app.network (AuthApi, NoteApi, UploadApi). The real server is not
 * part of this tree; this one does the same work in memory on 127.0.0.1, for the tests and the start command: accounts
 * with passwords and tokens, Google and Facebook sign-in of a stand-in account per token, password reset by a code
 * (printed to the server log, as there is no mail), each user's notes stored by key, and file uploads served back.
 */
package com.priberio.note.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class NoteServer {

    private static final Gson gson = new Gson();
    private static final Random random = new Random();

    private static HttpServer server;
    private static int port;

    /** Accounts by login: the e-mail, or "facebook:<token>" / "google:<token>". */
    private static Map<String, Account> accounts;
    /** Signed-in accounts by session token. */
    private static Map<String, Account> sessions;
    /** Notes by key. */
    private static Map<String, StoredNote> notes;
    /** Uploaded files by the name they are served under. */
    private static Map<String, byte[]> files;

    private static final class Account {
        String id;
        String email;
        String facebook;
        String password;
        String username;
        String avatar = "";
        String createdAt;
        String updatedAt;
        String resetCode;
    }

    private static final class StoredNote {
        String owner;
        String content;
        String key;
    }

    private static final class Part {
        String name;
        String filename;
        byte[] content;
    }

    /** Thrown to answer with a status other than 200. */
    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private NoteServer() {
    }

    /** Starts an empty server on 127.0.0.1 at port (0: any free port) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        accounts = new HashMap<>();
        sessions = new HashMap<>();
        notes = new LinkedHashMap<>();
        files = new HashMap<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", NoteServer::handle);
        server.start();
        NoteServer.port = server.getAddress().getPort();
        return NoteServer.port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the server on the port given as the first argument (8080 without one) until the process ends. */
    public static void main(String[] args) throws IOException {
        int bound = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("NoteServer: listening on http://127.0.0.1:" + bound + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (call.startsWith("GET /files/")) {
                byte[] file = files.get(call.substring("GET /files/".length()));
                if (file == null) throw new Refusal(404, "no such file");
                String type = URLConnection.guessContentTypeFromName(call);
                send(exchange, 200, type != null ? type : "application/octet-stream", file);
                return;
            }
            Object data = answer(call, exchange, body);
            Map<String, Object> envelope = new HashMap<>();
            envelope.put("data", data);
            send(exchange, 200, "application/json", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Refusal refusal) {
            send(exchange, refusal.status, "text/plain", refusal.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Does the work of one call and returns the data of its answer. */
    private static Object answer(String call, HttpExchange exchange, byte[] body) throws Refusal {
        switch (call) {
            case "POST /auth/register": {
                JsonObject request = json(body);
                String email = text(request, "userOrEmail");
                if (email.isEmpty() || text(request, "password").isEmpty() || text(request, "fullName").isEmpty()) {
                    throw new Refusal(400, "full name, e-mail and password are required");
                }
                if (accounts.containsKey(email)) throw new Refusal(404, "EMAIL already registered");
                Account account = newAccount(email);
                account.email = email;
                account.password = text(request, "password");
                account.username = text(request, "fullName");
                account.avatar = text(request, "avatar");
                return user(account, "");
            }
            case "POST /auth/login": {
                JsonObject request = json(body);
                String email = text(request, "email");
                String password = text(request, "password");
                if (email.isEmpty() || password.isEmpty()) throw new Refusal(403, "e-mail and password are required");
                Account account = accounts.get(email);
                if (account == null || !account.password.equals(password)) {
                    throw new Refusal(409, "e-mail or password is incorrect");
                }
                return signIn(account);
            }
            case "POST /auth/facebook":
            case "POST /auth/google": {
                String token = text(json(body), "token");
                if (token.isEmpty()) throw new Refusal(403, "a sign-in token is required");
                boolean facebook = call.endsWith("facebook");
                String login = (facebook ? "facebook:" : "google:") + token;
                Account account = accounts.get(login);
                if (account == null) {
                    account = newAccount(login);
                    account.facebook = facebook ? token : null;
                    account.password = UUID.randomUUID().toString();
                    account.username = facebook ? "Facebook user" : "Google user";
                }
                return signIn(account);
            }
            case "POST /auth/forgot-password": {
                String email = text(json(body), "userOrEmail");
                if (!email.contains("@")) throw new Refusal(422, "e-mail is not valid");
                Account account = accounts.get(email);
                if (account == null) throw new Refusal(400, "no account has this e-mail");
                account.resetCode = String.format("%06d", random.nextInt(1_000_000));
                System.out.println("NoteServer: password reset code for " + email + ": " + account.resetCode);
                return "code sent";
            }
            case "POST /auth/forgot-password/confirm": {
                JsonObject request = json(body);
                Account account = accounts.get(text(request, "email"));
                if (account == null || text(request, "password").isEmpty()) {
                    throw new Refusal(400, "no account has this e-mail, or the password is empty");
                }
                if (account.resetCode == null || !account.resetCode.equals(text(request, "code"))) {
                    throw new Refusal(403, "the code is wrong");
                }
                account.password = text(request, "password");
                account.resetCode = null;
                return "password changed";
            }
            case "POST /auth/change-password": {
                Account account = signedIn(exchange);
                JsonObject request = json(body);
                if (!account.password.equals(text(request, "oldPassword")) || text(request, "newPassword").isEmpty()) {
                    throw new Refusal(400, "the old password is wrong, or the new one is empty");
                }
                account.password = text(request, "newPassword");
                return "password changed";
            }
            case "POST /auth/update-information": {
                Account account = signedIn(exchange);
                JsonObject request = json(body);
                account.avatar = text(request, "avatar");
                account.username = text(request, "fullName");
                account.updatedAt = Instant.now().toString();
                return user(account, exchange.getRequestHeaders().getFirst("Authorization"));
            }
            case "POST /notes": {
                Account account = signedIn(exchange);
                JsonObject request = json(body);
                StoredNote note = new StoredNote();
                note.owner = account.id;
                note.content = text(request, "content");
                note.key = text(request, "key");
                if (note.key.isEmpty()) throw new Refusal(400, "a note key is required");
                notes.put(note.key, note);
                return note(note);
            }
            case "POST /notes/delete": {
                Account account = signedIn(exchange);
                String key = text(json(body), "key");
                StoredNote note = notes.get(key);
                if (note != null && note.owner.equals(account.id)) notes.remove(key);
                return key;
            }
            case "GET /notes": {
                Account account = signedIn(exchange);
                List<Object> list = new ArrayList<>();
                for (StoredNote note : notes.values()) {
                    if (note.owner.equals(account.id)) list.add(note(note));
                }
                return list;
            }
            case "POST /upload":
            case "POST /upload/multiple": {
                String field = call.endsWith("multiple") ? "files" : "file";
                List<String> urls = new ArrayList<>();
                for (Part part : parts(exchange, body)) {
                    if (field.equals(part.name)) urls.add(store(part));
                }
                if (urls.isEmpty()) throw new Refusal(400, "no \"" + field + "\" part was sent");
                return field.equals("file") ? urls.get(0) : urls;
            }
            default:
                throw new Refusal(404, "no such call: " + call);
        }
    }

    private static Account newAccount(String login) {
        Account account = new Account();
        account.id = String.valueOf(accounts.size() + 1);
        account.createdAt = Instant.now().toString();
        account.updatedAt = account.createdAt;
        accounts.put(login, account);
        return account;
    }

    private static Map<String, Object> signIn(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return user(account, token);
    }

    private static Account signedIn(HttpExchange exchange) throws Refusal {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = token == null ? null : sessions.get(token);
        if (account == null) throw new Refusal(401, "not signed in");
        return account;
    }

    /** The account as the app's UserResponse reads it. */
    private static Map<String, Object> user(Account account, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("avatar", account.avatar);
        user.put("createdAt", account.createdAt);
        user.put("email", account.email);
        user.put("facebook", account.facebook);
        user.put("id", account.id);
        user.put("token", token);
        user.put("updatedAt", account.updatedAt);
        user.put("username", account.username);
        user.put("v", 0);
        return user;
    }

    private static Map<String, Object> note(StoredNote note) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", note.content);
        answer.put("key", note.key);
        return answer;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    private static String store(Part part) {
        String extension = "";
        if (part.filename != null && part.filename.lastIndexOf('.') >= 0) {
            extension = part.filename.substring(part.filename.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = (files.size() + 1) + extension;
        files.put(name, part.content);
        return "http://127.0.0.1:" + port + "/files/" + name;
    }

    private static JsonObject json(byte[] body) throws Refusal {
        try {
            JsonObject object = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (object == null) throw new Refusal(400, "a JSON body is required");
            return object;
        } catch (JsonSyntaxException e) {
            throw new Refusal(400, "the body is not JSON");
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> parts(HttpExchange exchange, byte[] body) throws Refusal {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new Refusal(400, "a multipart body is required");
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The body opens with "--boundary": a leading CRLF makes the first delimiter look like the others.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            int end = indexOf(data, delimiter, from);
            // "--" after a delimiter closes the body.
            if (end < 0 || data[from] == '-') break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            String headers = new String(data, from, headersEnd - from, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = parameter(headers, "name");
            part.filename = parameter(headers, "filename");
            part.content = Arrays.copyOfRange(data, headersEnd + 4, end);
            parts.add(part);
            start = end;
        }
        return parts;
    }

    /** The quoted value of a Content-Disposition parameter, or null. */
    private static String parameter(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
