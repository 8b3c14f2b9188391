package com.alvonia.insight.ssl;

import android.content.Context;

import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.utils.TruststoreLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks server certificates against the SDK's own truststore (see TruststoreLoader). When that file is
 * missing or unreadable the system's trust store is used instead, and getTestType() says so.
 */
public class SslTrustManager implements X509TrustManager {
	/**
	 * Shared by every instance in the process, and written only under the class lock.
	 */
	private static KeyStore ownKeyStore;

	private X509TrustManager trustManager;
	private CtTestTypes testType = CtTestTypes.SSLSystemTs;
	private final StringBuilder errors = new StringBuilder();

	/**
	 * The own truststore is read once per process, and again when trustStoreUpdated says the file changed.
	 */
	public SslTrustManager(Context context, boolean trustStoreUpdated) {
		try {
			// The lock keeps two constructors from reading the file at once or racing on the
			// shared store.
			synchronized (SslTrustManager.class) {
				if (ownKeyStore == null || trustStoreUpdated)
					ownKeyStore = loadOwnKeyStore(TruststoreLoader.getTruststoreFile(context));
			}
			// A failed load throws before this line, so ownKeyStore keeps its previous value and
			// this instance falls back to the system store.
			trustManager = trustManagerFor(ownKeyStore);
			// Set only after the own trust manager exists, so any failure leaves SSLSystemTs.
			testType = CtTestTypes.SSLOwnTs;
		} catch (Exception ex) {
			errors.append("Own truststore: ").append(ex.toString());
			try {
				// A null KeyStore makes the factory use the platform's default trust anchors.
				trustManager = trustManagerFor(null);
			} catch (Exception systemEx) {
				errors.append(" System truststore: ").append(systemEx.toString());
			}
		}
	}

	private static KeyStore loadOwnKeyStore(File file) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with nulls initialises an empty store; setCertificateEntry fails on a store that
		// was never loaded.
		keyStore.load(null, null);
		InputStream in = new FileInputStream(file);
		try {
			int i = 0;
			// The aliases "ca0", "ca1" and so on are distinct, so no certificate replaces another.
			for (Certificate cert : CertificateFactory.getInstance("X.509").generateCertificates(in))
				keyStore.setCertificateEntry("ca" + i++, cert);
		} finally {
			in.close();
		}
		return keyStore;
	}

	private static X509TrustManager trustManagerFor(KeyStore keyStore) throws Exception {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keyStore);
		for (TrustManager tm : factory.getTrustManagers()) {
			if (tm instanceof X509TrustManager)
				return (X509TrustManager) tm;
		}
		throw new IllegalStateException("No X509TrustManager");
	}

	public CtTestTypes getTestType() {
		return testType;
	}

	public String getErrorMessages() {
		return errors.toString();
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		checked(chain, authType, false);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		checked(chain, authType, true);
	}

	private void checked(X509Certificate[] chain, String authType, boolean server) throws CertificateException {
		// When neither store could be built, every chain is rejected and the message carries the
		// load errors.
		if (trustManager == null)
			throw new CertificateException("No trust manager: " + errors);
		try {
			if (server)
				trustManager.checkServerTrusted(chain, authType);
			else
				trustManager.checkClientTrusted(chain, authType);
		} catch (CertificateException ex) {
			// Each rejection is added to errors, so getErrorMessages grows over this instance's
			// life.
			errors.append(ex.getMessage());
			throw ex;
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Returns an empty array, never null, when no trust manager could be built.
		return trustManager == null ? new X509Certificate[0] : trustManager.getAcceptedIssuers();
	}
}
