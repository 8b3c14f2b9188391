/*
 * Receives what the parser states find, and supplies the request method and the state to run next.
 */
package com.crittercism.internal;

public interface ParserListener {
	void setHost(String host);
	void setStatusCode(int code);
	void setContentLength(int length);
	void setNextState(ParserState state);

	void addHeader(String method, String url);

	ParserState getNextState();
	ParserState getOwner();

	String getMethod();
}
