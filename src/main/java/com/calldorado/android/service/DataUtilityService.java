package com.calldorado.android.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import app.image.AppLog;
import app.image.ContactScraping;
import app.image.ImpressionBroadcaster;
import app.image.ScrapingEntry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Scrapes a number the server could not name: fetches the directory page for the country and
 * number (the page address is the setting "calldorado.scrape.url", a format with the country, the
 * prefix and the number), parses it as a ContactScraping when it holds the number, and reports
 * the run with ImpressionBroadcaster.broadcastScrapReport.
 */
public class DataUtilityService extends Service {
    private static final String TAG = DataUtilityService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        final String format = System.getProperty("calldorado.scrape.url");
        if (format == null) {
            AppLog.logDebug(TAG, "no scrape source set");
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String number = intent.getStringExtra("number");
        final ScrapingEntry entry = new ScrapingEntry(String.format(format, Uri.encode(intent.getStringExtra("country")),
                Uri.encode(intent.getStringExtra("prefix")), Uri.encode(number)), intent.getStringExtra("country"), number);
        new Thread(new Runnable() {
            @Override
            public void run() {
                scrape(entry);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void scrape(ScrapingEntry entry) {
        long start = System.currentTimeMillis();
        ArrayList<String> errors = new ArrayList<>();
        long sourceTime = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(entry.getUrl()).openConnection();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                page.write(buffer, 0, n);
            }
            in.close();
            sourceTime = System.currentTimeMillis() - start;
            String text = page.toString("UTF-8");
            if (text.contains(entry.getMatchString())) {
                ContactScraping contact = ContactScraping.fromJson(new JSONObject(text));
                AppLog.logDebug(TAG, "scraped from " + entry.getDataSource() + ": " + contact + " " + contact.getFullnames());
            } else {
                errors.add("no match in " + entry.getUrl());
            }
        } catch (Exception e) {
            errors.add(e.toString());
        }
        long scrapTime = System.currentTimeMillis() - start;
        ImpressionBroadcaster.broadcastScrapReport(this, errors, scrapTime, sourceTime, scrapTime);
    }
}
