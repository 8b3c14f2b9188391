/*
 * Parses the first line of an HTTP request and passes its method and target to the listener; the
 * headers are then parsed in RequestBodyState.
 */
package com.crittercism.internal;

public final class RequestLineState extends ParserState {

	public RequestLineState(ParserListener listener) { super(listener); }

	@Override
	protected final int minLength() {
		return 64;
	}

	@Override
	protected final int maxLength() {
		return 2048;
	}

	@Override
	public final ParserState nextState() {
		return new RequestBodyState(this);
	}

	@Override
	public final ParserState eofState() {
		return DoneState.DONE;
	}

	@Override
	public final boolean processLine(LineBuffer buffer) {
		boolean success = false;

		String str = buffer.toString();
		String[] parts = str.split(" ");
		// Exactly three parts separated by single spaces are needed, as in "GET /index.html
		// HTTP/1.1"; a doubled space or a missing version makes the line fail.
		if (parts.length == 3) {
			success = true;
			listener.addHeader(parts[0], parts[1]);
		}

		return success;
	}
}
