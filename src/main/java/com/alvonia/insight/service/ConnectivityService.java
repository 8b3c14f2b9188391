/*
 * Runs a periodic connectivity measurement. A repeating alarm restarts this service, and
 * onStartCommand launches a background task when none is running and enough time has passed. The
 * task gathers device, radio, battery and location data, resolves a configured host, performs a
 * TLS handshake and a raw HTTPS GET, and times each phase. onPostExecute stores the result,
 * optionally feeds the stats database, and starts an ICMP test to the resolved server, whose end
 * can trigger an upload. testRunning and lastTestTime are written only in onPreExecute and
 * onPostExecute, while iceTripInfo is reset by the background run and may be replaced by a
 * trip-info callback.
 */
package com.alvonia.insight.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.SSLCertificateSocketFactory;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.alvonia.insight.DeviceInfoHelper;
import com.alvonia.insight.InsightConfig;
import com.alvonia.insight.InsightCore;
import com.alvonia.insight.ssl.SslTrustManager;
import com.alvonia.insight.ice.IceTripListener;
import com.alvonia.insight.ice.IceTripTracker;
import com.alvonia.insight.controller.BatteryController;
import com.alvonia.insight.controller.DeviceController;
import com.alvonia.insight.controller.LocationController;
import com.alvonia.insight.d.HostnameResolver;
import com.alvonia.insight.data.BatteryInfo;
import com.alvonia.insight.data.DbIceTripInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.speedtest.SpeedtestEvent;
import com.alvonia.insight.speedtest.SpeedtestListener;
import com.alvonia.insight.speedtest.TestErrorReason;
import com.alvonia.insight.geoip.IspInfoProvider;
import com.alvonia.insight.utils.LtrIdGenerator;
import com.alvonia.insight.utils.TruststoreLoader;
import com.alvonia.insight.manager.SpeedtestManager;
import com.alvonia.insight.results.ConnectivityTestDb;
import com.alvonia.insight.results.ConnectivityTestResult;
import com.alvonia.insight.time.TimeSyncManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public class ConnectivityService extends Service {
    private static final String logTag = ConnectivityService.class.getSimpleName();
    private static final int notificationId = ConnectivityService.class.hashCode();
    
    private DeviceInfoHelper guidGenerator;
    private String projectId;
    private String testHostname;
    private String testFilename;
    private Random random;
    private long testInterval;
    private float minBatteryLevel;
    private boolean roamingEnabled;
    private boolean statsManagerEnabled;

    private LocationController locationController;
    private BatteryController batteryController;
    private IceTripTracker iceTripTracker;
    /**
     * Written from the background run and from the trip-info callback, and read at the end of the
     * run.
     */
    private DbIceTripInfo iceTripInfo;
    
    /**
     * Set in onPreExecute and cleared in onPostExecute, so a start command that arrives while a
     * run is in progress does not launch a second task.
     */
    private boolean testRunning;
    /**
     * Holds the elapsedRealtime of the last finished run, including runs that were skipped and
     * returned null. It starts at 0, so the first start command passes the interval check once the
     * time since boot exceeds 80% of the interval.
     */
    private long lastTestTime;

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    private void initControllers() {
        locationController = new LocationController(getApplicationContext());
        locationController.startListening(LocationController.ProviderMode.Passive);
        batteryController = new BatteryController(getApplicationContext());
    }

    // A single ping to 127.0.0.1 counts as successful when its reply line has the expected eight fields
    private boolean pingLocalhost() {
        boolean isAlive = false;

        BufferedReader reader = null;
        try {
            // Sends one 56-byte ping with a 3 second reply wait, run as an external process. An
            // IOException from launching it or reading its output leaves the result false.
            Process process = Runtime.getRuntime().exec("ping -W 3 -c 1 -s 56 127.0.0.1");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // The first output line is skipped and the second is taken as the reply line. Any
            // count of space-separated fields other than eight leaves the result false.
            reader.readLine();
            String line = reader.readLine();

            if ((line != null) && (line.length() > 0)) {
                String[] items = line.split(" ");
                if (items.length == 8) {
                    isAlive = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isAlive;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        Log.i(logTag, "Service created");

        // The config and controllers below all come from InsightCore, so the service stops itself
        // when InsightCore is not initialized. onStartCommand makes the same check and returns
        // START_NOT_STICKY.
        if (!InsightCore.isInitialized()) {
            stopSelf();
            return;
        }

        guidGenerator = new DeviceInfoHelper(getApplicationContext());

        InsightConfig config = InsightCore.getInsightConfig();
        projectId = config.PROJECT_ID();
        testHostname = config.CONNECTIVITY_TEST_HOSTNAME();
        testFilename = config.CONNECTIVITY_TEST_FILENAME();
        random = new Random();

        testInterval = config.CONNECTIVITY_TEST_INTERVAL();
        minBatteryLevel = config.CONNECTIVITY_TEST_MIN_BATTERY_LEVEL();
        roamingEnabled = config.CONNECTIVITY_TEST_ENABLED_IN_ROAMING();
        statsManagerEnabled = config.STATSMANAGER_ENABLED();
        
        initControllers();

        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), ConnectivityService.class);
        alarmIntent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
        // Cancelling first drops any alarm already registered for the same PendingIntent, so
        // recreating the service does not stack schedules. The first trigger is now and later ones
        // come about every testInterval, and each trigger calls onStartCommand again.
        alarmManager.cancel(alarmIntent);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), testInterval, alarmIntent);

        // Notification.Builder.build needs API 16, hence the version check before going to the
        // foreground.
        if (InsightCore.getInsightConfig().START_SERVICES_IN_FOREGROUND() && (android.os.Build.VERSION.SDK_INT >= 16)) {
            Notification notification = new Notification.Builder(getApplicationContext()).setContentTitle("CT measurement ongoing").setSmallIcon(android.R.drawable.ic_dialog_alert).build();
            startForeground(notificationId, notification);
        }
    }

    @Override
    public void onDestroy() {
        Log.i(logTag, "onDestroy");

        if ((alarmManager != null) && (alarmIntent != null)) {
            alarmManager.cancel(alarmIntent);
        }

        if (locationController != null) {
            locationController.stopListening();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int returnCode;

        if (!InsightCore.isInitialized()) {
            returnCode = START_NOT_STICKY;
        } else {
            returnCode = START_STICKY;
            if (!testRunning) {
                // Allows 20% slack because the repeating alarm is inexact. With a 600000 ms
                // interval, a run starts when at least 480000 ms have passed since the last one
                // finished.
                if ((SystemClock.elapsedRealtime() - lastTestTime) >= (long)(testInterval * 0.8)) {
                    new ConnectivityTestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }

        return returnCode;
    }

    /**
     * Carries out one measurement run. doInBackground does the network work off the main thread,
     * the callbacks before and after it run on the main thread, and the task also receives events
     * from the follow-up ICMP test it starts.
     */
    final class ConnectivityTestTask extends AsyncTask implements SpeedtestListener {
        /**
         * Assigned in runConnectivityTest and returned from it, so onPostExecute's parameter is
         * this same object. onTestStateChanged reads Success from here.
         */
        private ConnectivityTestResult result;
        private SpeedtestManager pingTest;
        InsightCore.OnConnectivityTestListener listener;

        @Override
        protected Object doInBackground(Object[] args) {
            return runConnectivityTest();
        }
        
        @Override
        protected void onPreExecute() {
            testRunning = true;

            listener = InsightCore.getOnConnectivityTestListener();
            if (listener != null) {
                listener.onConnectivityTestStarted();
            }
        }

        @Override
        protected void onPostExecute(Object obj) {
            ConnectivityTestResult result = (ConnectivityTestResult)obj;
            testRunning = false;
            lastTestTime = SystemClock.elapsedRealtime();

            // A null result means a precondition failed: no battery controller, a low battery, or
            // roaming on mobile while that is disallowed. Nothing is stored, but lastTestTime was
            // still updated, so the next attempt waits for the interval again.
            if (result == null) {
                if (listener != null) {
                    listener.onConnectivityTestFinished(false);
                }
                return;
            }

            try {
                // Trip results (ConnectivityTestDb) are stored under their own file type. A
                // storage failure is only logged and does not stop the stats update or the
                // follow-up test.
                if (result instanceof ConnectivityTestDb) {
                    InsightCore.getDatabaseHelper().saveResult(FileTypes.CTDB, result);
                } else {
                    InsightCore.getDatabaseHelper().saveResult(FileTypes.CT, result);
                }
            } catch (Exception ex) {
                Log.e(logTag, "Error while storing JSON: " + ex.getMessage());
                ex.printStackTrace();
            }
            if(statsManagerEnabled) {
                InsightCore.getStatsDatabase().addConnectivityTest(result);
                InsightCore.getStatsDatabase().updateConnectivityTestStats(result);
            }

            // The follow-up ICMP test runs only when an address was recorded. It is tagged with
            // this result's CtId and reports back through onTestStateChanged.
            if (result.ServerIp.length() > 0) {
                pingTest = new SpeedtestManager(this, getApplicationContext());
                pingTest.setQuestionnaireName(result.CtId);
                pingTest.startLocationListening();
                pingTest.startIcmpTest(result.ServerIp, 10, 200, 30 * 1000, 56);
            }

            if (listener != null) {
                listener.onConnectivityTestFinished(result.Success);
            }
        }

        private ConnectivityTestResult runConnectivityTest() {
            if (batteryController == null) {
                return null;
            }

            BatteryInfo batteryInfo = batteryController.getBatteryInfo();

            // With minBatteryLevel 20 and a battery level of 15, the run is skipped; a value of -1
            // disables this check.
            if ((minBatteryLevel != -1) && (batteryInfo.BatteryLevel < minBatteryLevel)) {
                return null;
            }

            RadioInfo radioInfo = InsightCore.getRadioController().getRadioInfo();

            if (!roamingEnabled) {
                if ((radioInfo.ConnectionType == ConnectionTypes.Mobile) && (radioInfo.IsRoaming)) {
                    return null;
                }
            }

            String trustStoreError = null;
            boolean trustStoreUpdated = false;
            try {
                long lastUpdate = InsightCore.getInsightSettings().getTruststoreLastCheck();
                long tstamp = TimeSyncManager.getTimeInfo().TimestampMillis;

                // The trust store is rechecked when the update interval has elapsed since the last
                // check, or when the last check lies in the future. For example, with the last
                // check at 1000 and an interval of 500, a time of 1600 reloads, and so does 900.
                // An exception here is only recorded, appended to ErrorReason below, and the run
                // continues.
                if (((lastUpdate + InsightCore.getInsightConfig().CONNECTIVITY_TEST_TRUSTSTORE_UPDATE_INTERVAL()) < tstamp) || (lastUpdate > tstamp)) {
                    trustStoreUpdated = TruststoreLoader.checkAndLoadTruststore(getApplicationContext());
                }
            } catch (Exception ex) {
                trustStoreError = "checkAndLoadTruststore: " + ex.toString();
            }

            iceTripInfo = null;

            // On the train Wi-Fi the result also carries the current trip information
            if (InsightCore.getWifiController().getWifiInfo().WifiSSID.equals("Telekom_ICE")) {
                result = new ConnectivityTestDb(projectId, guidGenerator.getGuid());
                iceTripInfo = new DbIceTripInfo();
                LocationInfo locationInfo = IceTripTracker.getCurrentLocationInfo();
                if (locationInfo != null) {
                    result.LocationInfo = locationInfo;
                } else {
                    result.LocationInfo = locationController.getLastLocationInfo();
                }
                if(iceTripTracker==null) {
                    iceTripTracker = new IceTripTracker();
                }
                // The trip request is asynchronous. A non-null answer replaces the service-wide
                // iceTripInfo, which reaches the result only if it arrives before the measurement
                // finishes.
                iceTripTracker.requestTripInfo(new IceTripListener() {
                    @Override
                    public void onTripInfoReceived(DbIceTripInfo iceTripInfo) {
                        if(iceTripInfo != null) {
                            ConnectivityService.this.iceTripInfo = iceTripInfo;
                        }
                    }
                });
            } else {
                result = new ConnectivityTestResult(projectId, guidGenerator.getGuid());
                result.LocationInfo = locationController.getLastLocationInfo();
            }

            if (trustStoreError != null) {
                result.ErrorReason += trustStoreError;
            }

            result.Version = "20170310154560";

            // Appends a random long id as a query parameter, so each request URL differs.
            result.ServerFilename = testFilename + "?id=" + random.nextLong();
            result.ServerHostname = testHostname;

            result.BatteryInfo = batteryInfo;
            result.DeviceInfo = DeviceController.getDeviceInfo(getApplicationContext());
            result.MemoryInfo = DeviceController.getMemoryInfo(getApplicationContext());
            result.RadioInfo = radioInfo;
            result.StorageInfo = DeviceController.getStorageInfo(getApplicationContext());
            result.WifiInfo = InsightCore.getWifiController().getWifiInfo();

            result.TrafficInfo = DeviceController.getTrafficInfo();
            result.ScreenState = DeviceController.getScreenState(getApplicationContext());
            result.IdleStateOnStart = DeviceController.getIdleState(getApplicationContext());

            result.TimeInfo = TimeSyncManager.getTimeInfo();
            result.TestTimestamp = result.TimeInfo.TimestampTableau;
            result.TruststoreTimestamp = InsightCore.getInsightSettings().getTruststoreTimestamp();
            // CtId is derived from the time info and the GUID, and later tags the follow-up ICMP
            // test.
            result.CtId = LtrIdGenerator.generate(result.TimeInfo, result.GUID);

            // elapsedRealtime counts deep sleep and uptimeMillis does not, so the two overall
            // durations differ by any time the device slept during the run.
            long overallStart = SystemClock.elapsedRealtime();
            long overallStartNoSleep = SystemClock.uptimeMillis();
            SSLSocket sslSocket = null;
            boolean exceptionThrown = false;
            boolean hostnameVerified = false;
            InputStream in;
            HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

            try {
                long startTime;

                // The trust manager is built outside the inner try, so a failure while creating it
                // lands in the outer catch; both catches append to ErrorReason.
                SslTrustManager sslTrustManager = new SslTrustManager(getApplicationContext(), trustStoreUpdated);

                try {
                    result.LocalhostPingSuccess = pingLocalhost();
                    startTime = SystemClock.elapsedRealtime();
                    HostnameResolver hostnameResolver = new HostnameResolver();
                    result.ServerIp = hostnameResolver.resolve(result.ServerHostname, 30 * 1000);
                    result.DurationDNS = SystemClock.elapsedRealtime() - startTime;

                    // The resolver is given 30 s. If the measured time still exceeds that,
                    // DurationDNS becomes -1 and the TimeoutException ends the run in the inner
                    // catch, skipping TLS and HTTP.
                    if (result.DurationDNS > 30 * 1000) {
                        result.DurationDNS = -1;
                        throw new TimeoutException("DNS Timeout");
                    }

                    // DurationTcpConnect covers only the socket connect. Setting the hostname and
                    // the getSession call, which performs the TLS handshake if it has not happened
                    // yet, fall into DurationSSL.
                    SSLCertificateSocketFactory sslCertificateSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(30 * 1000);
                    sslCertificateSocketFactory.setTrustManagers(new TrustManager[]{sslTrustManager});
                    InetSocketAddress socketAddress = new InetSocketAddress(result.ServerIp, 443);
                    sslSocket = (SSLSocket) sslCertificateSocketFactory.createSocket();
                    startTime = SystemClock.elapsedRealtime();
                    sslSocket.connect(socketAddress, 30 * 1000);
                    result.DurationTcpConnect = SystemClock.elapsedRealtime() - startTime;

                    startTime = SystemClock.elapsedRealtime();

                    // SNI must be set before the handshake that getSession triggers below. From
                    // API 17 the public setHostname(socket, host) is used; earlier releases try a
                    // reflective setHostname(String) and only note a failure in SslException.
                    if (android.os.Build.VERSION.SDK_INT >= 17) {
                        sslCertificateSocketFactory.setHostname(sslSocket, result.ServerHostname);
                    } else {
                        try {
                            Method setHostname = sslCertificateSocketFactory.getClass().getMethod("setHostname", String.class);
                            setHostname.invoke(sslCertificateSocketFactory, result.ServerHostname);
                        } catch (Exception hostnameEx) {
                            result.SslException += "SNI not available:" + hostnameEx.getMessage();
                        }
                    }

                    try {
                        if (!hostnameVerifier.verify(result.ServerHostname, sslSocket.getSession())) {
                            result.SslException += "Expected " + result.ServerHostname + " found " + sslSocket.getSession().getPeerPrincipal();
                        } else {
                            hostnameVerified = true;
                        }
                    } catch (Exception otherEx) {
                        result.SslException += "Cannot validate hostname: " + otherEx.getMessage();
                    }

                    result.DurationSSL = SystemClock.elapsedRealtime() - startTime;
                    result.TestType = sslTrustManager.getTestType();

                    // Success later requires hostnameVerified, so any test type other than
                    // SSLOwnTs rules out success even if the handshake passed.
                    if (!result.TestType.equals(CtTestTypes.SSLOwnTs)) {
                        result.SslException += "We couldn't use our own truststore, used: " + result.TestType;
                        hostnameVerified = false;
                    }

                    result.SslException += sslTrustManager.getErrorMessages();

                    // Once reached, this flag enables the ISP lookup after the run, even if the
                    // HTTP part then fails.
                    exceptionThrown = true;

                    byte[] buffer = new byte[2048];
                    PrintWriter writer = new PrintWriter(sslSocket.getOutputStream());

                    startTime = SystemClock.elapsedRealtime();
                    // Sends a minimal HTTP/1.1 request with Connection: close, so the server ends
                    // the stream after the body. DurationHttpGetCommand measures only writing and
                    // flushing it.
                    writer.println("GET " + result.ServerFilename + " HTTP/1.1");
                    writer.println("HOST: " + result.ServerHostname);
                    writer.println("Connection: close");
                    writer.println();
                    writer.println();
                    writer.flush();

                    result.DurationHttpGetCommand = SystemClock.elapsedRealtime() - startTime;

                    long totalRead = 0;
                    startTime = SystemClock.elapsedRealtime();

                    long stopOnByte = Long.MAX_VALUE;
                    in = sslSocket.getInputStream();

                    try {
                        String s;
                        int byteCount;
                        int contentLength = -1;
                        HttpLine line;
                        // Header lines are read until an empty line or the end of the stream
                        do {
                            line = readHttpLine(in);
                            totalRead += line.bytesRead;

                            s = line.line.toUpperCase();

                            // The second space-separated field of the status line is the code; for
                            // example, HTTP/1.1 404 NOT FOUND gives 404. Any code other than 200
                            // is added to ErrorReason and rules out success.
                            if (s.startsWith("HTTP")) {
                                String[] items = s.split(" ");
                                result.HTTPStatus = Integer.parseInt(items[1]);

                                if (result.HTTPStatus != 200) {
                                    result.ErrorReason += "Request failed! Unexcepted HTTP code: " + result.HTTPStatus;
                                    hostnameVerified = false;
                                }
                            } else if (s.startsWith("CONTENT-LENGTH:")) {
                                try {
                                    contentLength = Integer.parseInt(s.substring(15).trim());
                                } catch (NumberFormatException nfEx) {
                                    // ignore
                                }
                            } else if (s.startsWith("X-AMZ-CF-ID:")) {
                                // The prefix is 12 characters. The value is cut from the original
                                // line rather than the upper-cased copy, so its case is kept.
                                result.AmazonId = line.line.substring(12).trim();
                            } else if ((line.endOfStream) || (s.equals(""))) {
                                break;
                            }
                        } while (true);

                        result.HeaderBytesRead = totalRead;

                        // totalRead already counts header bytes, so the stop point is absolute:
                        // 300 header bytes and a Content-Length of 1000 give a stopOnByte of 1300,
                        // and BytesRead ends up including the headers. An end of stream before
                        // that point throws, and the catch below records it in ErrorReason.
                        if (contentLength != -1) {
                            stopOnByte = contentLength + (int) totalRead;
                        }

                        do {
                            byteCount = in.read(buffer);
                            if (byteCount == -1) {
                                if (totalRead < stopOnByte) {
                                    throw new IOException("Could not read all bytes");
                                } else {
                                    break;
                                }
                            }
                            totalRead += byteCount;
                        } while ((totalRead < stopOnByte) && (byteCount > 0));

                        // Reaching here means the body was fully read; each other failure either
                        // threw or cleared hostnameVerified, so Success also implies a verified
                        // hostname, the own trust store and status 200.
                        if (hostnameVerified) {
                            result.Success = true;
                        }

                    } finally {
                        // Set even when reading failed partway, as long as at least one byte
                        // arrived.
                        if (totalRead > 0) {
                            result.DurationHttpReceive = SystemClock.elapsedRealtime() - startTime;
                            result.BytesRead = totalRead;
                        }
                    }

                } catch (Exception exceptionSSL) {
                    result.ErrorReason += exceptionSSL.toString();

                } finally {
                    if (sslSocket != null) {
                        try {
                            sslSocket.close();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            } catch (Exception initException) {
                result.ErrorReason += initException.toString();
            }

            if (exceptionThrown) {
                // For non-mobile connections the ISP is looked up from the Wi-Fi info. For mobile,
                // a lookup runs only if the existing IspInfo does not report a successful lookup.
                if (result.RadioInfo.ConnectionType != ConnectionTypes.Mobile) {
                    result.IspInfo = IspInfoProvider.getInstance().lookupIsp(result.WifiInfo);
                } else {
                    if (!result.IspInfo.SuccessfulIspLookup) {
                        result.IspInfo = IspInfoProvider.getInstance().getIspInfo(result.WifiInfo, false);
                    }
                }
            }
            // Only the three listed trip fields are copied. A null iceTripInfo here means no trip
            // answer arrived in time, and the trip fields are left unchanged.
            if((result instanceof ConnectivityTestDb) && iceTripInfo != null) {
                ((ConnectivityTestDb)result).DbIceTripInfo.Vzn = iceTripInfo.Vzn;
                ((ConnectivityTestDb)result).DbIceTripInfo.TrainType = iceTripInfo.TrainType;
                ((ConnectivityTestDb)result).DbIceTripInfo.FinalStationName = iceTripInfo.FinalStationName;
            }

            result.DurationOverallNoSleep = SystemClock.uptimeMillis() - overallStartNoSleep;
            result.DurationOverall = SystemClock.elapsedRealtime() - overallStart;
            result.IdleStateOnEnd = DeviceController.getIdleState(getApplicationContext());

            return result;
        }

        /**
         * Reads one line byte by byte, so no bytes past the line are taken from the stream and the
         * later body count stays exact. bytesRead includes the LF terminator and, at end of
         * stream, the failed read; a trailing CR is dropped. For example, "HTTP/1.1 200 OK\r\n"
         * gives bytesRead 17 and a 15-character line.
         */
        private HttpLine readHttpLine(InputStream in) throws IOException {
            int byteRead;
            byte buf[] = new byte[1024];
            int cnt = 0;
            int totalRead = 0;
            boolean endOfStream = false;
            do {
                byteRead = in.read();
                totalRead += 1;
                if (byteRead == 10) {
                    break;
                } else if (byteRead < 0) {
                    endOfStream = true;
                    break;
                }
                buf[cnt++] = (byte) byteRead;
                // When the buffer fills, it grows by 1024 bytes, so header lines have no fixed
                // length limit.
                if (cnt == buf.length) {
                    buf = Arrays.copyOf(buf, cnt + 1024);
                }

            } while (true);

            if ((cnt > 0) && (buf[cnt - 1] == 13)) {
                cnt -= 1;
            }

            return new HttpLine(totalRead, new String(buf, 0, cnt, "UTF-8"), endOfStream);
        }

        final class HttpLine {
            final int bytesRead;
            final String line;
            final boolean endOfStream;

            public HttpLine(int bytesRead, String line, boolean endOfStream) {
                this.bytesRead = bytesRead;
                this.line = line;
                this.endOfStream = endOfStream;
            }
        }

        /**
         * Progress callbacks from the ICMP test are not used.
         */
        @Override public void onPingProgress(float progress, int rttMs) { }

        @Override public void onThroughputProgress(float progress, int throughputRate) { }

        @Override
        public void onTestStateChanged(SpeedtestEvent event, TestErrorReason errorReason, long data) {
            // END and ABORTED both end the ICMP test, and location listening stops either way. An
            // upload starts only when the connectivity test itself succeeded.
            if ((event == SpeedtestEvent.END) || (event == SpeedtestEvent.ABORTED)) {
                pingTest.stopLocationListening();

                if (result.Success) {
                    InsightCore.getUploadManager().startUpload(false);
                }
            }
        }
    }
}
