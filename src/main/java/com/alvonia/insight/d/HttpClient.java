package com.alvonia.insight.d;

import android.util.Log;

import com.alvonia.insight.utils.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Simple HTTP client utility to make JSON-REST requests.
 * 
 */
public abstract class HttpClient {
	
	/**
	 * An utility method for requests without a body
	 * 
	 * @param method the HTTP method to be used
	 * @param url the URL that will be requested
	 * 
	 * @return a HttpResponse object containing the server return code and body
	 * 
	 */
	public static HttpResponse request(HttpMethod method, String url) throws IOException{
		return request(method, url, null);
	}
	
	/**
	 * Makes a HTTP request to the specified url
	 * 
	 * @param method the HTTP method to be used
	 * @param url the URL that will be requested
	 * @param requestBody the request's object body that will be converted to json. Use null if none is necessary.
	 * 
	 * @return a HttpResponse object containing the server return code and body
	 * 
	 * @throws IOException
	 */
	public static HttpResponse request(HttpMethod method, String url, Object requestBody) throws IOException
	{
		// Fetches the status code and body with a 10 second connect and read timeout. The body is
		// empty when the response stream cannot be read.
		HttpResponse result = new HttpResponse();
		HttpURLConnection urlConnection;
		
		// Create the connection
		urlConnection = (HttpURLConnection)(new URL(url).openConnection());
		urlConnection.setRequestMethod(method.toString());
		urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		urlConnection.setRequestProperty("Accept", "application/json");
		urlConnection.setConnectTimeout(10000);
		urlConnection.setReadTimeout(10000);

		if (requestBody != null){
			
			// A body is refused for GET and DELETE before anything is written.
			if (method.equals(HttpMethod.GET) || method.equals(HttpMethod.DELETE)){
				throw new IOException("GET and DELETE does not support a body");
			}
			
			// Set to output so that we can use the stream
			urlConnection.setDoOutput(true);
			// The body is serialized to JSON and written with the platform default charset,
			// although the header declares UTF-8.
			String content = JsonParser.toJson(requestBody);
			OutputStream wr = urlConnection.getOutputStream();
			wr.write(content.getBytes());
			wr.flush();
			wr.close();
		}
		
		// Read the return code
		int result_code = urlConnection.getResponseCode();
		result.statusCode = result_code;
		
		// Read the return contents as string
		StringBuilder sb = new StringBuilder();
		// Read failures are only logged, so the caller still gets the status code with whatever
		// body was read.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line breaks, so a multi-line body comes back joined into one
				// line.
				sb.append(line);
			}
			reader.close();
		} catch (Exception e){
			Log.e(TAG, "read content: " + e.getMessage());
		}
		
		// End the connection
		urlConnection.disconnect();
		
		// Save the return content to result
		result.body = sb.toString();
		
		return result;
	}
	
	/**
	 * The HTTP method that the request should perform
	 */
	public enum HttpMethod {
		POST,
		GET,
		PUT,
		DELETE,
	}
	
	private static final String TAG = HttpClient.class.getSimpleName();
}
