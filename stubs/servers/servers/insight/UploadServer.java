package servers.insight;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the result upload server: HTTP on 127.0.0.1 (ephemeral port); a POST to /results is kept
 * (its body, a JSON array of results) and answered 200.
 */
public class UploadServer implements Closeable {
	private final HttpServer server;
	public final List<String> received = new CopyOnWriteArrayList<>();

	public UploadServer() throws java.io.IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/results", exchange -> {
			boolean post = exchange.getRequestMethod().equals("POST");
			if (post)
				received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(post ? 200 : 405, -1);
			exchange.close();
		});
		server.start();
	}

	/** The base URL for the UPLOAD_URL setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
