package com.crittercism.internal;

/** A body of a known Content-Length: counts that many bytes, then the message is done. */
public final class FixedLengthBodyState extends ParserState {
	private final int length;

	public FixedLengthBodyState(ParserState owner, int length) {
		super(owner);
		this.length = length;
	}

	@Override
	public final ParserState nextState() {
		listener.setContentLength(getCount());
		return listener.getNextState();
	}

	@Override
	public final ParserState eofState() {
		return DoneState.DONE;
	}

	@Override
	protected final int minLength() {
		return 0;
	}

	@Override
	protected final int maxLength() {
		return 0;
	}

	@Override
	public final boolean processLine(LineBuffer buffer) {
		return true;
	}

	@Override
	public final boolean consume(int ch) {
		// End of stream before length bytes reports the count read so far.
		if (ch == -1) {
			listener.setContentLength(getCount());
			listener.setNextState(DoneState.DONE);
			return true;
		}
		count += 1;
		if (count == length) {
			listener.setNextState(nextState());
			return true;
		}
		return false;
	}

	@Override
	public final int consumeBytes(byte[] buf, int offset, int length) {
		if (length == -1) {
			consume(-1);
			return -1;
		}
		// Takes no more than the rest of the body, so the bytes after it stay for the next state.
		int take = Math.min(length, this.length - count);
		count += take;
		if (count == this.length) {
			listener.setNextState(nextState());
		}
		return take;
	}
}
