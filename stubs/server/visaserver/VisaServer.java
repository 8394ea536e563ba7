/*
 * Stand-in for the port authority's visa server, written for this project so that the app runs
 * on this machine. It serves the six calls the app makes, on the JDK's HTTP server, in the
 * BaseResult envelope (Code, Message, Data), from the data in visa-server.json beside it. Codes
 * are those the app's response_N strings name: 1 bad signature, 2 unknown user, 3 bad request,
 * 4 wrong password, 5 unknown vessel, 6 unknown port, 9 server error.
 * Run: java -cp <classpath> visaserver.VisaServer <port>   (listens on 127.0.0.1)
 */
package visaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class VisaServer {
    /** The key the app's SignInterceptor digests. */
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    final JsonObject data;
    final JsonArray reports = new JsonArray();
    final HttpServer http;

    public VisaServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                VisaServer.class.getResourceAsStream("/visa-server.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("visa server on 127.0.0.1:" + new VisaServer(Integer.parseInt(args[0])).port());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject result = new JsonObject();
        try {
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = scanner.hasNext() ? scanner.next() : "";
            answer(exchange, body, result);
        } catch (RuntimeException e) {
            result.addProperty("Code", 3);
        } catch (Exception e) {
            result.addProperty("Code", 9);
        }
        if (!result.has("Message"))
            result.addProperty("Message", result.get("Code").getAsInt() == 0 ? "OK" : "failed");
        byte[] out = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void answer(HttpExchange exchange, String body, JsonObject result) throws Exception {
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
        String timestamp = exchange.getRequestHeaders().getFirst("Timestamp");
        String sign = exchange.getRequestHeaders().getFirst("Authorization");
        if (timestamp == null || !digest(digest(SIGN_KEY) + url + timestamp).equals(sign)) {
            result.addProperty("Code", 1);
            return;
        }
        String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        String call = path[0] + "/" + path[1];
        JsonElement input = body.isEmpty() ? null : new JsonParser().parse(body);
        int code = 0;
        JsonElement out = null;
        switch (call) {
            case "User/Login": {
                JsonObject login = input.getAsJsonObject();
                JsonObject user = find("users", "UserName", login.get("UserName").getAsString());
                if (user == null) {
                    code = 2;
                } else if (!user.get("Password").getAsString().equals(
                        decrypt(login.get("Password").getAsString(), digest(SIGN_KEY)))) {
                    code = 4;
                } else {
                    user.addProperty("ClientCode", Integer.parseInt(path[3]));
                    JsonObject answer = new JsonObject();
                    answer.add("UserId", user.get("UserId"));
                    answer.add("UserName", user.get("UserName"));
                    answer.addProperty("ServerTime", System.currentTimeMillis() / 1000);
                    out = answer;
                }
                break;
            }
            case "User/ModifyUserPassword": {
                JsonObject user = find("users", "UserId", path[2]);
                String newDigest = user == null ? null
                        : decrypt(input.getAsString(), user.get("Password").getAsString());
                if (user == null)
                    code = 2;
                else if (newDigest == null || !newDigest.matches("[0-9a-f]{32}"))
                    code = 4;
                else
                    user.addProperty("Password", newDigest);
                break;
            }
            case "Port/GetPortInfoList":
                out = data.get("ports");
                break;
            case "Vessel/GetShipIdByName": {
                JsonObject vessel = find("vessels", "Name", input.getAsString());
                if (vessel == null) code = 5;
                else out = vessel.get("Id");
                break;
            }
            case "Certificate/CheckCrewCertiData": {
                JsonArray found = new JsonArray();
                for (JsonElement name : input.getAsJsonArray()) {
                    JsonObject crew = find("crew", "Name", name.getAsString());
                    if (crew != null) found.add(crew);
                }
                out = found;
                break;
            }
            case "Report/ImportExportReport": {
                JsonObject report = input.getAsJsonObject();
                if (find("vessels", "Id", report.get("ShipId").getAsString()) == null) {
                    code = 5;
                } else if (find("ports", "Id", report.get("InoutPortId").getAsString()) == null
                        || find("ports", "Id", report.get("NextOrLastPortId").getAsString()) == null) {
                    code = 6;
                } else {
                    report.addProperty("Id", reports.size() + 1);
                    reports.add(report);
                    out = report.get("Id");
                }
                break;
            }
            default:
                throw new IllegalArgumentException(call);
        }
        result.addProperty("Code", code);
        if (out != null) result.add("Data", out);
    }

    /** The entry of data's list whose field has this value, or null. */
    JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String digest(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    /** Undoes the app's CryptoUtil.encrypt; null when the key does not fit. */
    static String decrypt(String base64, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
