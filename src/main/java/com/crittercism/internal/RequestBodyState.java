/*
 * Chooses how a request body is read once its headers end: chunked decoding, a fixed-length read,
 * or no body at all.
 */
package com.crittercism.internal;

public final class RequestBodyState extends BodyState {

	public RequestBodyState(ParserState owner) { super(owner); }

	@Override
	protected final ParserState createNextState() {
		ParserState state = null;

		if (chunked) {
			state = new ChunkedBodyState(this);
		} else if (!hasContentLength || contentLength <= 0) {
			listener.setContentLength(getCount());
			state = listener.getNextState();
		} else {
			state = new FixedLengthBodyState(this, contentLength);
		}

		return state;
	}

}
