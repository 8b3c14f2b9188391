package com.alvonia.insight.utils;

import android.content.Context;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.time.TimeSyncManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

/**
 * Brings the SDK's own truststore, the asset ASSET (PEM certificates), into the file that SslTrustManager reads.
 */
public class TruststoreLoader {
	public static final String ASSET = "insight_truststore.pem";

	public static File getTruststoreFile(Context context) {
		return new File(context.getFilesDir(), ASSET);
	}

	/**
	 * Returns true when the stored truststore was replaced. The check time and the truststore's timestamp
	 * (its newest certificate's start of validity) go to the settings.
	 */
	public static boolean checkAndLoadTruststore(Context context) throws Exception {
		byte[] data = read(context.getAssets().open(ASSET));

		// Parsed before the stored file is touched, so a broken asset throws and leaves that file
		// as it was.
		Collection<? extends Certificate> certs = CertificateFactory.getInstance("X.509")
				.generateCertificates(new ByteArrayInputStream(data));
		// Keeps an empty asset from replacing a usable truststore.
		if (certs.isEmpty())
			throw new IOException("Truststore holds no certificate");
		// Starts at 0, so the result is the latest notBefore among the certificates.
		long newest = 0;
		for (Certificate cert : certs)
			newest = Math.max(newest, ((X509Certificate) cert).getNotBefore().getTime());

		File file = getTruststoreFile(context);
		// Rewritten only when the bytes differ, so an unchanged asset returns false and
		// SslTrustManager keeps its cached store.
		boolean updated = !file.exists() || !Arrays.equals(data, read(new FileInputStream(file)));
		if (updated) {
			OutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
		}

		// The settings are written on every successful check, whether or not the file changed.
		TimeInfo timestamp = new TimeInfo();
		timestamp.setMillis(newest);
		InsightCore.getInsightSettings().setTruststoreTimestamp(timestamp.TimestampTableau);
		InsightCore.getInsightSettings().setTruststoreLastCheck(TimeSyncManager.getTimeInfo().TimestampMillis);
		return updated;
	}

	/**
	 * Closes the stream in every case, a read error included.
	 */
	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
