package servers.insight;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the connectivity-test host (the CDN that serves the test file): HTTPS on 127.0.0.1 and the
 * given port, with the key and certificate of a PEM file (stubs/servers/insight-test-host.pem). A GET of a
 * path in the file table (the query is ignored) gets 200 and the file, any other path 404. One request per
 * connection, then the connection is closed.
 */
public class TlsTestHost implements Closeable {
	private final ServerSocket serverSocket;
	private final Map<String, byte[]> files;

	public TlsTestHost(int port, Path pem, Map<String, byte[]> files) throws Exception {
		this.files = files;
		String text = new String(Files.readAllBytes(pem), StandardCharsets.US_ASCII);
		Matcher key = Pattern.compile("-----BEGIN PRIVATE KEY-----([^-]+)-----").matcher(text);
		key.find();
		Certificate cert = CertificateFactory.getInstance("X.509")
				.generateCertificate(new java.io.ByteArrayInputStream(text.substring(text.indexOf("-----BEGIN CERTIFICATE-----")).getBytes(StandardCharsets.US_ASCII)));
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(null, null);
		keyStore.setKeyEntry("host", KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key.group(1)))), new char[0], new Certificate[]{cert});
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, new char[0]);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		serverSocket = tls.getServerSocketFactory().createServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this::serve, "TlsTestHost");
		thread.setDaemon(true);
		thread.start();
	}

	private void serve() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept()) {
				String[] request = readLine(socket.getInputStream()).split(" ");
				while (!readLine(socket.getInputStream()).isEmpty()) {
					// headers are not needed
				}
				byte[] body = request.length > 1 && request[0].equals("GET") ? files.get(request[1].split("\\?")[0]) : null;
				String status = body != null ? "200 OK" : "404 Not Found";
				if (body == null)
					body = status.getBytes(StandardCharsets.US_ASCII);
				OutputStream out = socket.getOutputStream();
				out.write(header(status, body.length).getBytes(StandardCharsets.US_ASCII));
				out.write(body);
				out.flush();
			} catch (Exception ex) {
				// a client that gave up; wait for the next one
			}
		}
	}

	/** A request line without its CR LF or LF. */
	private static String readLine(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != '\n'; b = in.read()) {
			if (b < 0)
				throw new java.io.EOFException();
			if (b != '\r')
				line.write(b);
		}
		return line.toString(StandardCharsets.US_ASCII);
	}

	/** The header block this host sends before a body of the given length. */
	public static String header(String status, int bodyLength) {
		return "HTTP/1.1 " + status + "\r\nContent-Length: " + bodyLength + "\r\nConnection: close\r\n\r\n";
	}

	@Override
	public void close() throws java.io.IOException {
		serverSocket.close();
	}
}
