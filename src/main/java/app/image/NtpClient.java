package app.image;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * SNTP client (RFC 4330) over UDP. The server port is the system property "insight.ntp.port" (default 123),
 * the reply timeout in ms "insight.ntp.timeout" (default 5000).
 */
public class NtpClient {
   private static final long SECONDS_1900_TO_1970 = 2208988800L;
   private long time;

   /**
    * Asks the host for the time. On success getTime() holds the server's time at the moment the reply came in.
    */
   public boolean requestTime(String host) {
      DatagramSocket socket = null;
      try {
         socket = new DatagramSocket();
         // Integer.getInteger uses the default when the property is missing or not a number.
         socket.setSoTimeout(Integer.getInteger("insight.ntp.timeout", 5000));
         byte[] buffer = new byte[48];
         buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
         long requestTime = System.currentTimeMillis();
         // Our send time goes into the transmit field at byte 40. The server echoes it back as the
         // originate time at byte 24.
         writeTimestamp(buffer, 40, requestTime);
         socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host),
               Integer.getInteger("insight.ntp.port", 123)));

         DatagramPacket reply = new DatagramPacket(new byte[48], 48);
         socket.receive(reply);
         long responseTime = System.currentTimeMillis();
         byte[] r = reply.getData();
         int mode = r[0] & 7;
         long transmitTime = readTimestamp(r, 40);
         // Accepts only mode 4 (server) or 5 (broadcast). Stratum 0 in byte 1 and a zero transmit
         // time are both rejected.
         if (reply.getLength() < 48 || (mode != 4 && mode != 5) || (r[1] & 0xff) == 0 || transmitTime == 0) {
            return false;
         }
         // Offset of the server clock: ((T2 - T1) + (T3 - T4)) / 2, with T1 the originate time it echoes.
         long offset = ((readTimestamp(r, 32) - readTimestamp(r, 24)) + (transmitTime - responseTime)) / 2;
         // Example: T1 1000, T2 1600, T3 1610, T4 1020 give an offset of (600 + 590) / 2 = 595, so
         // the time is 1615.
         time = responseTime + offset;
         return true;
      } catch (Exception ex) {
         return false;
      } finally {
         if (socket != null) {
            socket.close();
         }
      }
   }

   /** Milliseconds since 1970. */
   public long getTime() {
      // 0 until the first successful request.
      return time;
   }

   private static long readTimestamp(byte[] b, int off) {
      long seconds = 0, fraction = 0;
      for (int i = 0; i < 4; i++) {
         seconds = (seconds << 8) | (b[off + i] & 0xff);
         fraction = (fraction << 8) | (b[off + 4 + i] & 0xff);
      }
      if (seconds == 0 && fraction == 0) {
         return 0;
      }
      // The fraction counts units of 2^-32 s; e.g. 0x80000000 gives 500 ms.
      return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
   }

   private static void writeTimestamp(byte[] b, int off, long millis) {
      long seconds = millis / 1000 + SECONDS_1900_TO_1970;
      // e.g. 250 ms gives a fraction of 0x40000000.
      long fraction = (millis % 1000) * 0x100000000L / 1000;
      for (int i = 3; i >= 0; i--) {
         // Big-endian: the lowest byte lands last, at off+3 and off+7.
         b[off + i] = (byte) seconds;
         b[off + 4 + i] = (byte) fraction;
         seconds >>= 8;
         fraction >>= 8;
      }
   }
}
