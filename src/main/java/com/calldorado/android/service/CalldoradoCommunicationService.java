package com.calldorado.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.image.AppLog;
import app.image.Base64Encoder;
import app.image.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one server command per start: the extras built by BaseIntentHandler (host, command and
 * the client's ids) go as JSON to the host, and the reply comes back to the handler chain as
 * COMM_END, holding the reply text in "replyList" or the failure in "errorString".
 */
public class CalldoradoCommunicationService extends Service {
    private static final String TAG = CalldoradoCommunicationService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Bundle request = intent.getExtras();
        // CommReplyReceiver only takes replies sent for this client's own clid.
        final String clid = ConfigManager.getInstance(getApplicationContext()).getClientConfig().getClid();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent reply = new Intent("com.calldorado.android.intent.COMM_END");
                reply.setPackage(getPackageName());
                reply.putExtra("senderClidInit", clid);
                reply.putExtra("requestBundle", request);
                try {
                    reply.putExtra("replyList", post(request.getString("host"), request.getString("command"), toJson(request).toString()));
                } catch (IOException | JSONException e) {
                    AppLog.logError(TAG, "command " + request.getString("command") + " failed: " + e);
                    reply.putExtra("errorString", e.toString());
                }
                sendBroadcast(reply);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private static JSONObject toJson(Bundle request) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : request.keySet()) {
            Object value = request.get(key);
            json.put(key, value instanceof byte[] ? Base64Encoder.encode((byte[]) value) : JSONObject.wrap(value));
        }
        return json;
    }

    /**
     * POSTs the body to http://host/command and returns the reply text; any answer but 200 fails.
     */
    public static String post(String host, String command, String body) throws IOException {
        String base = host.startsWith("http") ? host : "http://" + host;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + command).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + base);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
