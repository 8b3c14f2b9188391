/*
 * Skips the remaining header lines until an empty one arrives. It then reports the count seen so
 * far as the content length and returns the listener's next state.
 */
package com.crittercism.internal;

public final class HeaderEndState extends ParserState {

	private boolean emptyLine = false;

	public HeaderEndState(ParserState owner) {
		super(owner);
	}

	@Override
	protected final int minLength() {
		return 8;
	}

	@Override
	protected final int maxLength() {
		return 128;
	}

	@Override
	public final ParserState nextState() {
		ParserState state;
		if (emptyLine) {
			// The reported length is the number of characters this state has counted, not a value
			// taken from any header.
			listener.setContentLength(getCount());
			state = listener.getNextState();
		} else {
			buffer.length = 0;
			state = this;
		}
		return state;
	}

	@Override
	public final ParserState eofState() {
		buffer.length = 0;
		return new CrlfState(this);
	}

	@Override
	public final boolean processLine(LineBuffer buffer) {
		// An empty result means the blank line that closes the header block has been read.
		String str = buffer.substring(buffer.length);
		emptyLine = (str.length() == 0);
		return true;
	}
}
