/*
 * Picks how a response body is read once its headers end, following HTTP's rules for message
 * length.
 */
package com.crittercism.internal;

public final class ResponseBodyState extends BodyState {
	private int statusCode;

	public ResponseBodyState(ParserState owner, int statusCode) {
		super(owner);
		this.statusCode = statusCode;
	}

	@Override
	protected final ParserState createNextState() {
		ParserState state = null;
		// HEAD responses and 1xx, 204 and 304 statuses have no body whatever the headers say, so
		// this check comes before chunked or Content-Length.
		boolean isNoEntityCase = listener.getMethod().equals("HEAD") ||
				(statusCode >= 100 && statusCode <= 199) ||
				statusCode == 204 ||
				statusCode == 304;

		if (isNoEntityCase) {
			listener.setContentLength(getCount());
			state = listener.getNextState();
		} else if (chunked) {
			state = new ChunkedBodyState(this);
		} else if (hasContentLength) {
			if (contentLength > 0) {
				state = new FixedLengthBodyState(this, contentLength);
			} else {
				listener.setContentLength(getCount());
				state = listener.getNextState();
			}
		} else if (listener.getMethod().equals("CONNECT")) {
			listener.setContentLength(getCount());
			state = listener.getNextState();
		} else {
			state = new ReadUntilCloseState(this);
		}

		return state;
	}
}
