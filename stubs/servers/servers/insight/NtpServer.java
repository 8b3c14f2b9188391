package servers.insight;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * Stands in for the NTP pool server: SNTP (RFC 4330) over UDP on 127.0.0.1 (port 0 = ephemeral). A client
 * request (mode 3) gets a stratum-2 server reply (mode 4) with this machine's clock as receive and transmit
 * time and the request's transmit time as originate time.
 */
public class NtpServer implements Closeable {
	private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L; // 1900-01-01 to 1970-01-01
	private final DatagramSocket socket;

	public NtpServer(int port) throws java.io.IOException {
		socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this::serve, "NtpServer");
		thread.setDaemon(true);
		thread.start();
	}

	public int port() {
		return socket.getLocalPort();
	}

	private void serve() {
		byte[] buffer = new byte[48];
		while (!socket.isClosed()) {
			try {
				DatagramPacket request = new DatagramPacket(buffer, buffer.length);
				socket.receive(request);
				if (request.getLength() < 48 || (buffer[0] & 7) != 3)
					continue;
				long now = ntpTime(System.currentTimeMillis());
				ByteBuffer reply = ByteBuffer.allocate(48);
				reply.put((byte) ((buffer[0] & 0x38) | 4)).put((byte) 2).put(buffer[2]).put((byte) -20);
				reply.position(24);
				reply.put(buffer, 40, 8).putLong(now).putLong(now);
				reply.putLong(16, now);
				socket.send(new DatagramPacket(reply.array(), 48, request.getSocketAddress()));
			} catch (java.io.IOException ex) {
				// closed
			}
		}
	}

	/** 64-bit NTP timestamp: seconds since 1900 and a binary fraction. */
	private static long ntpTime(long millis) {
		long seconds = millis / 1000 + NTP_EPOCH_OFFSET_SECONDS;
		return (seconds << 32) | ((millis % 1000) * 0x100000000L / 1000);
	}

	@Override
	public void close() {
		socket.close();
	}
}
