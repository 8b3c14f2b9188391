package com.alvonia.insight.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.d.HttpClient;
import com.alvonia.insight.d.HttpResponse;
import com.alvonia.insight.database.DatabaseHelper;
import com.google.gson.JsonArray;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends the stored results, oldest first and 50 at a time, as a JSON array POSTed to UPLOAD_URL + "results".
 * A batch is deleted once the server answered 2xx; any other answer keeps it for the next upload.
 */
public class UploadManager {
	private static final String TAG = UploadManager.class.getSimpleName();
	private final Context context;
	private final DatabaseHelper databaseHelper;
	private final AtomicBoolean uploading = new AtomicBoolean();

	public UploadManager(Context context, DatabaseHelper databaseHelper) {
		this.context = context;
		this.databaseHelper = databaseHelper;
	}

	/** Starts one upload in the background unless one is running; wifiOnly skips it off Wi-Fi. */
	public void startUpload(boolean wifiOnly) {
		if (wifiOnly) {
			NetworkInfo active = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// No active network counts as not being on Wi-Fi.
			if (active == null || active.getType() != ConnectivityManager.TYPE_WIFI)
				return;
		}
		// The URL is checked first, so an empty URL returns before the flag is set and never
		// blocks later uploads.
		if (InsightCore.getInsightConfig().UPLOAD_URL().length() == 0 || !uploading.compareAndSet(false, true))
			return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					upload();
				} catch (Exception ex) {
					Log.e(TAG, "Upload failed: " + ex);
				} finally {
					// Cleared even after a failure, so the next call can start a new upload.
					uploading.set(false);
				}
			}
		}, TAG).start();
	}

	private void upload() throws Exception {
		Map<Long, String> batch;
		// Loops until the table is empty, so rows stored during the upload go out in the same run.
		while (!(batch = databaseHelper.getResults(50)).isEmpty()) {
			JsonArray body = new JsonArray();
			for (String json : batch.values())
				body.add(com.google.gson.JsonParser.parseString(json));
			HttpResponse response = HttpClient.request(HttpClient.HttpMethod.POST, InsightCore.getInsightConfig().UPLOAD_URL() + "results", body);
			// Throwing ends the run before the delete, so this batch and all later ones wait for
			// the next upload.
			if (response.statusCode / 100 != 2)
				throw new Exception("HTTP " + response.statusCode);
			// Deletes only the ids that were sent in this batch.
			for (long id : batch.keySet())
				databaseHelper.deleteResult(id);
		}
	}
}
