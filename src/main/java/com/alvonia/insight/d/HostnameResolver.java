package com.alvonia.insight.d;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostnameResolver {
	
	/**
	 * Runs the lookup on its own thread so the caller waits at most timeout milliseconds, where
	 * timeout 0 means wait until the lookup ends. Returns the textual IP address, or throws
	 * UnknownHostException on failure or when the time runs out.
	 */
	public String resolve(final String hostname, int timeout) throws UnknownHostException
	{
		
		final InetAddress[] result = new InetAddress[1];
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InetAddress resAddr = InetAddress.getByName(hostname);
					synchronized (result) {
						result[0] = resAddr;
					}
				} catch (Exception e) {
					Log.d(TAG, "resolveHostname: " + e.toString());
				}
			}
		});
		
		// Start the thread
		t.start();
		
		// Wait for the lookup thread for at most the given timeout
		try {
			t.join(timeout);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Check whether we have received a result
		synchronized (result) {
			// Null means the lookup failed or had not finished when join returned.
			if (result[0] == null){
				throw new UnknownHostException();
			} else {
				return result[0].getHostAddress();
			}
		}
		
	}
	
	private static final String TAG = HostnameResolver.class.getSimpleName();
	
}
