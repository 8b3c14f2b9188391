package servers.browser;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Stands in for the web the browser screen reaches, HTTP on 127.0.0.1 port 80 (the port its URLs name; run as
 * root), by the Host header. Host convertmyurl.net is the HTML-to-PDF service: GET /?url=<page> fetches the page
 * and answers a PDF (iText) of its text, one paragraph a line; 405 for any other method, 502 when the page can't be
 * had. Any other host (stubs/device/hosts: www.example-pages.test) is a small site: / links to /about.html and to
 * /files/guide-2.0.pdf, a PDF of the line "Example pages guide"; 404 elsewhere.
 */
public class WebServer implements Runnable, Closeable {
	private static final String INDEX = "<html><head><title>Example pages</title><style>p{color:#333}</style></head>"
			+ "<body><h1>Example pages</h1><p>Welcome to the example pages.</p>"
			+ "<a href=\"/about.html\">About us</a> <a href=\"/files/guide-2.0.pdf\">Guide (PDF)</a></body></html>";
	private static final String ABOUT = "<html><body><h1>About us</h1><p>Pages made for trying the browser &amp; its PDFs.</p>"
			+ "<a href=\"/\">Home</a></body></html>";
	private HttpServer server;

	@Override
	public void run() {
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// the service fetches pages from this same server, so requests must not wait for each other
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", exchange -> {
			try {
				String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
				if (host.equals("convertmyurl.net"))
					convert(exchange);
				else if (exchange.getRequestURI().getPath().equals("/"))
					send(exchange, 200, "text/html", INDEX.getBytes(StandardCharsets.UTF_8));
				else if (exchange.getRequestURI().getPath().equals("/about.html"))
					send(exchange, 200, "text/html", ABOUT.getBytes(StandardCharsets.UTF_8));
				else if (exchange.getRequestURI().getPath().equals("/files/guide-2.0.pdf"))
					send(exchange, 200, "application/pdf", pdf("Example pages guide"));
				else
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	private static void convert(HttpExchange exchange) throws IOException {
		if (!exchange.getRequestMethod().equals("GET")) {
			send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String query = exchange.getRequestURI().getRawQuery();
		String html;
		try (InputStream in = new URL(query.substring(query.indexOf("url=") + 4)).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			send(exchange, 502, "text/plain", ("can't fetch the page: " + e).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String text = html.replaceAll("(?is)<(script|style|head)\\b.*?</\\1>", "").replaceAll("<[^>]*>", "\n")
				.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&");
		send(exchange, 200, "application/pdf", pdf(text));
	}

	/** A PDF of the text, a paragraph for each line that is not blank. */
	static byte[] pdf(String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document();
		try {
			PdfWriter.getInstance(document, out);
			document.open();
			for (String line : text.split("\n"))
				if (!line.trim().isEmpty())
					document.add(new Paragraph(line.trim()));
			document.close();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
