package com.alvonia.insight.d;

/**
 * A container of the output returned by the server after a HTTP request.
 * 
 */
public class HttpResponse {
	/**
	 * The HTTP return code returned by the server
	 */
	public int statusCode;
	
	/**
	 * The string body returned, if any.
	 */
	public String body;
}
