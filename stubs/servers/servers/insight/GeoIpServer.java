package servers.insight;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stands in for the GeoIP server's ISP lookup: HTTP on 127.0.0.1 (ephemeral port), GET /ispinfo answers the
 * JSON record of the asking address, found by address prefix in the given table (prefix -> autonomous system
 * number, its organization, ISP name, ISP organizational name); 404 for an address the table lacks.
 */
public class GeoIpServer implements Closeable {
	private final HttpServer server;

	public GeoIpServer(Map<String, String[]> table) throws java.io.IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ispinfo", exchange -> {
			String address = exchange.getRemoteAddress().getAddress().getHostAddress();
			String[] record = null;
			for (Map.Entry<String, String[]> entry : table.entrySet()) {
				if (address.startsWith(entry.getKey()))
					record = entry.getValue();
			}
			byte[] body = new byte[0];
			if (record != null) {
				JsonObject json = new JsonObject();
				json.addProperty("AutonomousSystemNumber", record[0]);
				json.addProperty("AutonomousSystemOrganization", record[1]);
				json.addProperty("IspName", record[2]);
				json.addProperty("IspOrganizationalName", record[3]);
				json.addProperty("IpAddress", address);
				body = json.toString().getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(record != null ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The base URL for the GEOIP_URL setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
