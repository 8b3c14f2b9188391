/*
 * Parses an HTTP status line, reports the numeric status code to the listener, and hands the code
 * to ResponseBodyState for the headers and body.
 */
package com.crittercism.internal;

public final class StatusLineState extends ParserState {

	/**
	 * This stays -1 if the line fails to parse, and nextState still passes that value on.
	 */
	private int statusCode = -1;

	public StatusLineState(ParserListener owner) { super(owner); }

	@Override
	protected final int minLength() {
		return 20;
	}

	@Override
	protected final int maxLength() {
		return 64;
	}

	@Override
	public final ParserState nextState() {
		return new ResponseBodyState(this, statusCode);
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

		// At least three parts are required because the reason phrase may contain spaces:
		// "HTTP/1.1 404 Not Found" gives parts[1] = "404".
		if (parts.length >= 3) {
			try {
				statusCode = Integer.parseInt(parts[1]);
				listener.setStatusCode(statusCode);
				success = true;
			} catch (NumberFormatException e) {}
		}

		return success;
	}
}
