// Starts, for ./run, the stand-in servers that are not Runnables themselves (each stands in for an outside end, see
// its own file), on 127.0.0.1, and sets the settings that lead the app to them, as the tests that start them do.
package device;

import java.nio.file.Paths;
import java.util.Collections;
import sdkserver.SdkServer;
import servers.insight.GeoIpServer;
import servers.insight.NtpServer;
import servers.insight.TlsTestHost;
import servers.insight.UploadServer;

final class Servers {

    /**
     * The caller-ID SDK's server: the client's hosts and the page that number scraping reads. Its config turns the
     * SDK on at once ("delay" 0 days, where config.json waits a day).
     */
    static class Sdk implements Runnable {
        @Override
        public void run() {
            try {
                SdkServer server = new SdkServer();
                server.settings.getJSONObject("config").put("delay", 0);
                String host = server.host();
                System.setProperty("calldorado.hosts", host);
                System.setProperty("calldorado.scrape.url", "http://" + host + "/page?country=%s&prefix=%s&number=%s");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The insight SDK's outside ends: the connectivity test's host (port 443), GeoIP, NTP and the upload. */
    static class Insight implements Runnable {
        @Override
        public void run() {
            try {
                new TlsTestHost(443, Paths.get("stubs/servers/insight-test-host.pem"),
                        Collections.singletonMap("/favicon.ico", new byte[5000]));
                System.setProperty("insight.GEOIP_URL", new GeoIpServer(Collections.singletonMap("127.",
                        new String[]{"AS64500", "Loopback Net", "Loopback ISP", "Loopback ISP Ltd"})).url());
                System.setProperty("insight.UPLOAD_URL", new UploadServer().url());
                System.setProperty("insight.ntp.port", String.valueOf(new NtpServer(0).port()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
