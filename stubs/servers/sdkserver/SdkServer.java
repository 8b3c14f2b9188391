/*
 * Stand-in for the caller-ID SDK's server, on 127.0.0.1 (ephemeral port): answers the commands
 * CalldoradoCommunicationService POSTs to http://host/<command> with what CommReplyReceiver
 * decodes: Base64 of iv + CipherUtil.encrypt(reply JSON, iv), the JSON being {"command": {...}}
 * as RequestBuilder.parseCommands reads it. The "command" object comes from its own settings
 * (config.json: "config" and any other reply parts; the client's settings state and changelist,
 * once sent, are acknowledged as "cstid" and "sclid"); a "search" adds the number's entry from the
 * directory file (directory.txt: number;name;business[;web]); a number it can't name is answered with
 * "scrape": true. "stats" uploads are kept and answered "ok". A GET of /page?number=... is the
 * directory's web page of that number, the page DataUtilityService scrapes (as ContactScraping
 * JSON); entries marked "web" are on that page only, not known to the search.
 */
package sdkserver;

import app.image.CipherUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServer implements Closeable {
    private static final String DIR = "stubs/servers/sdkserver/";
    /** The reply's "command" object; a test may change it. */
    public final JSONObject settings;
    /** Every request body received, with its command under "path". */
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    /** Every stats event line received. */
    public final List<String> stats = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> directory = new HashMap<>();
    private final HttpServer server;

    public SdkServer() throws IOException, JSONException {
        settings = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "config.json")), StandardCharsets.UTF_8));
        for (String line : Files.readAllLines(Paths.get(DIR + "directory.txt"), StandardCharsets.UTF_8)) {
            String[] entry = line.split(";");
            if (!line.startsWith("#") && entry.length >= 3) {
                directory.put(digits(entry[0]), entry);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The host entry the client is pointed at ("calldorado.hosts"). */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] reply;
        int code = 200;
        try {
            String command = exchange.getRequestURI().getPath().substring(1);
            if (exchange.getRequestMethod().equals("GET")) {
                String number = exchange.getRequestURI().getQuery().replaceAll(".*number=([^&]*).*", "$1");
                String[] entry = directory.get(digits(number));
                JSONObject page = new JSONObject().put("source_names", "directory").put("phone_numbers", new JSONArray().put(number));
                if (entry != null) {
                    page.put("name", new JSONObject().put("firstname", new JSONArray()).put("lastname", new JSONArray())
                            .put("fullname", new JSONArray().put(entry[1])));
                }
                reply = page.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(entry != null ? 200 : 404, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
                return;
            }
            JSONObject request = new JSONObject(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
            requests.add(request.put("path", command));
            if (command.equals("stats")) {
                JSONArray events = request.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    stats.add(events.getString(i));
                }
                reply = "ok".getBytes(StandardCharsets.UTF_8);
            } else {
                // the client's settings state and changelist, once received, are what the server holds
                JSONObject config = settings.optJSONObject("config");
                if (config != null && request.has("setting")) {
                    config.put("cstid", new JSONObject(request.getString("setting")).getInt("cstid"));
                }
                if (config != null && request.has("changelist")) {
                    config.put("sclid", new JSONObject(request.getString("changelist")).getInt("cclid"));
                }
                JSONObject reply_command = new JSONObject(settings.toString());
                if (command.equals("search")) {
                    reply_command.put("search", search(request));
                }
                reply = encode(new JSONObject().put("command", reply_command).toString());
            }
        } catch (JSONException e) {
            code = 400;
            reply = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    /** The directory entry of the encrypted number in the request ("phone" with its "iv"). */
    private JSONObject search(JSONObject request) throws JSONException, IOException {
        Base64.Decoder base64 = Base64.getMimeDecoder();
        String number = CipherUtil.decryptToString(base64.decode(request.getString("phone")), base64.decode(request.getString("iv")));
        String[] entry = directory.get(digits(number));
        JSONObject search = new JSONObject().put("scrape", entry == null || entry.length > 3);
        if (entry == null || entry.length > 3) {
            return search.put("ret", 100).put("items", new JSONArray());
        }
        JSONObject item = new JSONObject().put("name", entry[1]).put("business", "1".equals(entry[2])).put("source", "directory")
                .put("phones", new JSONArray().put(new JSONObject().put("number", entry[0])));
        return search.put("ret", 0).put("items", new JSONArray().put(item));
    }

    private static byte[] encode(String json) {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] data = CipherUtil.encrypt(json.getBytes(StandardCharsets.UTF_8), iv);
        byte[] message = new byte[16 + data.length];
        System.arraycopy(iv, 0, message, 0, 16);
        System.arraycopy(data, 0, message, 16, data.length);
        return Base64.getEncoder().encode(message);
    }

    private static String digits(String number) {
        return number.replaceAll("[^0-9]", "");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
