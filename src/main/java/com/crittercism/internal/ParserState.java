package com.crittercism.internal;

/**
 * One state of the HTTP/1.x stream parser. Line states collect a line into the buffer and judge it
 * in processLine; byte states override consume. A state that is done hands the listener its
 * successor through setNextState and returns true.
 */
public abstract class ParserState {
	protected ParserListener listener;
	protected LineBuffer buffer;
	protected int count;

	public ParserState(ParserState owner) {
		this(owner.listener);
	}

	public ParserState(ParserListener listener) {
		this.listener = listener;
		// Calls the subclass's minLength during construction, so minLength must not depend on
		// subclass fields.
		this.buffer = new LineBuffer(minLength());
	}

	public abstract ParserState nextState();

	/** The state to go to when a line does not fit into maxLength. */
	public abstract ParserState eofState();

	protected abstract int minLength();

	protected abstract int maxLength();

	public abstract boolean processLine(LineBuffer buffer);

	/** Takes one byte, or -1 at end of stream; true once this state has handed on. */
	public boolean consume(int ch) {
		if (ch == -1) {
			finish();
			return true;
		}
		// Every byte except newline is appended; a CR stays and substring drops it.
		if (ch != '\n') {
			// A line that reaches maxLength hands on to eofState instead of growing further.
			if (buffer.length >= maxLength()) {
				listener.setNextState(eofState());
				return true;
			}
			buffer.append((char) ch);
			return false;
		}
		// A line that processLine rejects ends parsing in DONE.
		listener.setNextState(processLine(buffer) ? nextState() : DoneState.DONE);
		return true;
	}

	/** Feeds bytes until this state hands on; returns how many were taken, -1 at end of stream. */
	public int consumeBytes(byte[] buf, int offset, int length) {
		if (length == -1) {
			consume(-1);
			return -1;
		}
		for (int i = 0; i < length; i++) {
			// Masked to 0..255 so a byte value never reads as -1, the end-of-stream mark.
			if (consume(buf[offset + i] & 0xff)) {
				// Counts up to and including the byte that handed on; the rest belongs to the next
				// state.
				return i + 1;
			}
		}
		return length;
	}

	/** End of stream. */
	public void finish() {
		listener.setNextState(DoneState.DONE);
	}

	/** Resumes after a skipped over-long line; its bytes are a header's, not the body's that count measures. */
	void finishLine(int skipped) {
	}

	public int getCount() {
		return count;
	}
}
