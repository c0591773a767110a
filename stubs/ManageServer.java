/*
 * Stand-in for the manage server (sign-in service) at 127.0.0.1:9003 that com.lanlabex.dao.Service calls.
 * The real server is not in this repository. Run: java stubs/ManageServer.java
 * POST /manage/auth/{login} with JSON {"username","password"}: either missing or empty -> 400 {code, message};
 * else 200 {code, message, data: {token}}, an HS256 JWT whose subject is the username,
 * signed with JWT_SECRET (default: the app's zenlatec.jwt.secret in application.yml).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ManageServer {

    static final String SECRET = System.getenv().getOrDefault("JWT_SECRET", "zenlatec-dev-secret");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9003), 0);
        server.createContext("/manage/auth/", ManageServer::login);
        server.start();
        System.out.println("manage server stand-in on http://127.0.0.1:9003/manage");
    }

    static void login(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String username = field(body, "username");
        String password = field(body, "password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            reply(exchange, 400, "{\"code\":400,\"message\":\"username and password are required\"}");
        } else {
            reply(exchange, 200, "{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"" + token(username) + "\"}}");
        }
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static String token(String subject) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String content = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":\"" + subject + "\",\"iat\":" + now + ",\"exp\":" + (now + 7200) + "}")
                .getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return content + "." + b64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
