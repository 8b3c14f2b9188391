package servers.insight;

import android.net.SSLCertificateSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's TLS socket layer under Robolectric: Android's SSLCertificateSocketFactory casts its
 * sockets to the platform's native OpenSSL socket, which the JVM host lacks. Here createSocket() makes a JVM TLS
 * socket that checks the server with the trust managers given to the factory, and setHostname() sets SNI.
 */
@Implements(SSLCertificateSocketFactory.class)
public class ShadowSSLCertificateSocketFactory {
	@RealObject
	private SSLCertificateSocketFactory realFactory;

	@Implementation
	protected Socket createSocket() throws IOException {
		try {
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(null, ReflectionHelpers.<TrustManager[]>getField(realFactory, "mTrustManagers"), null);
			return tls.getSocketFactory().createSocket();
		} catch (GeneralSecurityException ex) {
			throw new IOException(ex);
		}
	}

	@Implementation
	protected void setHostname(Socket socket, String hostName) {
		SSLSocket sslSocket = (SSLSocket) socket;
		SSLParameters parameters = sslSocket.getSSLParameters();
		parameters.setServerNames(Collections.singletonList(new SNIHostName(hostName)));
		sslSocket.setSSLParameters(parameters);
	}
}
